// Stand-in for the host framework: a segment of fields and segments.
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSet extends Data
{
  private final Map<String, Data> items = new LinkedHashMap<>();

  DataSet(String name, DataSet parent)
  {
    super(name, parent);
  }

  public DataField add(String name)
  {
    DataField f = new DataField(name, this);
    items.put(name, f);
    return f;
  }

  public DataSet seg(String name)
  {
    DataSet s = new DataSet(name, this);
    items.put(name, s);
    return s;
  }

  public DataSet ds(String name)
  {
    return (DataSet) items.get(name);
  }

  public DataField de(String name)
  {
    return (DataField) items.get(name);
  }

  /** Every field below this segment, in the order they were added. */
  public List<DataField> fields()
  {
    List<DataField> all = new ArrayList<>();
    for (Data d : items.values())
      if (d instanceof DataField) all.add((DataField) d);
      else all.addAll(((DataSet) d).fields());
    return all;
  }
}
