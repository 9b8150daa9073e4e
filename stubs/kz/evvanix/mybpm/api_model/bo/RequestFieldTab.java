// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.bo;

public class RequestFieldTab {
  public String tabId, label;
  public int orderIndex;

  public RequestFieldTab() {}

  public RequestFieldTab(String tabId, String label, int orderIndex) {
    this.tabId = tabId;
    this.label = label;
    this.orderIndex = orderIndex;
  }
}
