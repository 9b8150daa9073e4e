/*
 * Hands out the operations that create a BO and a BO field.
 */
package kz.evvanix.mybpm_api_client.i.bo;

public interface BoService {

  CreateBoOperation create();

  CreateBoFieldOperation createField();

}
