/*
 * Enters a period into the Sta form one field at a time and expects all four fields to carry the
 * same message whenever the start lies after the end.
 */
package un;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import so.kernel.core.DataField;

public class D_StaTest
{
  @Test
  public void timePeriodComparesYearThenMonth()
  {
    D_Sta sta = new D_Sta();
    sta.open();
    DataField[] all = { sta.ds("TIM").ds("DOV").de("MTH"), sta.ds("TIM").ds("DOV").de("YER"),
        sta.ds("TIM").ds("EOV").de("MTH"), sta.ds("TIM").ds("EOV").de("YER") };
    all[3].enter("2024");
    all[2].enter("05");
    all[1].enter("2025");
    for (DataField f : all)
      assertEquals("Time period is incorrect", f.getError());
    // Equal years with no start month yet give no error; from here the months decide, so 06 after
    // 05 fails and 04 passes.
    all[1].enter("2024");
    assertNull(all[0].getError());
    all[0].enter("06");
    for (DataField f : all)
      assertEquals("Time period is incorrect", f.getError());
    all[0].enter("04");
    for (DataField f : all)
      assertNull(f.getError());
  }
}
