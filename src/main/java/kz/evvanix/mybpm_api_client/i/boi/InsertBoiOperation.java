/*
 * Fluent operation: set the BO and its values by code or id, then go() returns a String.
 */
package kz.evvanix.mybpm_api_client.i.boi;

public interface InsertBoiOperation {

  InsertBoiOperation boCode(String boCode);

  InsertBoiOperation boId(String boId);

  InsertBoiOperation valueByCode(String code, String value);


  InsertBoiOperation valueById(String id, String value);

  String go();

}
