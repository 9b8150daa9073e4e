// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.script.model;

public class ScriptDef {
  public String text;
}
