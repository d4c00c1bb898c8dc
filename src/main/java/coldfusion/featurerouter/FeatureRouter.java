/*
 * Singleton whose getServerEdition builds a new ServerEdition on each call, giving access to
 * default pool sizes.
 */
package coldfusion.featurerouter;

public class FeatureRouter
{
  private static final FeatureRouter _instance = new FeatureRouter();

  public static FeatureRouter getInstance() { return _instance; }
  public ServerEdition getServerEdition() { return new ServerEdition(); }
}
