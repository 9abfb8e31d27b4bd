// Stand-in for the host framework: on DATA_VERIFY of a code, copies columns of the historized row it names.
package so.kernel.core.rules;

import java.util.Map;

import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.Finder;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_HTConnector extends Rule
{
  private final KDocument doc;
  private final String table;
  private final String keyColumn;
  private final Data[] targets;
  private final String[] columns;

  public KR_HTConnector(KDocument doc, String table, int mode, String keyColumn, Data[] targets, String[] columns)
  {
    this.doc = doc;
    this.table = table;
    this.keyColumn = keyColumn;
    this.targets = targets;
    this.columns = columns;
  }

  @Override
  public void apply(KernelEvent e)
  {
    String code = e.getDataField().getString(null);
    Map<String, String> found = null;
    if (code != null)
      for (Map<String, String> row : Finder.rows(table, doc.getHtDate(table)))
        if (code.equals(row.get(keyColumn))) found = row;
    for (int i = 0; i < targets.length; i++)
      ((DataField) targets[i]).tryToSetContent(found == null ? null : found.get(columns[i]));
    if (code != null && found == null) setError(e.getDataField(), "No " + table + " row for " + code + " on that date");
  }
}
