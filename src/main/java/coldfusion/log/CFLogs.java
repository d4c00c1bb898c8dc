/*
 * Holds one shared Commons Logging log, named coldfusion.server, for server messages.
 */
package coldfusion.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CFLogs
{
  public static final Log SERVER_LOG = LogFactory.getLog("coldfusion.server");
}
