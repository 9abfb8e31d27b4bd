/*
 * Builds the Customs document: a key, the WDE and TMZ fields, a CTY segment with a country code
 * and name, a DAT segment with begin and end dates, and a DTB segment of six fields. It ties the
 * document to the UN_CTY_TAB history table and registers verify rules on the fields. It also
 * registers R_Init_Document for document initialisation, which fills TMZ with the server time zone
 * and WDE with the server date truncated to the day.
 */
package un.asysta.printouts.Customs;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;

import un.asysta.sharedUtils.R_DaybookDate;
import un.kernel.util.AWClientTranslator;

public final class D_Customs extends KDocument implements C_Customs
{
  
  private static final long serialVersionUID = 1L;
  
  public D_Customs()
  {
    super("Customs");
  }
  
  @Override
  public void define_DataModel()
  {
    /*
     declaring the document identification key
     */
    key("INSTANCE_ID");
    // WDE receives the server date at initialisation and carries the KR_HTSetDate rule for
    // UN_CTY_TAB.
    add("WDE");
    add("TMZ");
    DataSet CTY = seg("CTY");
    CTY.add("COD");
    CTY.add("NAM");
    DataSet DAT = seg("DAT");
    DAT.add("BEG").setDateType();
    DAT.add("END").setDateType();
    DataSet DTB = seg("DTB");
    DTB.add("GEN");
    DTB.add("SPE"); 
    DTB.add("CB1");
    DTB.add("CB2");
    DTB.add("CB3");
    DTB.add("CB4");

    AWClientTranslator.setLocale(this);
  }
  
  @Override
  public void define_FinderModel()
  {
    define_Finder(F_Customs.finder);    
  }
  @Override
  public void define_ReferenceModel()
  {
    
  }
  
  @Override
  public void define_HistorizeModel()
  {
    define_Ht("UN_CTY_TAB", "CTY_TAB_EVENT");
  }
  
  @Override
  public void define_ClientBusinessRule()
  {
  // Each DTB field gets its own R_DataBaseSelection instance, run on DATA_VERIFY.
  ds("DTB").de("GEN").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("SPE").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("CB1").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("CB2").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("CB3").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  ds("DTB").de("CB4").addRule(new R_DataBaseSelection(), KernelEventConstants.DATA_VERIFY);
  // R_DaybookDate checks the DAT segment as a whole, and each of its two dates is also mandatory.
  ds("DAT").addRule(new R_DaybookDate(), KernelEventConstants.DATA_VERIFY);
  ds("DAT").de("BEG").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
  ds("DAT").de("END").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
  KR_HTSetDate ctyRule = new KR_HTSetDate(this, "UN_CTY_TAB", new DataField());
  de("WDE").addRule(ctyRule, KernelEventConstants.DATA_VERIFY);
  Data[] objects = new Data[] { ds("CTY").de("NAM") };
  String[] fieldNames = new String[] { "CTY_DSC" };
  // The connector runs when CTY.COD is verified and is built for UN_CTY_TAB with key column
  // CTY_COD. The two arrays pair CTY.NAM with column CTY_DSC, so they must keep the same length
  // and order.
  KR_HTConnector connector = new KR_HTConnector(this, "UN_CTY_TAB", 0, "CTY_COD", objects, fieldNames);
  ds("CTY").de("COD").addRule(connector, KernelEventConstants.DATA_VERIFY);
  addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
  }

}
