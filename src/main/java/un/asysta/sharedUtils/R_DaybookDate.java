package un.asysta.sharedUtils;

import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

/**
 * Checks on the DAT segment that BEG does not come after END. An empty date is left to
 * KR_DataMandatory.
 */
public class R_DaybookDate extends Rule
{
  @Override
  public void apply(KernelEvent e)
  {
    DataField beg = ((DataSet) e.getData()).de("BEG");
    DataField end = ((DataSet) e.getData()).de("END");
    Date from = (Date) beg.getContent();
    Date to = (Date) end.getContent();
    if (from != null && to != null && from.after(to))
      setError(getList(new MessageDestination[] { beg, end }), "The beginning date is after the end date");
  }
}
