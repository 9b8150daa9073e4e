// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm_util_light.enums;

public enum BoFieldViewType {
  INPUT, TEXT_AREA, SELECT, CHECKBOX
}
