package un;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;

/**
 * Data model and rules for the "Sta" document: a time period from DOV to EOV, each a month and a
 * year, checked by R_Tim.
 */
public final class D_Sta extends KDocument implements C_Sta
{

  private static final long serialVersionUID = 1L;

  public D_Sta()
  {
    super("Sta");
  }

  @Override
  public void define_DataModel()
  {
    key("INSTANCE_ID");
    DataSet TIM = seg("TIM");
    DataSet DOV = TIM.seg("DOV");
    DOV.add("MTH");
    DOV.add("YER");
    DataSet EOV = TIM.seg("EOV");
    EOV.add("MTH");
    EOV.add("YER");
  }

  @Override
  public void define_FinderModel()
  {
  }

  @Override
  public void define_ReferenceModel()
  {
  }

  @Override
  public void define_HistorizeModel()
  {
  }

  @Override
  public void define_ClientBusinessRule()
  {
    R_Tim tim = new R_Tim();
    ds("TIM").ds("DOV").de("MTH").addRule(tim, KernelEventConstants.DATA_VERIFY);
    ds("TIM").ds("DOV").de("YER").addRule(tim, KernelEventConstants.DATA_VERIFY);
    ds("TIM").ds("EOV").de("MTH").addRule(tim, KernelEventConstants.DATA_VERIFY);
    ds("TIM").ds("EOV").de("YER").addRule(tim, KernelEventConstants.DATA_VERIFY);
  }

}
