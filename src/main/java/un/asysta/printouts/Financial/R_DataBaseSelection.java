package un.asysta.printouts.Financial;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps the Financial selection boxes CB1 to CB4 exclusive, then decides which code can be entered:
 * the country with CB3, the tariff with CB4 or no box, neither with CB1 or CB2.
 */
public class R_DataBaseSelection extends Rule implements C_Financial {

	private static final String[] BOXES = { "CB1", "CB2", "CB3", "CB4" };

	public void apply(KernelEvent e) {
		Document doc = e.getData().getDocument();
		DataSet dtb = doc.ds("DTB");
		// Ticking a box clears the other three; unticking one leaves them as they are.
		if (e.getDataField().getBoolean(false)) {
			for (String box : BOXES) {
				if (dtb.de(box) != e.getDataField()) {
					dtb.de(box).tryToSetContent(false);
					dtb.de(box).changeOriginalContent();
				}
			}
		}
		boolean none = !dtb.de("CB1").getBoolean(false) && !dtb.de("CB2").getBoolean(false);
		boolean country = none && dtb.de("CB3").getBoolean(false);
		setUsable(doc.ds("CTY").de("COD"), country);
		setUsable(doc.ds("COM").de("COD"), none && !country);
		if (!country) {
			doc.ds("CTY").de("NAM").tryToSetContent(null);
			doc.ds("CTY").de("NAM").changeOriginalContent();
		}
	}

	/** An unusable code is also emptied, so no stale code stays behind it. */
	private static void setUsable(DataField code, boolean usable) {
		if (!usable) {
			code.tryToSetContent(null);
		}
		code.setEnabled(usable);
		code.changeOriginalContent();
	}
}
