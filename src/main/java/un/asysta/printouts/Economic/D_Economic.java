/*
 * Builds the Economic document and its rules. DTB holds the selection fields IMP, EXP and CBX.CB1
 * to CB5, a company code and name under ACC.CMP, and a country code and name plus a tariff code
 * under LST. Each of the seven selection fields triggers R_DataBaseSelection on DATA_VERIFY, which
 * keeps the choices exclusive and enables either the company code or one of the list codes. WDE
 * carries KR_HTSetDate rules for both history tables and is handed to the historized finders on
 * the company and tariff codes.
 */
package un.asysta.printouts.Economic;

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

public final class D_Economic extends KDocument implements C_Economic
{
  
  private static final long serialVersionUID = 1L;

  public D_Economic()
  {
    super("Economic");
  }
  
  @Override
  public void define_DataModel()
  {
    /*
     declaring the document identification key
     */
    key("INSTANCE_ID");
    add("WDE");
    add("TMZ");
    DataSet DAT = seg("DAT");
    DAT.add("BEG").setDateType();
    DAT.add("END").setDateType();
    DataSet DTB = seg("DTB");
    // CBX nests the five flags one level below DTB, so they are reached as ds("DTB").ds("CBX"),
    // while IMP and EXP sit directly in DTB.
    DataSet CBX = DTB.seg("CBX");
    CBX.add("CB1");
    CBX.add("CB2");
    CBX.add("CB3");
    CBX.add("CB4");
    CBX.add("CB5");
    DataSet ACC = DTB.seg("ACC");
    DataSet CMP = ACC.seg("CMP");
    CMP.add("COD");
    CMP.add("NAM");
    DataSet LST = DTB.seg("LST");
    DataSet CTY = LST.seg("CTY");
    CTY.add("COD");
    CTY.add("NAM");
    DataSet NOM = LST.seg("NOM");
    NOM.add("COD");
    DTB.add("IMP");
    DTB.add("EXP");
    AWClientTranslator.setLocale(this);
  }
  
  @Override
  public void define_FinderModel()
  {
    define_Finder(F_Economic.finder);
    
  }
  @Override
  public void define_ReferenceModel()
  {
    
  }
  
  @Override
  public void define_HistorizeModel()
  {
    define_Ht("UN_CTY_TAB", "CTY_TAB_EVENT");
    // Both history tables are declared here, and the rules in define_ClientBusinessRule refer to
    // them by these same names.
    define_Ht("UN_TAR_TAB", "TAR_TAB_EVENT");
  }
  
  /**
   * Not an override: it runs only because define_ClientBusinessRule calls it last. Each of the two
   * finders gets an R_Init_Finder_Historized rule given the WDE field.
   */
  public void define_AttachedFinderRule()
  {
  ds("DTB").ds("ACC").ds("CMP").de("COD").setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", "Company");
  ds("DTB").ds("ACC").ds("CMP").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));
  ds("DTB").ds("LST").ds("NOM").de("COD").setAttachedFinder("TarTab", "Tarcode", "National Tariff");
  ds("DTB").ds("LST").ds("NOM").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));
  }

  @Override
  public void define_ClientBusinessRule()
  {
  // Two KR_HTSetDate rules hang on WDE, one per history table, both on DATA_VERIFY.
  KR_HTSetDate tarRule = new KR_HTSetDate(this, "UN_TAR_TAB", new DataField());
  de("WDE").addRule(tarRule, KernelEventConstants.DATA_VERIFY);
  KR_HTSetDate ctyRule = new KR_HTSetDate(this, "UN_CTY_TAB", new DataField());
  de("WDE").addRule(ctyRule, KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("IMP").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("EXP").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").ds("CBX").de("CB1").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").ds("CBX").de("CB2").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").ds("CBX").de("CB3").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").ds("CBX").de("CB4").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").ds("CBX").de("CB5").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DAT").addRule(new R_DaybookDate(), KernelEventConstants.DATA_VERIFY);
  ds("DAT").de("BEG").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
  ds("DAT").de("END").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
  // The connector on LST.CTY.COD is built for UN_CTY_TAB with key column CTY_COD. It pairs
  // LST.CTY.NAM with CTY_DSC, so both arrays must match in length and order.
  Data[] objects = new Data[] { ds("DTB").ds("LST").ds("CTY").de("NAM") };
  String[] fieldNames = new String[] { "CTY_DSC" };
  KR_HTConnector connector = new KR_HTConnector(this, "UN_CTY_TAB", 0, "CTY_COD", objects, fieldNames);
  ds("DTB").ds("LST").ds("CTY").de("COD").addRule(connector, KernelEventConstants.DATA_VERIFY);
  addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
  define_AttachedFinderRule();
  }

}
