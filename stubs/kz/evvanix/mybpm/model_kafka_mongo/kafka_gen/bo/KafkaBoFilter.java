// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo;

public class KafkaBoFilter {
  public String id, name;
}
