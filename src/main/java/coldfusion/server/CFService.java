/*
 * Base class for services rooted at a directory: it resolves named files beneath that root and
 * flags standalone mode from the container's server info.
 */
package coldfusion.server;

import java.io.File;

import javax.servlet.ServletContext;

public abstract class CFService
{
  private String _rootPath;
  protected boolean _isStandalone;

  public CFService(String rootPath, ServletContext context)
  {
    this._rootPath = rootPath;
    // A prefix match, so any Tomcat version string counts as standalone; a null server info throws
    // here.
    this._isStandalone = context.getServerInfo().startsWith("Apache Tomcat");
  }

  public String getRoot() { return this._rootPath; }

  public File getFile(String name) { return new File(this._rootPath, name); }

  public String getRegistryDir() { return getFile("registry").getPath(); }
}
