package kz.evvanix.mybpm_api_client.caller_impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.CallResponse;
import kz.evvanix.mybpm_api_client.caller.Caller;

/**
 * POSTs each request to baseUrl + path with the JDK's HttpClient. A header with a null value is
 * left out. The body is bodyStr when useBodyStr is set, else the json map.
 */
public class CallerImpl implements Caller {

  private final String baseUrl;
  private final HttpClient httpClient = HttpClient.newHttpClient();

  public CallerImpl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Override
  @SneakyThrows
  public CallResponse call(CallRequest callRequest) {
    final String body = callRequest.useBodyStr
      ? (callRequest.bodyStr == null ? "" : callRequest.bodyStr)
      : new ObjectMapper().writeValueAsString(callRequest.json);

    final HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(baseUrl + callRequest.path))
      .header("Content-Type", "application/json")
      .POST(HttpRequest.BodyPublishers.ofString(body));

    callRequest.headers.forEach((key, value) -> {
      if (value != null) {
        builder.header(key, value);
      }
    });

    return CallResponse.of(httpClient.send(builder.build(), HttpResponse.BodyHandlers.ofString()));
  }
}
