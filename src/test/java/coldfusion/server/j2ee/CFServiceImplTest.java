/*
 * Tests CFServiceImpl both through the listener and directly, using Mockito servlet contexts. Each
 * context's server info decides standalone mode, and its WEB-INF path resolves to
 * src/main/webapp/WEB-INF. Services are stored in the static ServiceFactory, so state carries over
 * from one test to the next.
 */
package coldfusion.server.j2ee;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static coldfusion.server.ServiceFactory.*;

import coldfusion.server.tomcat.RuntimeHelper;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.junit.Test;

public class CFServiceImplTest
{
  private ServletContext context(String serverInfo)
  {
    ServletContext context = mock(ServletContext.class);
    when(context.getServerInfo()).thenReturn(serverInfo);
    when(context.getRealPath("/WEB-INF")).thenReturn("src/main/webapp/WEB-INF");
    return context;
  }

  @Test
  public void standaloneStartLoadsSettingsAndStandardLowersPoolSizesAboveDefaults()
  {
    // The lambda answers isStandard with true, so startup takes the standard-edition path.
    setLicenseService(() -> true);
    new CFServiceListener().contextInitialized(new ServletContextEvent(context("Apache Tomcat")));
    assertFalse(((CFMetricsService)getMetricsService()).isEmpty());
    RuntimeHelper runtime = (RuntimeHelper)getRuntimeService();
    assertEquals(4, runtime.getCorePoolSize());
    assertEquals(10, runtime.getMaxPoolSize());
  }

  @Test
  public void metricsDefaultOnJ2EEAndNoneWithoutStandaloneSettings() throws Exception
  {
    // jetty does not start with Apache Tomcat, so the service is not standalone; the test expects
    // an empty metrics service to be registered even though the root is missing.
    new CFServiceImpl("missing", null, null, null, context("jetty")).setupMetrics();
    assertEquals(new CFMetricsService(), getMetricsService());
    // Clearing the entry first means the null assertion below sees only what the standalone call
    // registers.
    setMetricsService(null);
    new CFServiceImpl("missing", null, null, null, context("Apache Tomcat")).setupMetrics();
    assertNull(getMetricsService());
  }

  @Test
  public void jndiLookupFindsBoundNamesOnly() throws Exception
  {
    // Selects Jetty's JNDI factory so that a new InitialContext can bind names outside a
    // container.
    System.setProperty("java.naming.factory.initial", "org.eclipse.jetty.jndi.InitialContextFactory");
    new InitialContext().bind("cf", "value");
    assertEquals("value", CFServiceImpl.jndiLookup("cf"));
    assertThrows(NameNotFoundException.class, () -> CFServiceImpl.jndiLookup("unknown"));
  }
}
