// Stand-in for the host framework: a field of a form, with its content, state and errors.
package so.kernel.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataField extends Data implements MessageDestination
{
  private Object content;
  private Object original;
  private boolean dateType;
  private boolean enabled = true;
  private String error;
  private Finder finder;

  public DataField()
  {
    this(null, null);
  }

  DataField(String name, DataSet parent)
  {
    super(name, parent);
  }

  public void setDateType()
  {
    dateType = true;
  }

  public Object getContent()
  {
    return content;
  }

  public String getString(String defaultValue)
  {
    return content == null ? defaultValue : content.toString();
  }

  public boolean getBoolean(boolean defaultValue)
  {
    return content == null ? defaultValue : "true".equals(content.toString());
  }

  /** A rule's write: fires no rule. */
  public void tryToSetContent(Object value)
  {
    content = value;
  }

  public void changeOriginalContent()
  {
    original = content;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public void setAttachedFinder(String view, String column, String title)
  {
    finder = new Finder(view, column, title);
  }

  public Finder getAttachedFinder()
  {
    return finder;
  }

  public String getError()
  {
    return error;
  }

  @Override
  public void addError(String message)
  {
    error = error == null ? message : error + "; " + message;
  }

  /** A user's entry: the form's errors are cleared, then the rules of the field and of its segments run. */
  public void enter(String text)
  {
    Document doc = getDocument();
    for (DataField f : doc.fields()) f.error = null;
    if (!enabled)
    {
      addError("The field is disabled");
      return;
    }
    Object value = text == null || text.isEmpty() ? null : text;
    if (value != null && (dateType || content instanceof Date))
    {
      SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
      format.setLenient(false);
      try
      {
        value = format.parse(text);
      }
      catch (ParseException x)
      {
        addError("Not a date (dd/MM/yyyy): " + text);
        return;
      }
    }
    content = value;
    for (Data d = this; d != null; d = d.parent) d.fire(KernelEventConstants.DATA_VERIFY, new KernelEvent(doc, d, this));
  }
}
