/*
 * Hands out new business-object builders, one for creating an object and one for adding a field to
 * one. Each builder gets the caller and token this service was built with, so every request it
 * later sends carries that same token.
 */
package kz.evvanix.mybpm_api_client.impl.bo;

import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.bo.BoService;
import kz.evvanix.mybpm_api_client.i.bo.CreateBoFieldOperation;
import kz.evvanix.mybpm_api_client.i.bo.CreateBoOperation;

public class BoServiceImpl implements BoService {

  private final Caller caller;
  private final String token;

  public BoServiceImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public CreateBoOperation create() {
    // A new builder on each call, so request values set on one never carry into the next.
    return new CreateBoOperationImpl(caller, token);
  }

  @Override
  public CreateBoFieldOperation createField() {
    return new CreateBoFieldOperationImpl(caller, token);
  }
}
