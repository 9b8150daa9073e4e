// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.bo;

import java.util.ArrayList;
import java.util.List;

import kz.evvanix.mybpm_util.model.etc.GridPosition;
import kz.evvanix.mybpm_util_light.enums.BoFieldType;
import kz.evvanix.mybpm_util_light.enums.BoFieldViewType;

public class CreateBoFieldRequest {
  public String boId, boCode, label, code, refBoCode, refBoId, tabId;
  public BoFieldType type;
  public BoFieldViewType viewType;
  public Integer tableColOrderIndex;
  public Boolean isRequired, isAppendable, isRequiredAll, isReadonly, isSelectOnly, isUnique, isSeparated,
    isHistoryTracking, isSystem;
  public GridPosition gridPosition;
  public List<RequestFieldTab> tabs = new ArrayList<>();
}
