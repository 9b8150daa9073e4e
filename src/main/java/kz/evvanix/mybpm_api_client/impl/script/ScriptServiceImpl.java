/*
 * Entry point for script operations. save hands out a new SaveScriptOperationImpl that uses this
 * service's caller and token, and publish builds and posts a publish request directly.
 */
package kz.evvanix.mybpm_api_client.impl.script;

import java.util.Objects;

import kz.evvanix.mybpm.api_model.script.PublishScriptModuleRequest;
import kz.evvanix.mybpm.api_model.script.PublishScriptModuleResponse;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.script.SaveScriptOperation;
import kz.evvanix.mybpm_api_client.i.script.ScriptService;
import kz.evvanix.mybpm_util.ids.Ids;

public class ScriptServiceImpl implements ScriptService {

  private final Caller caller;
  private final String token;

  public ScriptServiceImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public SaveScriptOperation save() {
    // Creating a new operation on each call keeps the request fields of separate saves apart.
    return new SaveScriptOperationImpl(this.caller, this.token);
  }

  @Override
  public PublishScriptModuleResponse publish(Object testScriptModuleId, Object boId) {
    // boId is checked before testScriptModuleId, even though it is the second parameter. Both ids
    // are converted with Ids.idToStrVariant before sending.
    Objects.requireNonNull(boId, "boId cannot be null");
    Objects.requireNonNull(testScriptModuleId, "testScriptModuleId cannot be null");

    PublishScriptModuleRequest request = new PublishScriptModuleRequest();
    request.boId = Ids.idToStrVariant(boId);
    request.testScriptModuleId = Ids.idToStrVariant(testScriptModuleId);

    // An empty response body ends in an exception from orElseThrow rather than a null result.
    return caller.call(CallRequest.path("/api/v1/json/script/publish-script-module")
        .header("token", token)
        .jsonBody(request))
      .throwOnError()
      .as(PublishScriptModuleResponse.class).orElseThrow();
  }
}
