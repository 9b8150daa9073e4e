/*
 * Wraps a string-bodied HTTP response and gives status checks, error raising, typed conversion and
 * lookup of top-level JSON fields. throwOnError returns this on success so it can sit in a call
 * chain. The body is parsed into a map at most once, and later field reads reuse that cached map.
 */
package kz.evvanix.mybpm_api_client.caller;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import lombok.SneakyThrows;

import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import kz.evvanix.mybpm_api_client.util.RestResponseAs;
import kz.evvanix.mybpm_util_light.errors.ErrStackTrace;

public class CallResponse {
  private final HttpResponse<String> response;

  public static CallResponse of(HttpResponse<String> response) {
    return new CallResponse(response);
  }

  @Override
  public String toString() {
    return "CallResponse{" + response + '}';
  }

  /**
   * On error the body must parse as ErrStackTrace; if it does not, the Jackson exception escapes
   * through SneakyThrows instead of the RuntimeException.
   */
  @SneakyThrows
  public CallResponse throwOnError() {
    if (isError()) {
      final ErrStackTrace errStackTrace = new ObjectMapper().readValue(response.body(), ErrStackTrace.class);
      throw new RuntimeException("RShj4Jp2Tc :: Error http code " + response.statusCode() + "\n" + errStackTrace.messageWithStacktrace());
    }

    return this;
  }

  public boolean isError() {
    return !isOk();
  }

  /**
   * Only codes from 200 to 299 count as success: 204 is ok, 300 and 404 are errors.
   */
  public boolean isOk() {
    return 200 <= response.statusCode() && response.statusCode() < 300;
  }

  @SneakyThrows
  public <T> Optional<T> as(Class<T> asClass) {
    return RestResponseAs.restResponseAs(response.body(), asClass);
  }

  /**
   * Lazily filled cache of the parsed body; null until json() first runs.
   */
  private Map<String, Object> json;

  /**
   * A JSON null body turns into an empty map through Optional. MismatchedInputException, raised
   * for an empty body or a JSON array, also gives an empty map. Other parse failures propagate.
   */
  @SneakyThrows
  private Map<String, Object> json() {

    if (json != null) return json;

    final ObjectMapper objectMapper = new ObjectMapper();

    try {
      return json = Optional.ofNullable(objectMapper.readValue(response.body(), new TypeReference<Map<String, Object>>() {
      })).orElseGet(HashMap::new);
    } catch (MismatchedInputException ignore) {
      return json = new HashMap<>();
    }
  }

  /**
   * Returns null for a missing key; a non-string value, such as a number, throws
   * ClassCastException.
   */
  public String getJsonStrField(String key) {
    return (String) json().get(key);
  }

  public String body() {
    return response.body();
  }

  public int statusCode() {
    return response.statusCode();
  }

  public CallResponse(HttpResponse<String> response) {
    this.response = response;
  }
}
