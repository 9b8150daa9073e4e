// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm_util_light.errors;

import java.util.ArrayList;
import java.util.List;

public class ErrStackTrace {
  public String message;
  public List<String> stackTrace = new ArrayList<>();

  public String messageWithStacktrace() {
    return message + "\n" + String.join("\n", stackTrace);
  }
}
