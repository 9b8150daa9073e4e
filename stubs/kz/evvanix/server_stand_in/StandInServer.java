// A plain in-memory stand-in for the business-process server, which is a whole host program and is
// not rebuilt here. It listens on loopback at the port given as its argument (0 for any free one)
// and answers each path that this client calls, keeping everything in memory. Errors are
// ErrStackTrace JSON with a 4xx status.
package kz.evvanix.server_stand_in;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kz.evvanix.mybpm.api_model.bo.CreateBoFieldRequest;
import kz.evvanix.mybpm.api_model.bo.CreateBoFieldResponse;
import kz.evvanix.mybpm.api_model.bo.CreateBoRequest;
import kz.evvanix.mybpm.api_model.bo.CreateBoResponse;
import kz.evvanix.mybpm.api_model.boi.InsertBoiRequest;
import kz.evvanix.mybpm.api_model.boi.InsertBoiResponse;
import kz.evvanix.mybpm.api_model.cm.GetConfigContentRequest;
import kz.evvanix.mybpm.api_model.cm.GetConfigContentResponse;
import kz.evvanix.mybpm.api_model.cm.SetConfigContentRequest;
import kz.evvanix.mybpm.api_model.com.CreateCompanyRequest;
import kz.evvanix.mybpm.api_model.com.CreateCompanyResponse;
import kz.evvanix.mybpm.api_model.kafka.ApplyKafkaRequest;
import kz.evvanix.mybpm.api_model.load.CodeRequest;
import kz.evvanix.mybpm.api_model.load.IdRequest;
import kz.evvanix.mybpm.api_model.load.InvitationUrlRequest;
import kz.evvanix.mybpm.api_model.load.StrResponse;
import kz.evvanix.mybpm.api_model.script.BoScriptTriggerType;
import kz.evvanix.mybpm.api_model.script.PublishScriptModuleRequest;
import kz.evvanix.mybpm.api_model.script.PublishScriptModuleResponse;
import kz.evvanix.mybpm.api_model.script.SaveBoScriptRequest;
import kz.evvanix.mybpm.api_model.script.SaveBoScriptResponse;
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
import kz.evvanix.mybpm.model_kafka_mongo.str_converter.MybpmStrConverterCreator;
import kz.evvanix.mybpm_util_light.errors.ErrStackTrace;
import kz.evvanix.strconverter.StrConverter;

import org.bson.types.ObjectId;

public class StandInServer {

  private static final ObjectMapper JSON = new ObjectMapper();
  private static final StrConverter CONVERTER = MybpmStrConverterCreator.create();

  /**
   * The kinds that load by id, as their paths name them; a record KafkaXxx is of the kind xxx.
   */
  private static final Map<String, Class<?>> DTO_CLASSES = Map.of(
    "person", PersonDto.class, "department", DepartmentDto.class, "bo", BoDto.class,
    "bo-group", BoGroupDto.class, "person-group", PersonGroupDto.class, "working-time", WorkingTimeDto.class,
    "company", CompanyDto.class, "access-group", AccessGroupDto.class, "bo-filter", BoFilterDto.class,
    "main-menu", MainMenuDto.class);

  private final Map<String, Map<String, Object>> dtosByKind = new HashMap<>();
  private final Map<String, String> personIdByToken = new HashMap<>();
  private final Map<String, PersonDto> personByEmail = new HashMap<>();
  private final Map<String, String> companyIdByPersonId = new HashMap<>();
  private final Map<String, String> mainMenuIdByCompanyId = new HashMap<>();
  private final Map<String, String> invitationUrlByEmail = new HashMap<>();
  private final Map<String, Map<String, String>> fieldCodeByIdByBoId = new HashMap<>();
  private final Map<String, InsertBoiRequest> boiById = new HashMap<>();
  private final Map<String, String> configContentByPath = new HashMap<>();
  private final List<Object> kafkaRecords = new ArrayList<>();
  private final Map<String, SaveBoScriptRequest> scriptModuleById = new HashMap<>();
  private final Map<String, String> publishedModuleIdByBoId = new HashMap<>();

