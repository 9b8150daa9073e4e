// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.kafka;

public class ApplyKafkaRequest {
  public String kafkaStr;

  public static ApplyKafkaRequest of(String kafkaStr) {
    ApplyKafkaRequest ret = new ApplyKafkaRequest();
    ret.kafkaStr = kafkaStr;
    return ret;
  }
}
