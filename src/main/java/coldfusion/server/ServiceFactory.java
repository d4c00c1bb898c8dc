/*
 * Process-wide registry of three services kept in static fields. Each getter returns null until
 * its setter runs. A later set replaces the service for every caller, and passing null clears an
 * entry, as the tests do.
 */
package coldfusion.server;

public class ServiceFactory
{
  private static MetricsService _metricsService;
  private static RuntimeService _runtimeService;
  private static LicenseService _licenseService;

  public static MetricsService getMetricsService() { return _metricsService; }
  public static void setMetricsService(MetricsService service) { _metricsService = service; }
  public static RuntimeService getRuntimeService() { return _runtimeService; }
  public static void setRuntimeService(RuntimeService service) { _runtimeService = service; }
  public static LicenseService getLicenseService() { return _licenseService; }
  public static void setLicenseService(LicenseService service) { _licenseService = service; }
}
