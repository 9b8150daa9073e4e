/*
 * Checks each job of the library against one local server shared by all tests, then the rules the
 * jobs rest on. The server starts once on a free port; before each test a fresh client logs in by
 * fast login with an email that differs per test, and after it the client is closed, which logs
 * out. Because the server is shared, codes and emails carry an ObjectId suffix so tests cannot see
 * each other's data. HTTP failures are checked through the fixed message prefix and status code
 * the client throws with.
 */
package kz.evvanix.mybpm_api_client;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import kz.evvanix.mybpm.model_kafka_mongo.kafka.ApplyKafkaWorker;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.access_rights.KafkaAccessGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBoFilter;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo.KafkaBoi;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.bo_group.KafkaBoGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.company.KafkaDepartment;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.person_group.KafkaPersonGroup;
import kz.evvanix.mybpm.model_kafka_mongo.kafka_gen.working_time.KafkaWorkingTime;
import kz.evvanix.mybpm_api_client.caller.CallRequest;
import kz.evvanix.mybpm_api_client.caller.Caller;
import kz.evvanix.mybpm_api_client.caller_impl.CallerImpl;
import kz.evvanix.mybpm_api_client.i.MybpmApiClient;
import kz.evvanix.mybpm_api_client.i.load.LoadService;
import kz.evvanix.mybpm_api_client.i.script.SaveScriptOperation;
import kz.evvanix.mybpm_api_client.impl.MybpmApiClientImpl;
import kz.evvanix.mybpm_util.model.enums.BoTabType;
import kz.evvanix.mybpm_util_light.enums.BoFieldType;
import kz.evvanix.mybpm_util_light.enums.BoFieldViewType;
import kz.evvanix.script.model.ScriptDef;
import kz.evvanix.server_stand_in.StandInServer;

import org.bson.types.ObjectId;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * Each job of the library against the stand-in server, the client made as a caller makes it; then
 * the rules the jobs rest on.
 */
class MybpmApiClientTest {

  /**
   * Shared by every test; started in startServer and stopped in stopServer.
   */
  private static HttpServer server;
  private static String url;

  /**
   * JUnit makes a new instance per test by default, so each test logs in as a new person.
   */
  private final String email = unique("user") + "@test.kz";
  private MybpmApiClient client;

