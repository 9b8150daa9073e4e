// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.model_kafka_mongo.mongo.bo;

public class BoFilterDto {
  public String id, name;
}
