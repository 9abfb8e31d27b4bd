// Stand-in for the host client: opens a form, takes a user's entries and finder openings, prints the form.
package so.kernel.client;

import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;

public class Client
{
  public static void main(String[] args) throws Exception
  {
    KDocument doc = (KDocument) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    doc.open();
    System.out.println("opened " + args[0]);
    errors(doc);
    for (int i = 1; i < args.length; i++)
    {
      if (args[i].startsWith("?"))
      {
        System.out.println(args[i] + " lists " + field(doc, args[i].substring(1)).getAttachedFinder().open());
        continue;
      }
      int eq = args[i].indexOf('=');
      field(doc, args[i].substring(0, eq)).enter(args[i].substring(eq + 1));
      System.out.println(args[i]);
      errors(doc);
    }
    for (DataField f : doc.fields())
    {
      Object value = f.getContent() instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format(f.getContent()) : f.getString("");
      System.out.println("  " + f.path() + " = " + value + (f.isEnabled() ? "" : " (disabled)"));
    }
  }

  /** A field by its dotted path, e.g. DTB.CBX.CB1. */
  public static DataField field(KDocument doc, String path)
  {
    String[] names = path.split("\\.");
    DataSet set = doc;
    for (int i = 0; i < names.length - 1; i++) set = set.ds(names[i]);
    return set.de(names[names.length - 1]);
  }

  static void errors(KDocument doc)
  {
    for (DataField f : doc.fields())
      if (f.getError() != null) System.out.println("  error on " + f.path() + ": " + f.getError());
  }
}
