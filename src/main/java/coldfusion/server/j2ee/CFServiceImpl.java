/*
 * Sets up the server's metrics and runtime services for a servlet deployment and registers them
 * with ServiceFactory. The constructor stores the app server name, roots and servlet context.
 * setupMetrics and setupRuntime then branch on the inherited _isStandalone flag. Standalone loads
 * metrics from neo-metric.xml and builds a RuntimeHelper; otherwise it registers a plain
 * CFMetricsService and builds a RuntimeServiceImpl. Both runtime kinds are configured through
 * RuntimeServiceImpl methods, so RuntimeHelper must be one.
 */
package coldfusion.server.j2ee;

import coldfusion.featurerouter.FeatureRouter;
import coldfusion.log.CFLogs;
import coldfusion.runtime.RuntimeServiceImpl;
import coldfusion.server.CFService;
import coldfusion.server.LicenseService;
import coldfusion.server.MetricsService;
import coldfusion.server.RuntimeService;
import coldfusion.server.ServiceFactory;
import coldfusion.server.tomcat.RuntimeHelper;
import coldfusion.util.RB;

import java.io.File;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContext;

public class CFServiceImpl
  extends CFService
{
  private String _appServerRoot = null;
  private String _javaPolicyFileLocation = null;
  private String _appServer = null;
  /**
   * Kept here because setupRuntime reads the context path and the real paths of /, /WEB-INF and
   * /CFIDE from it.
   */
  private ServletContext _context =null;
  
  public CFServiceImpl(String rootPath, String appServerRoot, String javaPolicyFileLocation, String appServer, ServletContext context)
  {
    super(rootPath, context);
    this._appServerRoot = appServerRoot;
    this._appServer = appServer;
    this._javaPolicyFileLocation = javaPolicyFileLocation;
    this._context = context;
  }
  
  public String getAppServer()
  {
    return this._appServer;
  }
  
  public void setupMetrics()
    throws Exception
  {
    if (this._isStandalone) {
      try
      {
        // Any Throwable, Errors included, is caught and logged only at debug level, so startup
        // goes on with no metrics service registered by this branch.
        CFMetricServiceHelper.initMetricsService(getFile("neo-metric.xml"));
      }
      catch (Throwable t)
      {
        if (CFLogs.SERVER_LOG.isDebugEnabled()) {
          CFLogs.SERVER_LOG.debug(t);
        }
      }
    } else {
      CFLogs.SERVER_LOG.info(RB.getString(this, "CFServiceImpl.server.metrics", "metrics"));
      // Registers a CFMetricsService so ServiceFactory still holds a metrics service when not
      // standalone.
      setDummyMetricsService();
    }
  }
  
  private void setDummyMetricsService()
  {
    MetricsService metricService = new CFMetricsService();
    ServiceFactory.setMetricsService(metricService);
  }
  
  /**
   * Opens a new InitialContext for each call and closes it in finally, even when the lookup
   * throws; a NamingException still reaches the caller.
   */
  public static Object jndiLookup(String name) throws NamingException
  {
    Context ctx = null;
    try
    {
      ctx = new InitialContext();
      return ctx.lookup(name);
    }
    finally
    {
      if (ctx != null) {
        ctx.close();
      }
    }
  }
  
  public void setupRuntime() throws Exception
  {
    CFLogs.SERVER_LOG.info(RB.getString(this, "CFService.service.start", "runtime"));
    
    
    // The COM mapper dir is set to the absolute path of the neo-comobjmap.xml file itself.
    File comConfig = getFile("neo-comobjmap.xml");
    String comMapperDir = comConfig.getAbsolutePath();
    String rootdir = getRoot();
    File runtimeConfig = getFile("neo-runtime.xml");
    Object runtime;
   
     if (this._isStandalone) {
        runtime = new RuntimeHelper(runtimeConfig, rootdir, getAppServer(), _context.getContextPath());
     } else {
        runtime = new RuntimeServiceImpl(runtimeConfig, rootdir, getAppServer(), _context.getContextPath());
     }

    ((RuntimeServiceImpl)runtime).setComMapperDir(comMapperDir);
    ((RuntimeServiceImpl)runtime).setRegistryDir(getRegistryDir());
    ((RuntimeServiceImpl)runtime).setWebRoot(this._context.getRealPath("/"));
    ((RuntimeServiceImpl)runtime).setWEBINF(this._context.getRealPath("/WEB-INF"));
    ((RuntimeServiceImpl)runtime).setCFIDE(this._context.getRealPath("/CFIDE"));
    ((RuntimeServiceImpl)runtime).setupServiceTagAttributesSubScope(this._context.getRealPath("/WEB-INF"));
    ((RuntimeServiceImpl)runtime).start();
    // Registered after start(), so the Standard edition caps below are applied to a runtime that
    // is already running.
    ServiceFactory.setRuntimeService((RuntimeService)runtime);
    LicenseService licenseService = ServiceFactory.getLicenseService();
    // Standard edition caps the thread pool sizes at the edition defaults
    if ((licenseService != null) && (licenseService.isStandard()))
    {
      FeatureRouter featureRouter = FeatureRouter.getInstance();
      // The caps only lower a size. With a core pool of 20 and an edition default of 10, the pool
      // becomes 10; a size at or below the default is left alone.
      if (((RuntimeServiceImpl)runtime).getCorePoolSize() > featureRouter.getServerEdition().getDefaultCorePoolSize()) {
        ((RuntimeServiceImpl)runtime).setCorePoolSize(featureRouter.getServerEdition().getDefaultCorePoolSize());
      }
      if (((RuntimeServiceImpl)runtime).getMaxPoolSize() > featureRouter.getServerEdition().getDefaultMaxPoolSize()) {
        ((RuntimeServiceImpl)runtime).setMaxPoolSize(featureRouter.getServerEdition().getDefaultMaxPoolSize());
      }
    }
  }
}
