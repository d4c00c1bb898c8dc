/*
 * Builds a metrics service from an XML properties file and registers it in ServiceFactory; a
 * missing or malformed file throws before anything is registered.
 */
package coldfusion.server.j2ee;

import coldfusion.server.ServiceFactory;

import java.io.File;
import java.io.FileInputStream;

public class CFMetricServiceHelper
{
  public static void initMetricsService(File config)
    throws Exception
  {
    CFMetricsService metricsService = new CFMetricsService();
    metricsService.loadFromXML(new FileInputStream(config));
    ServiceFactory.setMetricsService(metricsService);
  }
}
