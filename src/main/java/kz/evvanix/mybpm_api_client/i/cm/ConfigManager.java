package kz.evvanix.mybpm_api_client.i.cm;

/**
 * Reads and writes config content addressed by code.
 */
public interface ConfigManager {
  String getConfigContent(String code);

  void setConfigContent(String code, String content);
}
