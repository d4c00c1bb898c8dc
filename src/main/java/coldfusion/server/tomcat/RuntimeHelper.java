/*
 * Runtime service in the tomcat package that adds nothing of its own and passes all constructor
 * arguments to RuntimeServiceImpl.
 */
package coldfusion.server.tomcat;

import coldfusion.runtime.RuntimeServiceImpl;

import java.io.File;

public class RuntimeHelper
  extends RuntimeServiceImpl
{
  public RuntimeHelper(File config, String rootDir, String appServer, String contextPath)
  {
    super(config, rootDir, appServer, contextPath);
  }
}
