/*
 * Fetches stored objects from the server by id or by code and turns them back into typed objects.
 * Most lookups go through loadById, which posts an IdRequest to a path built from a type name.
 * boByCode and loadLastActiveInvitationUrl build their own requests but follow the same steps.
 * Each response is read as a StrResponse whose content string is decoded by the shared
 * StrConverterSingle converter, and the result is wrapped in an Optional. The caller and token set
 * at construction are used by every call.
 */
package kz.evvanix.mybpm_api_client.impl.load;

import java.util.Optional;

import kz.evvanix.mybpm.api_model.load.CodeRequest;
import kz.evvanix.mybpm.api_model.load.IdRequest;
import kz.evvanix.mybpm.api_model.load.InvitationUrlRequest;
import kz.evvanix.mybpm.api_model.load.StrResponse;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.access_rights.AccessGroupDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.bo.BoDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.bo.BoFilterDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.bo_group.BoGroupDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.company.CompanyDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.company.DepartmentDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.main_menu.MainMenuDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.person.PersonDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.person_group.PersonGroupDto;
import kz.evvanix.mybpm.model_kafka_mongo.mongo.working_time.WorkingTimeDto;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.i.load.LoadService;
import kz.evvanix.mybpm_api_client.impl.str_converter.StrConverterSingle;

public class LoadServiceImpl implements LoadService {

  private final Caller caller;
  private final String token;

  public LoadServiceImpl(Caller caller, String token) {
    this.caller = caller;
    this.token = token;
  }

  /**
   * Builds the path by inserting dtoName between the load prefix and -by-id, so "bo-group" gives
   * /api/v1/load/bo-group-by-id. Dto is inferred from the return type of the calling method, and
   * nothing here checks that the decoded object is of that type.
   */
  private <Dto> Optional<Dto> loadById(Object dtoId, String dtoName) {
    CallRequest request = CallRequest.path("/api/v1/load/" + dtoName + "-by-id")
      .header("token", this.token)
      .jsonBody(IdRequest.of(dtoId));
    // An empty result from as stays empty through both maps. A null content string also gives an
    // empty Optional, because Optional.map turns a null result into empty.
    return caller.call(request)
      .throwOnError()
      .as(StrResponse.class).map(response -> response.content)
      .map(StrConverterSingle.get()::fromStr);
  }

  @Override
  public Optional<PersonDto> personById(Object personId) {
    return loadById(personId, "person");
  }

  @Override
  public Optional<DepartmentDto> departmentById(Object departmentId) {
    return loadById(departmentId, "department");
  }

  @Override
  public Optional<BoDto> boById(Object boId) {
    return loadById(boId, "bo");
  }

  @Override
  public Optional<BoDto> boByCode(String boCode) {
    // Follows the same steps as loadById, but the body is a CodeRequest carrying the code string
    // instead of an id.
    CallRequest request = CallRequest.path("/api/v1/load/bo-by-code")
      .header("token", this.token)
      .jsonBody(CodeRequest.of(boCode));
    return caller.call(request)
      .throwOnError()
      .as(StrResponse.class).map(response -> response.content)
      .map(StrConverterSingle.get()::fromStr);
  }

  @Override
  public Optional<BoGroupDto> boGroupById(Object boGroupId) {
    return loadById(boGroupId, "bo-group");
  }

  @Override
  public Optional<PersonGroupDto> personGroupById(Object personGroupId) {
    return loadById(personGroupId, "person-group");
  }

  @Override
  public Optional<WorkingTimeDto> workingTimeById(Object workingTimeId) {
    return loadById(workingTimeId, "working-time");
  }

  @Override
  public Optional<CompanyDto> companyById(Object companyId) {
    return loadById(companyId, "company");
  }

  @Override
  public Optional<AccessGroupDto> accessGroupById(Object accessGroupId) {
    return loadById(accessGroupId, "access-group");
  }

  @Override
  public Optional<BoFilterDto> boFilterById(Object boFilterId) {
    return loadById(boFilterId, "bo-filter");
  }

  @Override
  public Optional<MainMenuDto> mainMenuById(Object mainMenuId) {
    return loadById(mainMenuId, "main-menu");
  }

  @Override
  public Optional<String> loadLastActiveInvitationUrl(String email) {
    // The email is the only value sent. The decoded content is returned as a String, which fixes
    // the type fromStr produces for this call.
    CallRequest request = CallRequest.path("/api/v1/load/last-invitation-url-by-person-id")
      .header("token", this.token)
      .jsonBody(InvitationUrlRequest.of(email));
    return caller.call(request)
      .throwOnError()
      .as(StrResponse.class).map(response -> response.content)
      .map(StrConverterSingle.get()::fromStr);
  }
}
