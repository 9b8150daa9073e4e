/*
 * Lookups that return an Optional for each entity kind, so an absent result is an empty Optional
 * and not null. Most lookups take their id typed as Object, so the interface itself sets no id
 * form. Only boByCode and loadLastActiveInvitationUrl take a String key.
 */
package kz.evvanix.mybpm_api_client.i.load;

import java.util.Optional;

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

public interface LoadService {

  Optional<PersonDto> personById(Object personId);

  Optional<DepartmentDto> departmentById(Object departmentId);

  Optional<BoDto> boById(Object boId);

  /**
   * The only DTO lookup keyed by a code rather than an id.
   */
  Optional<BoDto> boByCode(String boCode);

  Optional<BoGroupDto> boGroupById(Object boGroupId);

  Optional<PersonGroupDto> personGroupById(Object personGroupId);

  Optional<WorkingTimeDto> workingTimeById(Object workingTimeId);

  Optional<CompanyDto> companyById(Object companyId);

  Optional<AccessGroupDto> accessGroupById(Object accessGroupId);

  Optional<BoFilterDto> boFilterById(Object boFilterId);

  Optional<MainMenuDto> mainMenuById(Object mainMenuId);

  /**
   * Takes an email and returns a String wrapped in an Optional, unlike the DTO lookups.
   */
  Optional<String> loadLastActiveInvitationUrl(String email);

}
