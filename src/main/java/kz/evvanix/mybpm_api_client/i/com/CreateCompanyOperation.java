/*
 * Fluent operation: code, admin email and name, then go() returns a String.
 */
package kz.evvanix.mybpm_api_client.i.com;

public interface CreateCompanyOperation {
  CreateCompanyOperation code(String code);

  CreateCompanyOperation adminEmail(String adminEmail);

  CreateCompanyOperation name(String name);

  String go();
}
