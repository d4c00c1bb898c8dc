/*
 * Holds runtime directory paths and thread pool sizes for the server. The pool getters return zero
 * until start runs, because start is what reads corePoolSize and maxPoolSize from the XML
 * properties file passed to the constructor. The setters can then override either size, and the
 * directory setters only record paths.
 */
package coldfusion.runtime;

import coldfusion.server.RuntimeService;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class RuntimeServiceImpl
  implements RuntimeService
{
  private File _config;
  private String _comMapperDir, _registryDir, _webRoot, _webInf, _cfide, _serviceTagAttributesDir;
  private int _corePoolSize, _maxPoolSize;

  /**
   * Only the config file is kept; rootDir, appServer and contextPath are accepted but not stored.
   */
  public RuntimeServiceImpl(File config, String rootDir, String appServer, String contextPath)
  {
    this._config = config;
  }

  public void setComMapperDir(String dir) { this._comMapperDir = dir; }
  public void setRegistryDir(String dir) { this._registryDir = dir; }
  public void setWebRoot(String dir) { this._webRoot = dir; }
  public void setWEBINF(String dir) { this._webInf = dir; }
  public void setCFIDE(String dir) { this._cfide = dir; }
  public void setupServiceTagAttributesSubScope(String dir) { this._serviceTagAttributesDir = dir; }

  public void start()
    throws Exception
  {
    Properties settings = new Properties();
    settings.loadFromXML(new FileInputStream(this._config));
    // If a key is absent, getProperty returns null and parseInt throws NumberFormatException, so
    // start fails rather than leaving a zero size.
    this._corePoolSize = Integer.parseInt(settings.getProperty("corePoolSize"));
    this._maxPoolSize = Integer.parseInt(settings.getProperty("maxPoolSize"));
  }

  public int getCorePoolSize() { return this._corePoolSize; }
  public void setCorePoolSize(int size) { this._corePoolSize = size; }
  public int getMaxPoolSize() { return this._maxPoolSize; }
  public void setMaxPoolSize(int size) { this._maxPoolSize = size; }
}
