// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.boi;

import java.util.HashMap;
import java.util.Map;

public class InsertBoiRequest {
  public String boCode, boId;
  public Map<String, String> codeApiValueMap = new HashMap<>();
  public Map<String, String> idApiValueMap = new HashMap<>();
}
