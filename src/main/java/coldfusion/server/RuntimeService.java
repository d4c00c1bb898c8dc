/*
 * Empty marker type for registering the runtime service in ServiceFactory.
 */
package coldfusion.server;

public interface RuntimeService
{
}
