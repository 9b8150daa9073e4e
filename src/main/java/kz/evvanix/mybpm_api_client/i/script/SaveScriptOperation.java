/*
 * Fluent operation that sets a BO id, a trigger and a script, then go() returns the save response.
 */
package kz.evvanix.mybpm_api_client.i.script;

import kz.evvanix.mybpm.api_model.script.SaveBoScriptResponse;
import kz.evvanix.script.model.ScriptDef;

public interface SaveScriptOperation {
  SaveScriptOperation boId(Object boId);

  /**
   * Returns the nested ScriptTrigger, whose methods each return this operation, so the chain
   * continues after the trigger is picked.
   */
  SaveScriptOperation.ScriptTrigger trigger();

  SaveScriptOperation script(ScriptDef script);

  SaveBoScriptResponse go();

  interface ScriptTrigger {
    SaveScriptOperation onOpen();

    SaveScriptOperation onSave();

    SaveScriptOperation onClose();

    SaveScriptOperation onFieldValueChange(Object fieldId);
  }
}
