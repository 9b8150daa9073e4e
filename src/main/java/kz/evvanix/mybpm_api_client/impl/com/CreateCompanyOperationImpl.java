/*
 * Gathers a company's code, name and administrator email into one request through chained setters.
 * go() posts it as JSON with the token header to the company create endpoint and returns the new
 * company's id.
 */
package kz.evvanix.mybpm_api_client.impl.com;

import kz.evvanix.mybpm.api_model.com.CreateCompanyRequest;
import kz.evvanix.mybpm.api_model.com.CreateCompanyResponse;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.com.CreateCompanyOperation;

public class CreateCompanyOperationImpl implements CreateCompanyOperation {

  private final Caller caller;
  private final String token;
  /**
   * Filled in by the setters and sent whole by go(); later calls to a setter overwrite the earlier
   * value.
   */
  private final CreateCompanyRequest input = new CreateCompanyRequest();

  public CreateCompanyOperationImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public CreateCompanyOperation code(String code) {
    input.code = code;
    return this;
  }

  @Override
  public CreateCompanyOperation adminEmail(String adminEmail) {
    input.adminEmail = adminEmail;
    return this;
  }

  @Override
  public CreateCompanyOperation name(String name) {
    input.name = name;
    return this;
  }

  @Override
  public String go() {
    var request = CallRequest.path("/api/v1/json/company/create")
        .header("token", token).jsonBody(input);
    // Raises on an error reply. Otherwise it returns the company id from the response, or null
    // when the mapped result is empty.
    return caller.call(request).throwOnError().as(CreateCompanyResponse.class).map(x -> x.companyId).orElse(null);
  }
}
