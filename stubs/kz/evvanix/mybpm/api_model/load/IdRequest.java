// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.load;

import kz.evvanix.mybpm_util.ids.Ids;

public class IdRequest {
  public String id;

  public static IdRequest of(Object id) {
    IdRequest ret = new IdRequest();
    ret.id = Ids.idToStrVariant(id);
    return ret;
  }
}
