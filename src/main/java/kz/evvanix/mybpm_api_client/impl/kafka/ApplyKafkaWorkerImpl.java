/*
 * Sends platform change objects to the server one at a time. Each public method converts its
 * argument to a string with the shared StrConverterSingle converter and passes that string to
 * applyKafka. applyKafka wraps the string in an ApplyKafkaRequest and posts it as JSON to
 * /api/v1/kafka/apply. The caller and token are fixed at construction and used by every call, and
 * no state changes between calls, so the methods can be called in any order. The methods return
 * nothing, so the outcome of a request is seen only through throwOnError.
 */
package kz.evvanix.mybpm_api_client.impl.kafka;

import kz.evvanix.mybpm.api_model.kafka.ApplyKafkaRequest;
import kz.evvanix.mybpm.model_kafka_mongo.kafka.ApplyKafkaWorker;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.access_rights.KafkaAccessGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBo;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBoFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBoi;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.boi_delete.KafkaBoiDelete;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_group.KafkaBoGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_process.KafkaBoProcess;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_process.script.KafkaBoScriptVersions;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_process.script.KafkaBoScripts;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bracket_filter.KafkaBracketFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bracket_filter.KafkaBracketPersonFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.company.KafkaCompany;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.company.KafkaDepartment;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.main_menu.KafkaMainMenu;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.person.KafkaPerson;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.person_group.KafkaPersonGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.search_hint.KafkaSearchHint;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.working_time.KafkaWorkingTime;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.impl.str_converter.StrConverterSingle;

import org.jetbrains.annotations.NotNull;

/**
 * Every public method has the same one-line body and differs only in its parameter type, so
 * another object type needs just another method of this shape. The string conversion and the
 * endpoint are the same for all of them.
 */
public class ApplyKafkaWorkerImpl implements ApplyKafkaWorker {

  private final Caller caller;
  /**
   * Sent as the token header on every request. It is set once, so a different token needs a new
   * instance.
   */
  private final String token;

  public ApplyKafkaWorkerImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  /**
   * The path and headers are the same for every object type, so the only thing that differs
   * between requests is the string produced by the converter.
   */
  private void applyKafka(String kafkaStr) {
    CallRequest request = CallRequest.path("/api/v1/kafka/apply")
      .header("token", this.token)
      .jsonBody(ApplyKafkaRequest.of(kafkaStr));
    // throwOnError is the only check made on the response, and nothing is read from the body, so a
    // failed request reaches the caller only as an exception raised there.
    caller.call(request).throwOnError();
  }

  public void applyKafkaDepartment(KafkaDepartment kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaPerson(KafkaPerson kafkaPerson) {
    applyKafka(StrConverterSingle.get().toStr(kafkaPerson));
  }

  public void applyKafkaBoi(@NotNull KafkaBoi kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBo(KafkaBo kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBoProcess(KafkaBoProcess kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBoiDelete(KafkaBoiDelete kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBoScriptVersions(KafkaBoScriptVersions kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBoScripts(KafkaBoScripts kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBoGroup(@NotNull KafkaBoGroup kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaPersonGroup(KafkaPersonGroup kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaWorkingTime(@NotNull KafkaWorkingTime kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaCompany(@NotNull KafkaCompany kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaAccessGroup(@NotNull KafkaAccessGroup kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaMainMenu(@NotNull KafkaMainMenu kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBoFilter(@NotNull KafkaBoFilter kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaSearchHint(@NotNull KafkaSearchHint kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBracketFilter(@NotNull KafkaBracketFilter kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }

  public void applyKafkaBracketPersonFilter(KafkaBracketPersonFilter kafka) {
    applyKafka(StrConverterSingle.get().toStr(kafka));
  }
}
