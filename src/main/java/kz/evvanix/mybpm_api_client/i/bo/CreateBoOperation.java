/*
 * Fluent operation with chainable setters; go() finishes it and returns a String.
 */
package kz.evvanix.mybpm_api_client.i.bo;

import kz.evvanix.mybpm_util.model.enums.BoTabType;

public interface CreateBoOperation {

  CreateBoOperation name(String name);

  CreateBoOperation code(String code);

  CreateBoOperation boTab(BoTabType tabType, int orderIndex);

  String go();

}
