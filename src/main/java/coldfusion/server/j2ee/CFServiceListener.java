/*
 * On web application startup, creates a CFServiceImpl rooted at the real WEB-INF path and sets up
 * metrics, then the runtime. Any failure is rethrown as an IllegalStateException, which stops the
 * context from starting. Shutdown does nothing.
 */
package coldfusion.server.j2ee;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

@WebListener
public class CFServiceListener
  implements ServletContextListener
{
  public void contextInitialized(ServletContextEvent event)
  {
    ServletContext context = event.getServletContext();
    CFServiceImpl service = new CFServiceImpl(context.getRealPath("/WEB-INF"), null, null, context.getServerInfo(), context);
    try
    {
      service.setupMetrics();
      service.setupRuntime();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void contextDestroyed(ServletContextEvent event) {}
}
