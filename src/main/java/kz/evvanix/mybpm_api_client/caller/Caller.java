/*
 * A single operation that sends a request and returns its response.
 */
package kz.evvanix.mybpm_api_client.caller;

public interface Caller {
  CallResponse call(CallRequest callRequest);
}
