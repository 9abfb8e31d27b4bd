/*
 * Builds the Financial printout document: its key, the WDE and TMZ fields, four segments, two
 * historized tables and the rules bound to them. define_ClientBusinessRule hangs verification
 * rules on single fields and on the DAT segment, adds the init rule that fills TMZ and WDE, and
 * last calls define_AttachedFinderRule. WDE ties these together, since both table-date rules sit
 * on it and the COM.COD finder is given it.
 */
package un.asysta.printouts.Financial;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;

import un.asysta.sharedUtils.R_DaybookDate;
import un.asysta.sharedUtils.R_Init_Finder_Historized;
import un.kernel.util.AWClientTranslator;

public final class D_Financial extends KDocument implements C_Financial {

	private static final long serialVersionUID = 1L;

	public D_Financial() {
		super("Financial");
	}

	@Override
	public void define_DataModel() {
		key("INSTANCE_ID");
		// WDE and TMZ take no user input here; R_Init_Document fills both at document init and
		// records them as original content.
		add("WDE");
		add("TMZ");
		DataSet dat = seg("DAT");
		dat.add("BEG").setDateType();
		dat.add("END").setDateType();
		DataSet dtb = seg("DTB");
		dtb.add("CB1");
		dtb.add("CB2");
		dtb.add("CB3");
		dtb.add("CB4");
		DataSet cty = seg("CTY");
		cty.add("COD");
		cty.add("NAM");
		DataSet com = seg("COM");
		com.add("COD");
		AWClientTranslator.setLocale(this);
	}

	@Override
	public void define_FinderModel() {
		define_Finder(F_Financial.finder);
	}

	@Override
	public void define_ReferenceModel() {
	}

	@Override
	public void define_HistorizeModel() {
		// The rules in define_ClientBusinessRule are built with these same table name strings.
		define_Ht("UN_CTY_TAB", "CTY_TAB_EVENT");
		define_Ht("UN_TAR_TAB", "TAR_TAB_EVENT");
	}

	/**
	 * Not an override; it only runs because define_ClientBusinessRule calls it as its last step.
	 */
	public void define_AttachedFinderRule() {
		ds("COM").de("COD").setAttachedFinder("TarTab", "Tarcode", "National Tariff");
		ds("COM").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));
	}

	@Override
	public void define_ClientBusinessRule() {
		// modification date accessor for CTY and TAR tables
		KR_HTSetDate ctyRule = new KR_HTSetDate(this, "UN_CTY_TAB", new DataField());
		de("WDE").addRule(ctyRule,KernelEventConstants.DATA_VERIFY);
		KR_HTSetDate tarRule = new KR_HTSetDate(this, "UN_TAR_TAB", new DataField());
		de("WDE").addRule(tarRule,KernelEventConstants.DATA_VERIFY);
		// update cty country name when user changes the code
		Data[] targets = { ds("CTY").de("NAM") };
		String[] fieldNames = { "CTY_DSC" };
		// Looks up CTY_COD in UN_CTY_TAB and copies CTY_DSC into NAM; targets and fieldNames pair
		// up by index.
		KR_HTConnector connector = new KR_HTConnector(this, "UN_CTY_TAB", 0, "CTY_COD", targets, fieldNames);
		ds("CTY").de("COD").addRule(connector,KernelEventConstants.DATA_VERIFY);
		// Each checkbox gets its own R_DataBaseSelection instance, while both date fields share
		// one KR_DataMandatory instance.
		ds("DTB").de("CB1").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DTB").de("CB2").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DTB").de("CB3").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DTB").de("CB4").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DAT").addRule(new R_DaybookDate(),KernelEventConstants.DATA_VERIFY);
		ds("DAT").de("BEG").addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
		ds("DAT").de("END").addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);

		// Bound to DOCUMENT_INIT rather than DATA_VERIFY, so it fills TMZ and WDE when the
		// document starts, not on edits.
		addRule(new R_Init_Document(),KernelEventConstants.DOCUMENT_INIT);

		define_AttachedFinderRule();
	}
}
