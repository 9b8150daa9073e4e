/*
 * Gives out company-creation builders and fetches three ids tied to the caller's token: the
 * company, the user and the main menu. Each loader sends only the token header, with no body, to
 * its own endpoint. It reads the reply as a string and converts it with Ids.toObjectId.
 */
package kz.evvanix.mybpm_api_client.impl.com;

import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.com.CompanyService;
import kz.evvanix.mybpm_api_client.i.com.CreateCompanyOperation;
import kz.evvanix.mybpm_util.ids.Ids;

import org.bson.types.ObjectId;

public class CompanyServiceImpl implements CompanyService{

  private final Caller caller;
  private final String token;

  public CompanyServiceImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public CreateCompanyOperation create() {
    return new CreateCompanyOperationImpl(caller, token);
  }

  @Override
  public ObjectId loadCompanyId() {
    // The endpoint path and token are the only input. An error reply throws, and an empty result
    // yields null rather than an id.
    CallRequest request = CallRequest.path("/api/v1/json/company/load-company-id").header("token", token);
    return caller.call(request).throwOnError().as(String.class).map(Ids::toObjectId).orElse(null);
  }

  @Override
  public ObjectId loadUserId() {
    CallRequest request = CallRequest.path("/api/v1/json/company/load-user-id").header("token", token);
    // Same flow as the company id lookup, but against the user-id endpoint.
    return caller.call(request).throwOnError().as(String.class).map(Ids::toObjectId).orElse(null);
  }

  @Override
  public ObjectId loadMainMenuId() {
    CallRequest request = CallRequest.path("/api/v1/json/company/load-main-menu-id").header("token", token);
    // Same flow again, against the main-menu-id endpoint.
    return caller.call(request).throwOnError().as(String.class).map(Ids::toObjectId).orElse(null);
  }
}
