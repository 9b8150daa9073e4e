// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.strconverter;

public interface StrConverter {
  String toStr(Object object);

  <T> T fromStr(String str);
}
