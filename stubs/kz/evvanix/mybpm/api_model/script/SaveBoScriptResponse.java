// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.api_model.script;

public class SaveBoScriptResponse {
  public String moduleScriptId;
}
