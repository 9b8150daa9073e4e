// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.bo;

import kz.evvanix.mybpm_util.model.enums.BoTabType;

public class AddBoTab {
  public BoTabType type;
  public int orderIndex;

  public AddBoTab() {}

  public AddBoTab(BoTabType type, int orderIndex) {
    this.type = type;
    this.orderIndex = orderIndex;
  }
}
