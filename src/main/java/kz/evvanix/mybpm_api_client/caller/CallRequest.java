/*
 * Collects the parts of one outgoing API call: a path, JSON fields in a map, headers, and an
 * optional raw body string. The static path factory starts a request, and every other method
 * returns the same instance so calls chain.
 */
package kz.evvanix.mybpm_api_client.caller;

import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

import java.util.HashMap;
import java.util.Map;

public class CallRequest {
  public String path;
  public Map<String, Object> json = new HashMap<>();
  public Map<String, String> headers = new HashMap<>();
  public String bodyStr = null;
  public boolean useBodyStr = false;

  public static CallRequest path(String path) {
    CallRequest ret = new CallRequest();
    ret.path = path;
    return ret;
  }

  /**
   * Merges all entries into the existing map, so a key given earlier is overwritten by the new
   * value.
   */
  public CallRequest json(Map<String, Object> json) {
    this.json.putAll(json);
    return this;
  }

  /**
   * Null values are skipped, so the map never holds a null and an earlier value for that key
   * stays.
   */
  public CallRequest json(String key, Object value) {
    if (value != null) {
      json.put(key, value);
    }
    return this;
  }

  public CallRequest header(String key, String value) {
    headers.put(key, value);
    return this;
  }

  /**
   * Serializes the object with a new Jackson mapper; with null input the body stays null, yet
   * useBodyStr is still set, so the flag records that a body string was chosen.
   */
  @SneakyThrows
  public CallRequest jsonBody(Object object) {

    if (object == null) {
      bodyStr = null;
      useBodyStr = true;
      return this;
    }

    final ObjectMapper objectMapper = new ObjectMapper();
    bodyStr = objectMapper.writeValueAsString(object);
    useBodyStr = true;
    return this;
  }

  public CallRequest bodyStr(String bodyStr) {
    this.bodyStr = bodyStr;
    useBodyStr = true;
    return this;
  }
}
