/*
 * Empty marker type for registering the metrics service in ServiceFactory.
 */
package coldfusion.server;

public interface MetricsService
{
}
