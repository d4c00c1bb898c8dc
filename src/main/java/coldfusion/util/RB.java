/*
 * Formats a localized message: it loads the bundle named RB in the caller's package and
 * substitutes arg into the pattern stored under the key.
 */
package coldfusion.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class RB
{
  public static String getString(Object caller, String key, String arg)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(caller.getClass().getPackage().getName() + ".RB");
    return MessageFormat.format(bundle.getString(key), arg);
  }
}
