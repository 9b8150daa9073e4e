/*
 * Gives out one new insert builder per call, passing along the caller and token so the insert
 * request it sends is authorised with that token.
 */
package kz.evvanix.mybpm_api_client.impl.boi;

import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.boi.BoiService;
import kz.evvanix.mybpm_api_client.i.boi.InsertBoiOperation;

public class BoiServiceImpl implements BoiService {
  private final Caller caller;
  private final String token;

  public BoiServiceImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public InsertBoiOperation insert() {
    return new InsertBoiOperationImpl(caller, token);
  }
}
