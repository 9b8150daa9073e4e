/*
 * Lazily builds one shared StrConverter through MybpmStrConverterCreator.create() and returns it
 * from get. get reads a plain field first and falls back to a locked, double-checked lookup on an
 * atomic reference.
 */
package kz.evvanix.mybpm_api_client.impl.str_converter;

import java.util.concurrent.atomic.AtomicReference;

import kz.evvanix.mybpm.model_kafka_mongo.str_converter.MybpmStrConverterCreator;
import kz.evvanix.strconverter.StrConverter;
import kz.evvanix.strconverter.simple.StrConverterSimple;

public class StrConverterSingle {

  private enum Holder {
    ITEM;

    final AtomicReference<StrConverter> atomicInstance = new AtomicReference<>(null);
    StrConverter instance = null;
  }

  private static StrConverter getAtomicInstance() {
    {
      StrConverter current = Holder.ITEM.atomicInstance.get();
      if (current != null) {
        return current;
      }
    }

    // The second check under the lock stops racing threads from each calling create.
    synchronized (Holder.ITEM.atomicInstance) {
      StrConverter current = Holder.ITEM.atomicInstance.get();
      if (current != null) {
        return current;
      }

      StrConverterSimple x = MybpmStrConverterCreator.create();

      Holder.ITEM.atomicInstance.set(x);
      Holder.ITEM.instance = x;
      return x;

    }
  }

  public static StrConverter get() {
    // A null here only sends the caller to the locked lookup.
    StrConverter x = Holder.ITEM.instance;
    if (x != null) {
      return x;
    }
    return Holder.ITEM.instance = getAtomicInstance();
  }
}
