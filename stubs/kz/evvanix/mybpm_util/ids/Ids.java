// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm_util.ids;

import org.bson.types.ObjectId;

public class Ids {
  public static String idToStrVariant(Object id) {
    return id == null ? null : id instanceof ObjectId ? ((ObjectId) id).toHexString() : id.toString();
  }

  public static ObjectId toObjectId(String id) {
    return id == null ? null : new ObjectId(id);
  }
}
