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

/**
 * Every lookup returns Optional, so callers must handle absence. Ids are typed Object, so which
 * forms are accepted is left to the implementation.
 */
public interface LoadService {

  Optional<PersonDto> personById(Object idStr);

  Optional<DepartmentDto> departmentById(Object idStr);

  Optional<BoDto> boById(Object idStr);

  Optional<BoDto> boByCode(String boCode);

  Optional<BoGroupDto> boGroupById(Object idStr);

  Optional<PersonGroupDto> personGroupById(Object idStr);

  Optional<WorkingTimeDto> workingTimeById(Object idStr);

  Optional<CompanyDto> companyById(Object idStr);

  Optional<AccessGroupDto> accessGroupById(Object idStr);

  Optional<BoFilterDto> boFilterById(Object idStr);

  Optional<MainMenuDto> mainMenuById(Object idStr);

  /**
   * Looks up by email rather than by id.
   */
  Optional<String> loadLastActiveInvitationUrl(String email);

}
