/*
 * Supplies fixed default pool sizes: a core size of 5 and a maximum of 10.
 */
package coldfusion.featurerouter;

public class ServerEdition
{
  public int getDefaultCorePoolSize() { return 5; }
  public int getDefaultMaxPoolSize() { return 10; }
}
