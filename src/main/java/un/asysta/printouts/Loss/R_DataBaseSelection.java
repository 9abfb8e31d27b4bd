package un.asysta.printouts.Loss;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps the Loss selection boxes CB1 to CB4 exclusive, then decides which code can be entered: the
 * company with CB1 or CB2, else the country with CB3, else the tariff.
 */
public class R_DataBaseSelection extends Rule implements C_Loss {

	private static final String[] BOXES = { "CB1", "CB2", "CB3", "CB4" };

	public void apply(KernelEvent e) {
		DataSet dtb = e.getData().getDocument().ds("DTB");
		DataSet cbx = dtb.ds("CBX");
		// Ticking a box clears the other three; unticking one leaves them as they are.
		if (e.getDataField().getBoolean(false)) {
			for (String box : BOXES) {
				if (cbx.de(box) != e.getDataField()) {
					cbx.de(box).tryToSetContent(false);
					cbx.de(box).changeOriginalContent();
				}
			}
		}
		boolean company = cbx.de("CB1").getBoolean(false) || cbx.de("CB2").getBoolean(false);
		boolean country = !company && cbx.de("CB3").getBoolean(false);
		// A company picked earlier is kept while the company stays usable.
		setUsable(dtb.ds("CMP").de("COD"), company);
		setUsable(dtb.ds("CTY").de("COD"), country);
		setUsable(dtb.ds("NOM").de("COD"), !company && !country);
		clearUnless(dtb.ds("CMP").de("NAM"), company);
		clearUnless(dtb.ds("CTY").de("NAM"), country);
	}

	/** An unusable code is also emptied, so no stale code stays behind it. */
	private static void setUsable(DataField code, boolean usable) {
		clearUnless(code, usable);
		code.setEnabled(usable);
	}

	private static void clearUnless(DataField field, boolean keep) {
		if (!keep) {
			field.tryToSetContent(null);
		}
		field.changeOriginalContent();
	}
}
