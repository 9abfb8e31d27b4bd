/*
 * Checks what the four printout forms share: the work date and time zone on opening, the BEG to
 * END period check, country look-ups dated by the work date WDE, and finder lists that follow WDE.
 * The tests get fresh forms from forms(), where each form is already opened. They name fields by
 * dotted paths such as DAT.BEG, and enter fills a field as a user would.
 */
package un.asysta.printouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import so.kernel.client.Client;
import so.kernel.core.DataField;
import so.kernel.core.KDocument;
import un.asysta.printouts.Customs.D_Customs;
import un.asysta.printouts.Economic.D_Economic;
import un.asysta.printouts.Financial.D_Financial;
import un.asysta.printouts.Loss.D_Loss;

public class PrintoutsTest
{
  static KDocument open(KDocument doc)
  {
    doc.open();
    return doc;
  }

  static KDocument[] forms()
  {
    return new KDocument[] { open(new D_Customs()), open(new D_Economic()), open(new D_Financial()), open(new D_Loss()) };
  }

  static DataField enter(KDocument doc, String path, String value)
  {
    DataField f = Client.field(doc, path);
    f.enter(value);
    return f;
  }

  static Object get(KDocument doc, String path)
  {
    return Client.field(doc, path).getContent();
  }

  @Test
  public void openingSetsTodayAndTimeZone()
  {
    // This is midnight today in the default zone, because WDE is expected to hold that instant
    // rather than the current time.
    Date today = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
    for (KDocument doc : forms())
    {
      assertEquals(today, get(doc, "WDE"));
      // The Loss form is expected to leave TMZ empty, while the other three hold the default
      // zone's ID.
      assertEquals(doc instanceof D_Loss ? null : TimeZone.getDefault().getID(), get(doc, "TMZ"));
      assertNotNull(doc.getFinder());
    }
  }

  @Test
  public void reportingPeriod()
  {
    for (KDocument doc : forms())
    {
      enter(doc, "DAT.BEG", "10/05/2024");
      // When the end comes before the beginning, one message is expected on both fields.
      DataField end = enter(doc, "DAT.END", "01/05/2024");
      assertNotNull(end.getError());
      assertEquals(end.getError(), Client.field(doc, "DAT.BEG").getError());
      // Equal dates are expected to pass, and the earlier error on BEG is expected to be gone.
      assertNull(enter(doc, "DAT.END", "10/05/2024").getError());
      assertNull(Client.field(doc, "DAT.BEG").getError());
      // An empty beginning is expected to give only the mandatory message, and END gets no period
      // error because an empty date is not compared.
      assertEquals("This field is mandatory", enter(doc, "DAT.BEG", "").getError());
      assertNull(Client.field(doc, "DAT.END").getError());
    }
  }

  @Test
  public void countryNameOnWorkDate()
  {
    String[] countries = { "CTY", "DTB.LST.CTY", "CTY", "DTB.CTY" };
    KDocument[] docs = forms();
    for (int i = 0; i < docs.length; i++)
    {
      KDocument doc = docs[i];
      String cty = countries[i];
      enter(doc, cty + ".COD", "CZ");
      assertEquals("Czech Republic", get(doc, cty + ".NAM"));
      // CS is expected to be unknown on today's date, and the failed code is expected to empty the
      // name.
      assertNotNull(enter(doc, cty + ".COD", "CS").getError());
      assertNull(get(doc, cty + ".NAM"));
      // Moving the work date back to 1991 is expected to make CS valid again.
      enter(doc, "WDE", "01/06/1991");
      assertNull(enter(doc, cty + ".COD", "CS").getError());
      assertEquals("Czechoslovakia", get(doc, cty + ".NAM"));
      assertNotNull(enter(doc, cty + ".COD", "XX").getError());
      assertNull(get(doc, cty + ".NAM"));
    }
  }

  @Test
  public void pickersListCodesValidOnWorkDate()
  {
    String[][] pickers = { {}, { "DTB.ACC.CMP.COD", "DTB.LST.NOM.COD" }, { "COM.COD" }, { "DTB.CMP.COD", "DTB.NOM.COD" } };
    // The loop starts at 1 because Customs, at index 0, has no picker to check.
    for (int i = 1; i < pickers.length; i++)
      for (String picker : pickers[i])
      {
        // A fresh set of forms for each picker keeps the work date changed below from carrying
        // over to the next picker.
        KDocument doc = forms()[i];
        boolean company = picker.contains("CMP");
        // A CMP in the path marks a company picker; any other picker lists tariffs, and the order
        // of the codes matters.
        assertEquals(company ? Arrays.asList("C001", "C002") : Arrays.asList("0101", "0201", "8471"),
            Client.field(doc, picker).getAttachedFinder().open());
        // On 01/01/1999, C003 is expected in place of C002, and 9999 is expected to join the
        // tariffs.
        enter(doc, "WDE", "01/01/1999");
        assertEquals(company ? Arrays.asList("C001", "C003") : Arrays.asList("0101", "0201", "8471", "9999"),
            Client.field(doc, picker).getAttachedFinder().open());
      }
  }
}
