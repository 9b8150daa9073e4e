/*
 * Collects the settings for a new business-object field through chained setters and posts them in
 * go() to the create-field endpoint, returning the new field's id. Each setter writes into the one
 * request record this builder owns and returns the same instance. Single values are overwritten by
 * later calls, while tab() calls add entries to a list. Nothing clears the request after go(), so
 * a second go() sends the same content again.
 */
package kz.evvanix.mybpm_api_client.impl.bo;

import java.util.Objects;

import kz.evvanix.mybpm.api_model.bo.CreateBoFieldRequest;
import kz.evvanix.mybpm.api_model.bo.CreateBoFieldResponse;
import kz.evvanix.mybpm.api_model.bo.RequestFieldTab;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.bo.CreateBoFieldOperation;
import kz.evvanix.mybpm_util.model.etc.GridPosition;
import kz.evvanix.mybpm_util_light.enums.BoFieldType;
import kz.evvanix.mybpm_util_light.enums.BoFieldViewType;

public class CreateBoFieldOperationImpl implements CreateBoFieldOperation {
  private final Caller caller;
  private final String token;

  /**
   * The request record that the setters fill in; go() sends it as the JSON body, so any value
   * never set goes out with the record's initial value.
   */
  private final CreateBoFieldRequest in = new CreateBoFieldRequest();

  public CreateBoFieldOperationImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public CreateBoFieldOperation boId(String boId) {
    in.boId = boId;
    return this;
  }

  @Override
  public CreateBoFieldOperation boCode(String boCode) {
    in.boCode = boCode;
    return this;
  }

  @Override
  public CreateBoFieldOperation label(String label) {
    in.label = label;
    return this;
  }

  @Override
  public CreateBoFieldOperation code(String code) {
    in.code = code;
    return this;
  }

  @Override
  public CreateBoFieldOperation type(BoFieldType type) {
    in.type = type;
    return this;
  }

  @Override
  public CreateBoFieldOperation viewType(BoFieldViewType viewType) {
    in.viewType = viewType;
    return this;
  }

  /**
   * The return type is narrowed to this class, but it still returns the same builder, so chaining
   * works as with the other setters.
   */
  @Override
  public CreateBoFieldOperationImpl refBoCode(String refBoCode) {
    in.refBoCode = refBoCode;
    return this;
  }

  @Override
  public CreateBoFieldOperationImpl refBoId(String refBoId) {
    in.refBoId = refBoId;
    return this;
  }

  @Override
  public CreateBoFieldOperation tableColOrderIndex(Integer orderIndex) {
    in.tableColOrderIndex = orderIndex;
    return this;
  }

  public CreateBoFieldOperation isRequired(boolean isRequired) {
    in.isRequired = isRequired;
    return this;
  }

  public CreateBoFieldOperation isAppendable(boolean isAppendable) {
    in.isAppendable = isAppendable;
    return this;
  }

  public CreateBoFieldOperation isRequiredAll(boolean isRequiredAll) {
    in.isRequiredAll = isRequiredAll;
    return this;
  }

  public CreateBoFieldOperation isReadonly(boolean isReadonly) {
    in.isReadonly = isReadonly;
    return this;
  }

  public CreateBoFieldOperation isSelectOnly(boolean isSelectOnly) {
    in.isSelectOnly = isSelectOnly;
    return this;
  }

  public CreateBoFieldOperation isUnique(boolean isUnique) {
    in.isUnique = isUnique;
    return this;
  }

  public CreateBoFieldOperation isSeparated(boolean isSeparated) {
    in.isSeparated = isSeparated;
    return this;
  }

  public CreateBoFieldOperation isHistoryTracking(boolean isHistoryTracking) {
    in.isHistoryTracking = isHistoryTracking;
    return this;
  }

  public CreateBoFieldOperation isSystem(boolean isSystem) {
    in.isSystem = isSystem;
    return this;
  }

  @Override
  public CreateBoFieldOperation gridPosition(double x, double y, double cols, double rows) {
    // Reuses the position from an earlier call or creates one. A second call overwrites all four
    // values in place: gridPosition(0, 0, 6, 1) followed by gridPosition(6, 0, 6, 1) leaves x at
    // 6.
    GridPosition pos = in.gridPosition;
    if (pos == null) pos = in.gridPosition = new GridPosition();
    pos.x = x;
    pos.y = y;
    pos.cols = cols;
    pos.rows = rows;
    return this;
  }

  @Override
  public CreateBoFieldOperation toTabId(String tabId) {
    in.tabId = tabId;
    return this;
  }

  @Override
  public CreateBoFieldOperation tab(String tabId, String label, int orderIndex) {
    // Adds one entry per call without checking for repeats, so two calls with the same tab id send
    // two entries.
    in.tabs.add(new RequestFieldTab(tabId, label, orderIndex));
    return this;
  }

  @Override
  public String go() {
    // Throws a NullPointerException with the message "type" before any request is built, because
    // type is the only value this method requires.
    Objects.requireNonNull(in.type, "type");

    var request = CallRequest.path("/api/v1/json/bo/create-field")
        .header("token", token).jsonBody(in);
    // throwOnError raises on an error reply. Otherwise the body is read as a create-field
    // response, and the method returns its field id, or null when that result is empty.
    return caller.call(request).throwOnError()
      .as(CreateBoFieldResponse.class).map(x -> x.fieldId).orElse(null);
  }

}
