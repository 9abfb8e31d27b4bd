/*
 * Checks that the start period in TIM.DOV (month and year) is not later than the end period in
 * TIM.EOV. If it is, one error is put on all four fields together.
 */
package un;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.util.DebugOutput;

public class R_Tim extends Rule implements C_Sta
{
  @Override
  public void apply(KernelEvent e)
  {
    DebugOutput.print("+++ Tim");
    DataField d = e.getDataField();
    D_Sta sta = (D_Sta) d.getDocument();
    if (sta == null) return;
    // Fields without content read as empty strings. All four values are compared as text, not as
    // numbers.
    String dov_mth = sta.ds("TIM").ds("DOV").de("MTH").getString("");
    String dov_yer = sta.ds("TIM").ds("DOV").de("YER").getString("");
    String eov_mth = sta.ds("TIM").ds("EOV").de("MTH").getString("");
    String eov_yer = sta.ds("TIM").ds("EOV").de("YER").getString("");
    DebugOutput.print("+++ Tim DOV " + dov_mth + " " + dov_yer);
    DebugOutput.print("+++ Tim EOV " + eov_mth + " " +  eov_yer);
    MessageDestination meta =  getList(new MessageDestination[]{sta.ds("TIM").ds("DOV").de("MTH"),sta.ds("TIM").ds("DOV").de("YER"),sta.ds("TIM").ds("EOV").de("MTH"),sta.ds("TIM").ds("EOV").de("YER")});
    
    // Years decide first and months only break a tie. DOV 2024/03 against EOV 2023/12 fails on the
    // year, while DOV 2024/05 against EOV 2024/03 fails on the month.
    if (dov_yer.compareTo(eov_yer)>0) setError(meta,lng("Time period is incorrect"));
    else if (dov_yer.compareTo(eov_yer)==0)
      if (dov_mth.compareTo(eov_mth)>0) setError(meta,lng("Time period is incorrect"));
  }
  
  public static String lng(String p)
  {
    return IntlObj.createMessage("un.asysta",p);
  }
  
}
