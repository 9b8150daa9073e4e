package kz.evvanix.mybpm_api_client.impl.str_converter;

import java.util.concurrent.atomic.AtomicReference;

import kz.evvanix.mybpm.model_kafka_mongo.str_converter.MybpmStrConverterCreator;
import kz.evvanix.strconverter.StrConverter;
import kz.evvanix.strconverter.simple.StrConverterSimple;

public class StrConverterSingle {

  private enum Tmp {
    ITEM;

    final AtomicReference<StrConverter> atomicInstance = new AtomicReference<>(null);
    StrConverter instance = null;
  }

  private static StrConverter getAtomicInstance() {
    {
      StrConverter current = Tmp.ITEM.atomicInstance.get();
      if (current != null) {
        return current;
      }
    }

    // Rechecks under the lock so create() runs at most once; threads that waited return the
    // converter the first one stored.
    synchronized (Tmp.ITEM.atomicInstance) {
      StrConverter current = Tmp.ITEM.atomicInstance.get();
      if (current != null) {
        return current;
      }

      StrConverterSimple x = MybpmStrConverterCreator.create();

      Tmp.ITEM.atomicInstance.set(x);
      Tmp.ITEM.instance = x;
      return x;

    }
  }

  public static StrConverter get() {
    // Unsynchronized fast path; a thread that still sees null here falls back to the atomic
    // reference.
    StrConverter x = Tmp.ITEM.instance;
    if (x != null) {
      return x;
    }
    return Tmp.ITEM.instance = getAtomicInstance();
  }
}
