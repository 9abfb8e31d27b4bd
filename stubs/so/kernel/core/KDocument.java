// Stand-in for the host framework: a form that the host opens, with its finder model and historized tables.
package so.kernel.core;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class KDocument extends Document implements Serializable
{
  private Finder finder;
  private final Map<String, Date> htDates = new HashMap<>();

  public KDocument(String name)
  {
    super(name);
  }

  public abstract void define_DataModel();

  public abstract void define_FinderModel();

  public abstract void define_ReferenceModel();

  public abstract void define_HistorizeModel();

  public abstract void define_ClientBusinessRule();

  /** What the host does when it opens the form. */
  public void open()
  {
    define_DataModel();
    define_FinderModel();
    define_ReferenceModel();
    define_HistorizeModel();
    define_ClientBusinessRule();
    fire(KernelEventConstants.DOCUMENT_INIT, new KernelEvent(this, this, null));
  }

  public void key(String name)
  {
    add(name);
  }

  public void define_Finder(Finder finder)
  {
    this.finder = finder;
  }

  public Finder getFinder()
  {
    return finder;
  }

  /** Look-ups in a historized table are made on today until KR_HTSetDate re-dates it. */
  public void define_Ht(String table, String event)
  {
  }

  /** The date that look-ups in a historized table are made on; null means today. */
  public Date getHtDate(String table)
  {
    return htDates.get(table);
  }

  public void setHtDate(String table, Date date)
  {
    htDates.put(table, date);
  }
}
