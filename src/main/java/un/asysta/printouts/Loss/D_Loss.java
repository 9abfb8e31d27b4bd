/*
 * Builds the Loss printout document, whose selection criteria sit in four sub-segments of DTB.
 * define_ClientBusinessRule binds table-date rules to WDE, checkbox and date rules, and a lookup
 * that fills DTB.CTY.NAM from the country code. It then adds the init rule and calls
 * define_AttachedFinderRule for the company and tariff finders.
 */
package un.asysta.printouts.Loss;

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

public final class D_Loss extends KDocument implements C_Loss {

	private static final long serialVersionUID = 1L;

	public D_Loss() {
		super("Loss");
	}

	@Override
	public void define_DataModel() {
		// document definition ---------------------------------------------
		key("INSTANCE_ID");
		add("WDE");
		// R_Init_Document sets WDE from the server date at document init; it does not touch TMZ.
		add("TMZ");
		// data set "DAT" : period data -----------------
		DataSet dat = seg("DAT");
		// YEA is a plain field: unlike BEG and END it is not date-typed and gets no rule in
		// define_ClientBusinessRule.
		dat.add("YEA");
		dat.add("BEG").setDateType();
		dat.add("END").setDateType();
		// data set "DTB" : selection criteria -------
		DataSet dtb = seg("DTB");
			// DTB holds its criteria in nested segments, so every access below goes through two
			// calls, such as ds("DTB").ds("CBX").
			DataSet cbx = dtb.seg("CBX");
			cbx.add("CB1");
			cbx.add("CB2");
			cbx.add("CB3");
			cbx.add("CB4");
			DataSet cmp = dtb.seg("CMP");
			cmp.add("COD");
			cmp.add("NAM");
			DataSet cty = dtb.seg("CTY");
			cty.add("COD");
			cty.add("NAM");
			DataSet nom = dtb.seg("NOM");
			nom.add("COD");

		
		AWClientTranslator.setLocale(this);
	}
	
	@Override
	public void define_FinderModel() {
		// finder instanciation
		define_Finder(F_Loss.finder);
	}

	@Override
	public void define_ReferenceModel() {
	}

	@Override
	public void define_HistorizeModel() {
		// The KR_HTSetDate and KR_HTConnector rules below are built with these same table names.
		define_Ht("UN_CTY_TAB", "CTY_TAB_EVENT");
		define_Ht("UN_TAR_TAB", "TAR_TAB_EVENT");
	}

	/**
	 * Not an override; it takes effect only because define_ClientBusinessRule calls it last.
	 */
	public void define_AttachedFinderRule() {
		// company code dedicated finder definition
		ds("DTB").ds("CMP").de("COD").setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", "Company");
		ds("DTB").ds("CMP").de("COD").getAttachedFinder().addRule(
				new R_Init_Finder_Historized(de("WDE")));
		ds("DTB").ds("NOM").de("COD").setAttachedFinder("TarTab", "Tarcode", "National Tariff");
		ds("DTB").ds("NOM").de("COD").getAttachedFinder().addRule(
				new R_Init_Finder_Historized(de("WDE")));
	}

	@Override
	public void define_ClientBusinessRule() {
		// modification date accessor for TAR and CTY tables
		KR_HTSetDate tarRule = new KR_HTSetDate(this, "UN_TAR_TAB", new DataField());
		de("WDE").addRule(tarRule,KernelEventConstants.DATA_VERIFY);
		KR_HTSetDate ctyRule = new KR_HTSetDate(this, "UN_CTY_TAB", new DataField());
		de("WDE").addRule(ctyRule,KernelEventConstants.DATA_VERIFY);
		
		ds("DTB").ds("CBX").de("CB1").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DTB").ds("CBX").de("CB2").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DTB").ds("CBX").de("CB3").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		ds("DTB").ds("CBX").de("CB4").addRule(new R_DataBaseSelection(),KernelEventConstants.DATA_VERIFY);
		// R_DaybookDate watches the DAT segment as a whole; the two mandatory checks share one
		// KR_DataMandatory instance.
		ds("DAT").addRule(new R_DaybookDate(),KernelEventConstants.DATA_VERIFY);
		ds("DAT").de("BEG").addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
		ds("DAT").de("END").addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
		
		// update cty country name when user changes the code
		Data[] targets = { ds("DTB").ds("CTY").de("NAM") };
		String[] fieldNames = { "CTY_DSC" };
		// Looks up CTY_COD in UN_CTY_TAB and copies CTY_DSC into DTB.CTY.NAM; targets and
		// fieldNames pair up by index.
		KR_HTConnector connector = new KR_HTConnector(this, "UN_CTY_TAB", 0, "CTY_COD", targets, fieldNames);
		ds("DTB").ds("CTY").de("COD").addRule(connector,KernelEventConstants.DATA_VERIFY);
		
		// Bound to DOCUMENT_INIT, not DATA_VERIFY, so WDE is set when the document starts rather
		// than on edits.
		addRule(new R_Init_Document(),KernelEventConstants.DOCUMENT_INIT);

		define_AttachedFinderRule();
	}
}