  public static void main(String[] args) throws IOException {
    HttpServer server = start(Integer.parseInt(args[0]));
    System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
  }

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", new StandInServer()::handle);
    server.start();
    return server;
  }

  private static class Failure extends RuntimeException {
    final int status;

    Failure(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object reply;
    try {
      String token = exchange.getRequestHeaders().getFirst("token");
      reply = answer(exchange.getRequestURI().getPath(), token, exchange.getRequestBody().readAllBytes());
    } catch (Exception e) {
      status = e instanceof Failure ? ((Failure) e).status : 400;
      ErrStackTrace err = new ErrStackTrace();
      err.message = e.getMessage();
      for (StackTraceElement element : e.getStackTrace()) {
        err.stackTrace.add("at " + element);
      }
      reply = err;
    }
    byte[] bytes = reply == null ? new byte[0] : JSON.writeValueAsBytes(reply);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  private Object answer(String path, String token, byte[] body) throws IOException {
    if (path.equals("/api/v1/json/auth/fast-login")) {
      String email = (String) JSON.readValue(body, Map.class).get("email");
      if (email == null || email.isBlank()) throw new Failure(400, "email is blank");
      String newToken = UUID.randomUUID().toString();
      personIdByToken.put(newToken, person(email).id);
      return Map.of("token", newToken);
    }

    String personId = personIdByToken.get(token);
    if (personId == null) throw new Failure(401, "no live token");

    if (path.startsWith("/api/v1/load/") && path.endsWith("-by-id")) {
      String kind = path.substring("/api/v1/load/".length(), path.length() - "-by-id".length());
      if (DTO_CLASSES.containsKey(kind)) {
        return strResponse(dtos(kind).get(JSON.readValue(body, IdRequest.class).id));
      }
    }

    switch (path) {
      case "/api/v1/json/auth/logout":
        personIdByToken.remove(token);
        return null;
      case "/api/v1/json/company/create":
        return createCompany(JSON.readValue(body, CreateCompanyRequest.class));
      case "/api/v1/json/company/load-company-id":
        return companyIdByPersonId.get(personId);
      case "/api/v1/json/company/load-user-id":
        return personId;
      case "/api/v1/json/company/load-main-menu-id":
        return mainMenuIdByCompanyId.get(companyIdByPersonId.get(personId));
      case "/api/v1/json/bo/create":
        return createBo(JSON.readValue(body, CreateBoRequest.class));
      case "/api/v1/json/bo/create-field":
        return createField(JSON.readValue(body, CreateBoFieldRequest.class));
      case "/api/v1/json/boi/insert":
        return insertBoi(JSON.readValue(body, InsertBoiRequest.class));
      case "/api/v1/cm/content/get": {
        GetConfigContentResponse response = new GetConfigContentResponse();
        response.configContent = configContentByPath.get(JSON.readValue(body, GetConfigContentRequest.class).configPath);
        return response;
      }
      case "/api/v1/cm/content/set": {
        SetConfigContentRequest request = JSON.readValue(body, SetConfigContentRequest.class);
        configContentByPath.put(request.configPath, request.configContent);
        return null;
      }
      case "/api/v1/kafka/apply":
        applyKafka(CONVERTER.fromStr(JSON.readValue(body, ApplyKafkaRequest.class).kafkaStr));
        return null;
      case "/api/v1/load/bo-by-code":
        return strResponse(boByCode(JSON.readValue(body, CodeRequest.class).code));
      case "/api/v1/load/last-invitation-url-by-person-id":
        return strResponse(invitationUrlByEmail.get(JSON.readValue(body, InvitationUrlRequest.class).email));
      case "/api/v1/json/script/save-script":
        return saveScript(JSON.readValue(body, SaveBoScriptRequest.class));
      case "/api/v1/json/script/publish-script-module":
        return publishScript(JSON.readValue(body, PublishScriptModuleRequest.class));
      default:
        throw new Failure(404, "no path " + path);
    }
  }

  private static String newId() {
    return new ObjectId().toHexString();
  }

  private Map<String, Object> dtos(String kind) {
    return dtosByKind.computeIfAbsent(kind, k -> new HashMap<>());
  }

  private static StrResponse strResponse(Object value) {
    StrResponse response = new StrResponse();
    response.content = value == null ? null : CONVERTER.toStr(value);
    return response;
  }

  private PersonDto person(String email) {
    return personByEmail.computeIfAbsent(email, e -> {
      PersonDto person = new PersonDto();
      person.id = newId();
      person.name = e;
      person.email = e;
      dtos("person").put(person.id, person);
      return person;
    });
  }

  private CreateCompanyResponse createCompany(CreateCompanyRequest request) {
    CompanyDto company = new CompanyDto();
    company.id = newId();
    company.code = request.code;
    company.name = request.name;
    dtos("company").put(company.id, company);

    MainMenuDto mainMenu = new MainMenuDto();
    mainMenu.id = newId();
    mainMenu.name = request.name;
    dtos("main-menu").put(mainMenu.id, mainMenu);
    mainMenuIdByCompanyId.put(company.id, mainMenu.id);

    companyIdByPersonId.put(person(request.adminEmail).id, company.id);
    invitationUrlByEmail.put(request.adminEmail, "/invitation/" + company.id + "/" + newId());

    CreateCompanyResponse response = new CreateCompanyResponse();
    response.companyId = company.id;
    return response;
  }

  private BoDto boByCode(String code) {
    return dtos("bo").values().stream().map(BoDto.class::cast)
      .filter(bo -> bo.code != null && bo.code.equals(code)).findFirst().orElse(null);
  }

  private BoDto bo(String boId, String boCode) {
    BoDto bo = boId != null ? (BoDto) dtos("bo").get(boId) : boByCode(boCode);
    if (bo == null) throw new Failure(404, "no bo with id " + boId + " or code " + boCode);
    return bo;
  }

  private Map<String, String> fieldCodeById(BoDto bo) {
    return fieldCodeByIdByBoId.computeIfAbsent(bo.id, k -> new HashMap<>());
  }

  private CreateBoResponse createBo(CreateBoRequest request) {
    BoDto bo = new BoDto();
    bo.id = newId();
    bo.name = request.name;
    bo.code = request.code;
    dtos("bo").put(bo.id, bo);

    CreateBoResponse response = new CreateBoResponse();
    response.boId = bo.id;
    return response;
  }

  private CreateBoFieldResponse createField(CreateBoFieldRequest request) {
    CreateBoFieldResponse response = new CreateBoFieldResponse();
    response.fieldId = newId();
    fieldCodeById(bo(request.boId, request.boCode)).put(response.fieldId, request.code);
    return response;
  }

  private InsertBoiResponse insertBoi(InsertBoiRequest request) {
    Map<String, String> fieldCodeById = fieldCodeById(bo(request.boId, request.boCode));
    for (String code : request.codeApiValueMap.keySet()) {
      if (!fieldCodeById.containsValue(code)) throw new Failure(400, "no field with code " + code);
    }
    for (String id : request.idApiValueMap.keySet()) {
      if (!fieldCodeById.containsKey(id)) throw new Failure(400, "no field with id " + id);
    }

    InsertBoiResponse response = new InsertBoiResponse();
    response.boiId = newId();
    boiById.put(response.boiId, request);
    return response;
  }

  private void applyKafka(Object record) {
    kafkaRecords.add(record);
    String kind = record.getClass().getSimpleName().replaceFirst("^Kafka", "")
      .replaceAll("([a-z])([A-Z])", "$1-$2").toLowerCase();
    if (DTO_CLASSES.containsKey(kind)) {
      Map<?, ?> fields = JSON.convertValue(record, Map.class);
      dtos(kind).put((String) fields.get("id"), JSON.convertValue(fields, DTO_CLASSES.get(kind)));
    }
  }

  private SaveBoScriptResponse saveScript(SaveBoScriptRequest request) {
    BoDto bo = bo(request.boId, null);
    if (request.scriptTriggerType == BoScriptTriggerType.FIELD_VALUE_CHANGE
      && !fieldCodeById(bo).containsKey(request.fieldId)) {
      throw new Failure(404, "no field " + request.fieldId + " in bo " + bo.id);
    }

    SaveBoScriptResponse response = new SaveBoScriptResponse();
    response.moduleScriptId = newId();
    scriptModuleById.put(response.moduleScriptId, request);
    return response;
  }

  private PublishScriptModuleResponse publishScript(PublishScriptModuleRequest request) {
    SaveBoScriptRequest module = scriptModuleById.get(request.testScriptModuleId);
    if (module == null || !module.boId.equals(request.boId)) {
      throw new Failure(404, "no module " + request.testScriptModuleId + " saved for bo " + request.boId);
    }
    publishedModuleIdByBoId.put(request.boId, request.testScriptModuleId);

    PublishScriptModuleResponse response = new PublishScriptModuleResponse();
    response.moduleScriptId = request.testScriptModuleId;
    return response;
  }
}
