// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.script;

import kz.evvanix.script.model.ScriptDef;

public class SaveBoScriptRequest {
  public String boId, fieldId;
  public BoScriptTriggerType scriptTriggerType;
  public ScriptDef script;
}
