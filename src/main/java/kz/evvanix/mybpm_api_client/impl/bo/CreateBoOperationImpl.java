/*
 * Builds a request to create a business object from a name, a code and a list of tabs, and posts
 * it in go() to the create endpoint. It returns the new object's id, and the token header goes
 * with the request.
 */
package kz.evvanix.mybpm_api_client.impl.bo;

import kz.evvanix.mybpm.api_model.bo.AddBoTab;
import kz.evvanix.mybpm.api_model.bo.CreateBoRequest;
import kz.evvanix.mybpm.api_model.bo.CreateBoResponse;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.bo.CreateBoOperation;
import kz.evvanix.mybpm_util.model.enums.BoTabType;

public class CreateBoOperationImpl implements CreateBoOperation {
  private final Caller caller;
  private final String token;

  private final CreateBoRequest in = new CreateBoRequest();

  public CreateBoOperationImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public CreateBoOperation name(String name) {
    in.name = name;
    return this;
  }

  @Override
  public CreateBoOperation code(String code) {
    in.code = code;
    return this;
  }

  @Override
  public CreateBoOperation boTab(BoTabType type, int orderIndex) {
    // Each call adds a tab of the given type and order, so tabs accumulate in call order.
    in.boTabs.add(new AddBoTab(type, orderIndex));
    return this;
  }

  @Override
  public String go() {
    CallRequest request = CallRequest.path("/api/v1/json/bo/create").header("token", token).jsonBody(in);
    // Errors are raised before the body is read. If no response is mapped, the result is null
    // instead of an id.
    return caller.call(request).throwOnError().as(CreateBoResponse.class).map(x -> x.boId).orElse(null);
  }
}
