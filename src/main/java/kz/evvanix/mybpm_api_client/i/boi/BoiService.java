/*
 * Hands out the operation that inserts a BOI.
 */
package kz.evvanix.mybpm_api_client.i.boi;

public interface BoiService {

  InsertBoiOperation insert();

}
