// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.model_kafka_mongo.str_converter;

import kz.evvanix.strconverter.simple.StrConverterSimple;

public class MybpmStrConverterCreator {
  public static StrConverterSimple create() {
    return new StrConverterSimple();
  }
}
