/*
 * Fluent operation in which each setter returns the operation itself; go() ends the chain and
 * returns a String.
 */
package kz.evvanix.mybpm_api_client.i.bo;

import kz.evvanix.mybpm_util_light.enums.BoFieldType;
import kz.evvanix.mybpm_util_light.enums.BoFieldViewType;

public interface CreateBoFieldOperation {

  CreateBoFieldOperation boId(String boId);

  CreateBoFieldOperation boCode(String boCode);

  CreateBoFieldOperation label(String label);

  CreateBoFieldOperation code(String code);

  /**
   * Takes four doubles in the order x, y, width, height.
   */
  CreateBoFieldOperation gridPosition(double x, double y, double width, double height);

  /**
   * Takes the tab code and name together with an integer order index in a single call.
   */
  CreateBoFieldOperation tab(String tabCode, String tabName, int orderIndex);

  CreateBoFieldOperation type(BoFieldType type);

  CreateBoFieldOperation viewType(BoFieldViewType viewType);

  CreateBoFieldOperation refBoCode(String refBoCode);

  CreateBoFieldOperation refBoId(String refBoId);

  CreateBoFieldOperation tableColOrderIndex(Integer tableColOrderIndex);

  CreateBoFieldOperation toTabId(String tabId);

  String go();

}
