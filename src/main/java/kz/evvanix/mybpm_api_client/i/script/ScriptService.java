/*
 * Starts script saves and publishes a module script for a BO id.
 */
package kz.evvanix.mybpm_api_client.i.script;

import kz.evvanix.mybpm.api_model.script.PublishScriptModuleResponse;

public interface ScriptService {
  SaveScriptOperation save();

  PublishScriptModuleResponse publish(Object moduleScriptId, Object boId);
}
