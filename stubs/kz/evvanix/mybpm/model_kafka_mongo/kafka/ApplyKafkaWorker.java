// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm.model_kafka_mongo.kafka;

import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.access_rights.KafkaAccessGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBo;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBoFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBoi;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.boi_delete.KafkaBoiDelete;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_group.KafkaBoGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_process.KafkaBoProcess;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_process.script.KafkaBoScriptVersions;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_process.script.KafkaBoScripts;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bracket_filter.KafkaBracketFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bracket_filter.KafkaBracketPersonFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.company.KafkaCompany;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.company.KafkaDepartment;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.main_menu.KafkaMainMenu;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.person.KafkaPerson;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.person_group.KafkaPersonGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.search_hint.KafkaSearchHint;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.working_time.KafkaWorkingTime;

public interface ApplyKafkaWorker {
  void applyKafkaDepartment(KafkaDepartment kafka);

  void applyKafkaPerson(KafkaPerson kafka);

  void applyKafkaBoi(KafkaBoi kafka);

  void applyKafkaBo(KafkaBo kafka);

  void applyKafkaBoProcess(KafkaBoProcess kafka);

  void applyKafkaBoiDelete(KafkaBoiDelete kafka);

  void applyKafkaBoScriptVersions(KafkaBoScriptVersions kafka);

  void applyKafkaBoScripts(KafkaBoScripts kafka);

  void applyKafkaBoGroup(KafkaBoGroup kafka);

  void applyKafkaPersonGroup(KafkaPersonGroup kafka);

  void applyKafkaWorkingTime(KafkaWorkingTime kafka);

  void applyKafkaCompany(KafkaCompany kafka);

  void applyKafkaAccessGroup(KafkaAccessGroup kafka);

  void applyKafkaMainMenu(KafkaMainMenu kafka);

  void applyKafkaBoFilter(KafkaBoFilter kafka);

  void applyKafkaSearchHint(KafkaSearchHint kafka);

  void applyKafkaBracketFilter(KafkaBracketFilter kafka);

  void applyKafkaBracketPersonFilter(KafkaBracketPersonFilter kafka);
}
