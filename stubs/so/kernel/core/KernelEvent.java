// Stand-in for the host framework: what a rule is fired with.
package so.kernel.core;

public class KernelEvent
{
  private final Object source;
  private final Data data;
  private final DataField field;

  public KernelEvent(Object source, Data data, DataField field)
  {
    this.source = source;
    this.data = data;
    this.field = field;
  }

  public Object getSource()
  {
    return source;
  }

  public Data getData()
  {
    return data;
  }

  public DataField getDataField()
  {
    return field;
  }
}
