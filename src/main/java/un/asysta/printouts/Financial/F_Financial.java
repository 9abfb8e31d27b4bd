package un.asysta.printouts.Financial;

import so.kernel.core.Finder;

/**
 * The finder model of the "Financial" document: its instances by key.
 */
public final class F_Financial {
	public static final Finder finder = new Finder("Financial", "INSTANCE_ID", "Financial");
}
