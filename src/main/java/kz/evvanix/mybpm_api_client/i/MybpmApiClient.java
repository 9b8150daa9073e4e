/*
 * Entry point of the API client. builder() creates the builder that produces instances. Each
 * accessor hands out a service for one area, and close narrows AutoCloseable's signature so it
 * declares no checked exception.
 */
package kz.evvanix.mybpm_api_client.i;

import kz.evvanix.mybpm.model_kafka_mongo.kafka.ApplyKafkaWorker;
import kz.evvanix.mybpm_api_client.i.bo.BoService;
import kz.evvanix.mybpm_api_client.i.boi.BoiService;
import kz.evvanix.mybpm_api_client.i.cm.ConfigManager;
import kz.evvanix.mybpm_api_client.i.com.CompanyService;
import kz.evvanix.mybpm_api_client.i.load.LoadService;
import kz.evvanix.mybpm_api_client.i.script.ScriptService;
import kz.evvanix.mybpm_api_client.impl.MybpmApiBuilder;

public interface MybpmApiClient extends AutoCloseable {

  CompanyService company();

  BoService bo();

  BoiService boi();

  ApplyKafkaWorker kafkaApplier();

  LoadService load();

  String token();

  ConfigManager configManager();

  ScriptService scriptService();

  /**
   * Redeclared without throws, so try-with-resources needs no catch for checked exceptions.
   */
  @Override
  void close();

  static MybpmApiBuilder builder() {
    return new MybpmApiBuilder();
  }

}
