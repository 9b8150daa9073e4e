package kz.evvanix.mybpm_api_client.i.cm;

/**
 * Reads and writes config content addressed by its path.
 */
public interface ConfigManager {
  String getConfigContent(String configPath);

  void setConfigContent(String configPath, String configContent);
}