  @BeforeAll
  static void startServer() throws IOException {
    // Port 0 lets the system pick a free port; the real one is read back for url.
    server = StandInServer.start(0);
    url = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @AfterAll
  static void stopServer() {
    server.stop(0);
  }

  @BeforeEach
  void logIn() {
    client = MybpmApiClient.builder().baseUrl(url).fastLogin(email).build();
  }

  @AfterEach
  void logOut() {
    client.close();
  }

  /**
   * Example: "CLIENT" gives "CLIENT_" followed by 24 hex digits.
   */
  private static String unique(String prefix) {
    return prefix + "_" + new ObjectId();
  }

  /**
   * Passes only when the call throws a RuntimeException whose message starts with the prefix, the
   * code and a newline; the exception is returned so callers can check the rest of the message.
   */
  private static RuntimeException assertHttpError(int statusCode, Executable call) {
    RuntimeException error = assertThrows(RuntimeException.class, call);
    assertTrue(error.getMessage().startsWith("RShj4Jp2Tc :: Error http code " + statusCode + "\n"), error.getMessage());
    return error;
  }

  private String createCompany(String adminEmail) {
    return client.company().create().code(unique("ACME")).name("Acme").adminEmail(adminEmail).go();
  }

  private String createBo(String code) {
    return client.bo().create().name("Client").code(code).go();
  }

  private String createField(String boId, String code) {
    return client.bo().createField().boId(boId).code(code).type(BoFieldType.STR).go();
  }

  /**
   * Returns the operation without a trigger so each test picks its own.
   */
  private SaveScriptOperation saveScript(String boId) {
    ScriptDef script = new ScriptDef();
    script.text = "print('hi')";
    return client.scriptService().save().boId(boId).script(script);
  }

  /**
   * Gives the record a new id and its class name as its name.
   */
  private static <R> R record(R record) throws ReflectiveOperationException {
    // Needs public fields named id and name; otherwise getField throws NoSuchFieldException.
    record.getClass().getField("id").set(record, new ObjectId().toHexString());
    record.getClass().getField("name").set(record, record.getClass().getSimpleName());
    return record;
  }

  // The jobs

  @Test
  void fastLoginKeepsTheTokenOfThatPerson() {
    assertNotNull(client.token());
    // Loading the person by the session's user id proves the token belongs to this email.
    assertEquals(email, client.load().personById(client.company().loadUserId()).orElseThrow().email);
  }

  @Test
  void closeLogsOutAndAFailedLogoutOnlyPrints() {
    client.close();
    // After logout the old token is refused with 401.
    assertHttpError(401, () -> client.company().loadUserId());

    PrintStream stderr = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.err is swapped to catch what the second close prints, and restored in finally so
    // later tests print as usual.
    System.setErr(new PrintStream(printed, true));
    try {
      // A second logout fails on the server, yet close must not throw.
      client.close();
    } finally {
      System.setErr(stderr);
    }
    assertTrue(printed.toString().startsWith("3zda6Bc23b :: ERROR : StatusCode=401"), printed.toString());
  }

  @Test
  void createCompanyGivesAnIdThatLoads() {
    String companyId = client.company().create().code("ACME").name("Acme").adminEmail(email).go();
    assertEquals("ACME", client.load().companyById(companyId).orElseThrow().code);
  }

  @Test
  void sessionIdsAreNullUntilThePersonHasACompany() {
    // A new person has no company, so the ids load as null.
    assertNull(client.company().loadCompanyId());
    assertNull(client.company().loadMainMenuId());

    String companyId = createCompany(email);
    // loadCompanyId gives an ObjectId, so the string id is wrapped to compare; the main menu takes
    // the company's name.
    assertEquals(new ObjectId(companyId), client.company().loadCompanyId());
    assertEquals("Acme", client.load().mainMenuById(client.company().loadMainMenuId()).orElseThrow().name);
  }

  @Test
  void createBoGivesAnIdThatLoadsByIdAndByCode() {
    String code = unique("CLIENT");
    String boId = client.bo().create().name("Client").code(code).boTab(BoTabType.MAIN, 0).go();
    assertEquals("Client", client.load().boById(boId).orElseThrow().name);
    assertEquals(boId, client.load().boByCode(code).orElseThrow().id);
  }

  @Test
  void createFieldFindsTheBoByIdOrByCode() {
    String boCode = unique("CLIENT");
    String boId = createBo(boCode);
    String byId = client.bo().createField().boId(boId).code("NAME").label("Name").type(BoFieldType.STR)
      .viewType(BoFieldViewType.INPUT).tab("main", "Main", 0).toTabId("main").gridPosition(0, 0, 6, 1).go();
    String byCode = client.bo().createField().boCode(boCode).code("AGE").type(BoFieldType.INT).go();

    // Inserting values by both field ids proves each field landed on this BO.
    assertNotNull(client.boi().insert().boId(boId).valueById(byId, "Ann").valueById(byCode, "30").go());
    // An unknown BO code gives 404.
    assertHttpError(404, () -> client.bo().createField().boCode(unique("NONE")).type(BoFieldType.STR).go());
  }

  @Test
  void insertTakesValuesByFieldCodeOrIdOfThatBo() {
    String boCode = unique("CLIENT");
    String boId = createBo(boCode);
    createField(boId, "NAME");
    String ageId = createField(boId, "AGE");

    String boiId = client.boi().insert().boCode(boCode).valueByCode("NAME", "Ann").valueById(ageId, "30").go();
    assertNotNull(boiId);
    // A second insert into the same BO gets another id.
    assertNotEquals(boiId, client.boi().insert().boId(boId).valueByCode("NAME", "Bob").go());
    // A field code that is not on the BO gives 400, as does a field id of another BO below.
    assertHttpError(400, () -> client.boi().insert().boId(boId).valueByCode("NONE", "x").go());
    assertHttpError(400, () -> client.boi().insert().boId(createBo(unique("OTHER"))).valueById(ageId, "x").go());
  }

  @Test
  void configContentReadsBackAndIsNullWhenNone() {
    String path = unique("config") + ".txt";
    // A path never set reads as null, not as an empty string.
    assertNull(client.configManager().getConfigContent(path));
    client.configManager().setConfigContent(path, "a = 1");
    assertEquals("a = 1", client.configManager().getConfigContent(path));

    // A raw call with a hand-written JSON body and token header pins the wire format the config
    // job uses.
    new CallerImpl(url).call(CallRequest.path("/api/v1/cm/content/set").header("token", client.token())
      .bodyStr("{\"configPath\":\"" + path + "\",\"configContent\":\"a = 2\"}")).throwOnError();
    assertEquals("a = 2", client.configManager().getConfigContent(path));
  }

  @Test
  void appliedRecordsAreKept() throws ReflectiveOperationException {
    KafkaWorkingTime workingTime = record(new KafkaWorkingTime());
    client.kafkaApplier().applyKafkaWorkingTime(workingTime);
    // Applying a second kind must not disturb the working time loaded below.
    client.kafkaApplier().applyKafkaBoi(record(new KafkaBoi()));
    assertEquals("KafkaWorkingTime", client.load().workingTimeById(workingTime.id).orElseThrow().name);
  }

  @Test
  void eachLoadGivesOnlyItsOwnKindAndEmptyWhenNone() throws ReflectiveOperationException {
    ApplyKafkaWorker kafka = client.kafkaApplier();
    LoadService load = client.load();
    KafkaDepartment department = record(new KafkaDepartment());
    KafkaBoGroup boGroup = record(new KafkaBoGroup());
    KafkaPersonGroup personGroup = record(new KafkaPersonGroup());
    KafkaAccessGroup accessGroup = record(new KafkaAccessGroup());
    KafkaBoFilter boFilter = record(new KafkaBoFilter());
    kafka.applyKafkaDepartment(department);
    kafka.applyKafkaBoGroup(boGroup);
    kafka.applyKafkaPersonGroup(personGroup);
    kafka.applyKafkaAccessGroup(accessGroup);
    kafka.applyKafkaBoFilter(boFilter);

    assertEquals("KafkaDepartment", load.departmentById(department.id).orElseThrow().name);
    // boGroupById takes an ObjectId here and a String in Example, so both id forms are accepted.
    assertEquals("KafkaBoGroup", load.boGroupById(new ObjectId(boGroup.id)).orElseThrow().name);
    assertEquals("KafkaPersonGroup", load.personGroupById(personGroup.id).orElseThrow().name);
    assertEquals("KafkaAccessGroup", load.accessGroupById(accessGroup.id).orElseThrow().name);
    assertEquals("KafkaBoFilter", load.boFilterById(boFilter.id).orElseThrow().name);
    // An id of another kind loads empty, so each load searches only its own kind.
    assertTrue(load.personGroupById(department.id).isEmpty());
    assertTrue(load.departmentById(new ObjectId()).isEmpty());
    assertTrue(load.boByCode(unique("NONE")).isEmpty());
  }

  @Test
  void lastInvitationUrlIsTheLastMadeForThatEmail() {
    String invited = unique("invited") + "@test.kz";
    assertTrue(client.load().loadLastActiveInvitationUrl(invited).isEmpty());
    // Two companies invite the same email; the URL must name the second.
    createCompany(invited);
    String companyId = createCompany(invited);
    assertTrue(client.load().loadLastActiveInvitationUrl(invited).orElseThrow().contains(companyId));
  }

  @Test
  void saveScriptNeedsTheBoAndForAFieldTriggerItsField() {
    String boId = createBo(unique("CLIENT"));
    String fieldId = createField(boId, "NAME");

    assertNotNull(saveScript(boId).trigger().onOpen().go().moduleScriptId);
    assertNotNull(saveScript(boId).trigger().onFieldValueChange(new ObjectId(fieldId)).go().moduleScriptId);
    // A field id that exists nowhere gives 404, as does an unknown BO below.
    assertHttpError(404, () -> saveScript(boId).trigger().onFieldValueChange(new ObjectId()).go());
    assertHttpError(404, () -> saveScript(new ObjectId().toHexString()).trigger().onSave().go());
  }

  @Test
  void publishTakesTheModuleIdThenTheBoId() {
    String boId = createBo(unique("CLIENT"));
    String moduleId = saveScript(boId).trigger().onClose().go().moduleScriptId;
    // The BO id is passed as an ObjectId, which publish accepts as well.
    assertEquals(moduleId, client.scriptService().publish(moduleId, new ObjectId(boId)).moduleScriptId);
  }

  // The rules the jobs rest on

  @Test
  void anErrorReplyThrowsWithTheCodeAndTheServersMessageAndStackTrace() {
    // A blank email fails with 400 inside fastLogin, before build runs.
    RuntimeException error = assertHttpError(400, () -> MybpmApiClient.builder().baseUrl(url).fastLogin(" "));
    // The message carries the server's error text, then stack trace lines starting with "at ".
    assertTrue(error.getMessage().contains("\nemail is blank\nat "), error.getMessage());
  }

  @Test
  void missingValuesThrowBeforeAnyRequestLeaves() {
    // Fails the test if any request is sent, so each throw below must come before the call.
    Caller refusing = request -> fail("a request left for " + request.path);
    MybpmApiClient offline = new MybpmApiClientImpl(refusing, "token");
    ScriptDef script = new ScriptDef();

    NullPointerException noType = assertThrows(NullPointerException.class,
      () -> offline.bo().createField().boId("bo").code("NAME").go());
    // The message names the missing value.
    assertEquals("type", noType.getMessage());
    // Without a BO id, a script, a trigger, or with a null field id, save throws
    // NullPointerException.
    assertThrows(NullPointerException.class, () -> offline.scriptService().save().script(script).trigger().onOpen().go());
    assertThrows(NullPointerException.class, () -> offline.scriptService().save().boId("bo").trigger().onOpen().go());
    assertThrows(NullPointerException.class, () -> offline.scriptService().save().boId("bo").script(script).go());
    assertThrows(NullPointerException.class,
      () -> offline.scriptService().save().boId("bo").script(script).trigger().onFieldValueChange(null).go());
  }
}
