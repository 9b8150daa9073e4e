// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.access_rights;

public class KafkaAccessGroup {
  public String id, name;
}
