package un.asysta.printouts.Customs;

import so.kernel.core.Finder;

/**
 * The finder model of the "Customs" document: its instances by key.
 */
public final class F_Customs
{
  public static final Finder finder = new Finder("Customs", "INSTANCE_ID", "Customs");
}
