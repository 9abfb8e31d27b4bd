// Stand-in for the host framework: on DATA_VERIFY of the work date, re-dates a historized table of the form.
package so.kernel.core.rules;

import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_HTSetDate extends Rule
{
  private final KDocument doc;
  private final String table;

  public KR_HTSetDate(KDocument doc, String table, DataField field)
  {
    this.doc = doc;
    this.table = table;
  }

  @Override
  public void apply(KernelEvent e)
  {
    doc.setHtDate(table, (Date) e.getDataField().getContent());
  }
}
