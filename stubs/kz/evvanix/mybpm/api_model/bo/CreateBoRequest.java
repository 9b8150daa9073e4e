// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.bo;

import java.util.ArrayList;
import java.util.List;

public class CreateBoRequest {
  public String name, code;
  public List<AddBoTab> boTabs = new ArrayList<>();
}
