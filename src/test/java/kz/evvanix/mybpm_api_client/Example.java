/*
 * Runs each job of the library once against the server at args[0] and prints each result. It logs
 * in by email, makes a company, a BO with one field and one record, writes and reads a config
 * file, applies a BO group and loads records back, then saves and publishes a script. Steps depend
 * on earlier ones: the field and record need the BO, the loads need what was applied, and publish
 * needs the saved module id. Leaving the try block closes the client, which logs out.
 */
package kz.evvanix.mybpm_api_client;

import kz.evvanix.mybpm.api_model.script.SaveBoScriptResponse;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_group.KafkaBoGroup;
import kz.evvanix.mybpm_api_client.i.MybpmApiClient;
import kz.evvanix.mybpm_util.model.enums.BoTabType;
import kz.evvanix.mybpm_util_light.enums.BoFieldType;
import kz.evvanix.script.model.ScriptDef;

import org.bson.types.ObjectId;

/**
 * Walks each job of the library once against the server at the URL given as the argument, and
 * prints what comes back.
 */
public class Example {
  public static void main(String[] args) {
    // The ObjectId hex makes the email and BO code different on each run.
    String run = new ObjectId().toHexString(), email = "admin-" + run + "@example.com", boCode = "CLIENT_" + run;
    // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any request.
    try (MybpmApiClient client = MybpmApiClient.builder().baseUrl(args[0]).fastLogin(email).build()) {
      System.out.println("token: " + client.token());

      String companyId = client.company().create().code("ACME").name("Acme").adminEmail(email).go();
      System.out.println("created company id: " + companyId);
      System.out.println("company id: " + client.company().loadCompanyId() + ", user id: "
        + client.company().loadUserId() + ", main menu id: " + client.company().loadMainMenuId());

      // Adds one MAIN tab at order index 0.
      String boId = client.bo().create().name("Client").code(boCode).boTab(BoTabType.MAIN, 0).go();
      System.out.println("bo id: " + boId);
      String fieldId = client.bo().createField().boCode(boCode).code("NAME").label("Name")
        .type(BoFieldType.STR).gridPosition(0, 0, 6, 1).go();
      System.out.println("field id: " + fieldId);
      System.out.println("boi id: " + client.boi().insert().boId(boId).valueByCode("NAME", "Ann").go());

      client.configManager().setConfigContent("example/config.txt", "greeting = hello");
      System.out.println("config content: " + client.configManager().getConfigContent("example/config.txt"));

      KafkaBoGroup boGroup = new KafkaBoGroup();
      boGroup.id = new ObjectId().toHexString();
      boGroup.name = "Sales objects";
      client.kafkaApplier().applyKafkaBoGroup(boGroup);
      System.out.println("applied bo group " + boGroup.id);
      // Each orElseThrow throws NoSuchElementException when the load finds nothing.
      System.out.println("loaded bo group name: " + client.load().boGroupById(boGroup.id).orElseThrow().name
        + ", bo by code id: " + client.load().boByCode(boCode).orElseThrow().id
        + ", company code: " + client.load().companyById(companyId).orElseThrow().code);
      // Prints "null" when the email has no active invitation.
      System.out.println("invitation url: " + client.load().loadLastActiveInvitationUrl(email).orElse(null));

      ScriptDef script = new ScriptDef();
      script.text = "print('opened')";
      // The save needs a BO id, a script and a trigger, here OPEN.
      SaveBoScriptResponse saved = client.scriptService().save().boId(boId).trigger().onOpen().script(script).go();
      System.out.println("saved module id: " + saved.moduleScriptId);
      // publish takes the saved module id first, then the BO id.
      System.out.println("published module id: "
        + client.scriptService().publish(saved.moduleScriptId, boId).moduleScriptId);
    }
    System.out.println("logged out");
  }
}
