/*
 * Client implementation that holds one Caller and one token shared by all its services. Each
 * accessor call builds a new service object from that pair, and nothing is cached, so two bo()
 * calls give two distinct instances. close sends a logout request carrying the token as a header.
 * The token is fixed at construction, so a client cannot change its login later.
 */
package kz.evvanix.mybpm_api_client.impl;

import kz.evvanix.mybpm.model_kafka_mongo.kafka.ApplyKafkaWorker;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.CallResponse;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.MybpmApiClient;
import kz.evvanix.mybpm_api_client.i.bo.BoService;
import kz.evvanix.mybpm_api_client.i.boi.BoiService;
import kz.evvanix.mybpm_api_client.i.cm.ConfigManager;
import kz.evvanix.mybpm_api_client.i.com.CompanyService;
import kz.evvanix.mybpm_api_client.i.load.LoadService;
import kz.evvanix.mybpm_api_client.i.script.ScriptService;
import kz.evvanix.mybpm_api_client.impl.bo.BoServiceImpl;
import kz.evvanix.mybpm_api_client.impl.boi.BoiServiceImpl;
import kz.evvanix.mybpm_api_client.impl.cm.ConfigManagerImpl;
import kz.evvanix.mybpm_api_client.impl.com.CompanyServiceImpl;
import kz.evvanix.mybpm_api_client.impl.kafka.ApplyKafkaWorkerImpl;
import kz.evvanix.mybpm_api_client.impl.load.LoadServiceImpl;
import kz.evvanix.mybpm_api_client.impl.script.ScriptServiceImpl;

public class MybpmApiClientImpl implements MybpmApiClient {

  /**
   * Shared by every service this client creates, and used once more at close for logout.
   */
  private final Caller caller;
  /**
   * Passed to every service and sent as the "token" header on logout; it may be null when the
   * builder had none.
   */
  private final String token;

  public MybpmApiClientImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  /**
   * A new service is created on each call; keep a reference if the same instance is needed.
   */
  @Override
  public BoService bo() {
    return new BoServiceImpl(caller, token);
  }

  @Override
  public CompanyService company() {
    return new CompanyServiceImpl(caller, token);
  }

  @Override
  public BoiService boi() {
    return new BoiServiceImpl(caller, token);
  }

  @Override
  public ApplyKafkaWorker kafkaApplier() {
    return new ApplyKafkaWorkerImpl(caller, token);
  }

  @Override
  public LoadService load() {
    return new LoadServiceImpl(caller, token);
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public ConfigManager configManager() {
    return new ConfigManagerImpl(caller, token);
  }

  @Override
  public ScriptService scriptService() {
    return new ScriptServiceImpl(caller, token);
  }

  /**
   * Error statuses are only printed to standard error, not thrown, so closing in
   * try-with-resources never raises for a failed logout response.
   */
  @Override
  public void close() {
    final CallResponse response = caller.call(CallRequest
      .path("/api/v1/json/auth/logout")
      .header("token", token));

    if (response.isError()) {
      System.err.println("3zda6Bc23b :: ERROR : StatusCode=" + response.statusCode() + " " + response.body());
    }
  }
}
