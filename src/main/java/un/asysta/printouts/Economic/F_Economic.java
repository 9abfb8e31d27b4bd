package un.asysta.printouts.Economic;

import so.kernel.core.Finder;

/**
 * The finder model of the "Economic" document: its instances by key.
 */
public final class F_Economic
{
  public static final Finder finder = new Finder("Economic", "INSTANCE_ID", "Economic");
}
