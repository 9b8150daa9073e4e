// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.strconverter.simple;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;
import kz.evvanix.strconverter.StrConverter;
import lombok.SneakyThrows;

/**
 * JSON that carries the class name of each non-final value, so fromStr gives back the class that
 * toStr was given.
 */
public class StrConverterSimple implements StrConverter {
  private final ObjectMapper mapper = new ObjectMapper()
    .activateDefaultTyping(LaissezFaireSubTypeValidator.instance, ObjectMapper.DefaultTyping.NON_FINAL);

  @Override
  @SneakyThrows
  public String toStr(Object object) {
    return mapper.writeValueAsString(object);
  }

  @Override
  @SneakyThrows
  @SuppressWarnings("unchecked")
  public <T> T fromStr(String str) {
    return (T) mapper.readValue(str, Object.class);
  }
}
