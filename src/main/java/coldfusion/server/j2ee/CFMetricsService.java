/*
 * Metrics service that is itself a Properties map, so it can load XML settings directly.
 */
package coldfusion.server.j2ee;

import coldfusion.server.MetricsService;

import java.util.Properties;

public class CFMetricsService
  extends Properties
  implements MetricsService
{
}
