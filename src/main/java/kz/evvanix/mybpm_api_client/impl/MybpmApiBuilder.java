/*
 * Builds a client from a base URL and a token. The token is set directly or fetched by fastLogin.
 * Every call to createCaller makes a fresh CallerImpl from the current baseUrl, so baseUrl must be
 * set before fastLogin, and the login caller is not the one the built client keeps.
 */
package kz.evvanix.mybpm_api_client.impl;

import java.util.Objects;

import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.CallResponse;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.caller_impl.CallerImpl;
import kz.evvanix.mybpm_api_client.i.MybpmApiClient;

public class MybpmApiBuilder {
  private String baseUrl, token;

  public MybpmApiBuilder baseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
    return this;
  }

  public MybpmApiBuilder token(String token) {
    this.token = token;
    return this;
  }

  /**
   * Sends the email with a fixed "GMT+0600" timezone. A non-2xx reply throws, and on success the
   * body's "token" field, possibly null, replaces any earlier token.
   */
  public MybpmApiBuilder fastLogin(String email) {
    final CallResponse response = createCaller()
      .call(CallRequest
        .path("/api/v1/json/auth/fast-login")
        .json("email", email)
        .json("timezone", "GMT+0600")
      )
      .throwOnError();

    token = response.getJsonStrField("token");

    return this;
  }

  private Caller createCaller() {
    return new CallerImpl(baseUrl);
  }


  /**
   * Only baseUrl is checked for null; a null token is passed through as it is.
   */
  public MybpmApiClient build() {
    Objects.requireNonNull(baseUrl, "9FavWRr6vw :: baseUrl == null");
    return new MybpmApiClientImpl(createCaller(), token);
  }
}
