package coldfusion.server;

/**
 * A single-method interface, so tests can supply it as a lambda.
 */
public interface LicenseService
{
  boolean isStandard();
}
