/*
 * Collects the fields of a script save request through chained calls and sends them with go. boId,
 * script and a trigger chosen through trigger() fill one SaveBoScriptRequest held by the instance.
 * go checks those fields and posts the request as JSON to the save-script endpoint.
 */
package kz.evvanix.mybpm_api_client.impl.script;

import java.util.Objects;

import kz.evvanix.mybpm.api_model.script.BoScriptTriggerType;
import kz.evvanix.mybpm.api_model.script.SaveBoScriptRequest;
import kz.evvanix.mybpm.api_model.script.SaveBoScriptResponse;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.script.SaveScriptOperation;
import kz.evvanix.mybpm_util.ids.Ids;
import kz.evvanix.script.model.ScriptDef;

public class SaveScriptOperationImpl implements SaveScriptOperation {

  /**
   * Shared by all the setters and by the trigger object. Later calls overwrite earlier values, and
   * go sends whatever the request holds at that moment.
   */
  private final SaveBoScriptRequest request = new SaveBoScriptRequest();

  private final Caller caller;
  private final String token;

  public SaveScriptOperationImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  @Override
  public SaveScriptOperation boId(Object boId) {
    this.request.boId = Ids.idToStrVariant(boId);
    return this;
  }

  @Override
  public SaveScriptOperation.ScriptTrigger trigger() {
    // Each trigger method sets the trigger type on the outer request and returns the outer
    // operation, so chaining continues on it, as in boId(id).script(s).trigger().onSave().go().
    return new ScriptTrigger() {
      @Override
      public SaveScriptOperation onOpen() {
        request.scriptTriggerType = BoScriptTriggerType.OPEN;
        return SaveScriptOperationImpl.this;
      }

      @Override
      public SaveScriptOperation onSave() {
        request.scriptTriggerType = BoScriptTriggerType.SAVE;
        return SaveScriptOperationImpl.this;
      }

      @Override
      public SaveScriptOperation onClose() {
        request.scriptTriggerType = BoScriptTriggerType.CLOSE;
        return SaveScriptOperationImpl.this;
      }

      @Override
      public SaveScriptOperation onFieldValueChange(Object fieldId) {
        request.scriptTriggerType = BoScriptTriggerType.FIELD_VALUE_CHANGE;
        // Only this trigger stores a field id, and go then requires it.
        request.fieldId = Ids.idToStrVariant(fieldId);
        return SaveScriptOperationImpl.this;
      }
    };
  }

  @Override
  public SaveScriptOperation script(ScriptDef script) {
    this.request.script = script;
    return this;
  }

  @Override
  public SaveBoScriptResponse go() {
    // The checks run in this order, so the first missing value decides the exception message.
    // fieldId is required only for the field-change trigger.
    Objects.requireNonNull(request.boId, "boId cannot be null");
    Objects.requireNonNull(request.script, "script cannot be null");
    Objects.requireNonNull(request.scriptTriggerType, "script trigger type cannot be null");
    if (request.scriptTriggerType == BoScriptTriggerType.FIELD_VALUE_CHANGE) {
      Objects.requireNonNull(request.fieldId, "fieldId cannot be null");
    }

    // orElseThrow turns an empty response into an exception, so the method never returns null.
    return caller.call(CallRequest.path("/api/v1/json/script/save-script")
        .header("token", token)
        .jsonBody(request))
      .throwOnError()
      .as(SaveBoScriptResponse.class).orElseThrow();
  }
}
