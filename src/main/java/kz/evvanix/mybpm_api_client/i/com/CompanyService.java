/*
 * Gives a company-creation operation and loads three ObjectId values.
 */
package kz.evvanix.mybpm_api_client.i.com;

import org.bson.types.ObjectId;

public interface CompanyService {

  CreateCompanyOperation create();

  ObjectId loadCompanyId();

  ObjectId loadUserId();

  ObjectId loadMainMenuId();
}
