/*
 * Reads and writes the content of a configuration stored under a path. Each method builds its own
 * request object, posts it as JSON with the token header to its endpoint and checks the reply for
 * errors. Nothing is kept between calls apart from the caller and token.
 */
package kz.evvanix.mybpm_api_client.impl.cm;

import kz.evvanix.mybpm.api_model.cm.GetConfigContentRequest;
import kz.evvanix.mybpm.api_model.cm.GetConfigContentResponse;
import kz.evvanix.mybpm.api_model.cm.SetConfigContentRequest;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.cm.ConfigManager;

public class ConfigManagerImpl implements ConfigManager {

  private final Caller caller;
  private final String token;

  public ConfigManagerImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public String getConfigContent(String configPath) {
    GetConfigContentRequest getRequest = new GetConfigContentRequest();
    getRequest.configPath = configPath;
    CallRequest request = CallRequest.path("/api/v1/cm/content/get").header("token", token).jsonBody(getRequest);
    // The content comes back as a plain string from the get response, or null when no response
    // body is mapped.
    return caller.call(request).throwOnError().as(GetConfigContentResponse.class).map(x -> x.configContent).orElse(null);
  }

  @Override
  public void setConfigContent(String configPath, String configContent) {
    SetConfigContentRequest setRequest = new SetConfigContentRequest();
    setRequest.configPath = configPath;
    setRequest.configContent = configContent;
    CallRequest request = CallRequest.path("/api/v1/cm/content/set").header("token", token).jsonBody(setRequest);
    // The reply is only checked for an error, and any body it carries is ignored, so a failed
    // write surfaces as an exception rather than a return value.
    caller.call(request).throwOnError();
  }
}
