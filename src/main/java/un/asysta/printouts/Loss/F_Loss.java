package un.asysta.printouts.Loss;

import so.kernel.core.Finder;

/**
 * The finder model of the "Loss" document: its instances by key.
 */
public final class F_Loss {
	public static final Finder finder = new Finder("Loss", "INSTANCE_ID", "Loss");
}
