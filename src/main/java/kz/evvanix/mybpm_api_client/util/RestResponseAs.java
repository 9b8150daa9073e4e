/*
 * Parses a JSON response string into the given class with a new Jackson ObjectMapper. Null input,
 * a JSON null or an empty body each give an empty Optional.
 */
package kz.evvanix.mybpm_api_client.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import lombok.SneakyThrows;

import java.util.Optional;

public class RestResponseAs {
  @SneakyThrows
  public static <T> Optional<T> restResponseAs(String responseStr, Class<T> asClass) {
    if (responseStr == null) {
      return Optional.empty();
    }

    ObjectMapper objectMapper = new ObjectMapper();

    try {

      return Optional.ofNullable(objectMapper.readValue(responseStr, asClass));

    } catch (MismatchedInputException e) {

      // an empty response body maps to an empty result
      String message = e.getMessage();
      if (message != null && message.startsWith("No content to map due to end-of-input")) {
        return Optional.empty();
      }
      // Other mismatches propagate, undeclared thanks to SneakyThrows, as do any other Jackson
      // read errors.
      throw e;
    }

  }
}
