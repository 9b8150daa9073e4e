/*
 * Builds a request to insert one business-object instance, naming the object by code or id and
 * giving field values keyed either by field code or by field id. go() posts it as JSON to the
 * insert endpoint and returns the new instance's id.
 */
package kz.evvanix.mybpm_api_client.impl.boi;

import kz.evvanix.mybpm.api_model.boi.InsertBoiRequest;
import kz.evvanix.mybpm.api_model.boi.InsertBoiResponse;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.boi.InsertBoiOperation;

public class InsertBoiOperationImpl implements InsertBoiOperation {

  private final Caller caller;
  private final String token;
  private final InsertBoiRequest in = new InsertBoiRequest();

  public InsertBoiOperationImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public InsertBoiOperation boCode(String boCode) {
    in.boCode = boCode;
    return this;
  }

  @Override
  public InsertBoiOperation boId(String boId) {
    in.boId = boId;
    return this;
  }

  @Override
  public InsertBoiOperation valueByCode(String fieldCode, String apiValue) {
    // Values keyed by field code go into a separate collection from those keyed by field id, and
    // both are sent in the same request.
    in.codeApiValueMap.put(fieldCode, apiValue);
    return this;
  }

  @Override
  public InsertBoiOperation valueById(String fieldId, String apiValue) {
    in.idApiValueMap.put(fieldId, apiValue);
    return this;
  }

  @Override
  public String go() {
    var request = CallRequest.path("/api/v1/json/boi/insert")
      .header("token", token).jsonBody(in);
    // Raises on an error reply. Otherwise it reads the insert response and returns its instance
    // id, or null when that is empty.
    return caller.call(request).throwOnError().as(InsertBoiResponse.class).map(x -> x.boiId).orElse(null);
  }

}
