package un.asysta.printouts.Customs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asysta.sharedUtils.ServerDate;
import un.asysta.sharedUtils.ServerTimeZone;

public class R_Init_Document extends Rule implements C_Customs
{
  @Override
  public void apply(KernelEvent e)
  {

      // Runs on DOCUMENT_INIT. Both defaults are then marked as original content.
      D_Customs doc = (D_Customs) e.getSource();
      ServerTimeZone s_tz = new ServerTimeZone(doc,e);
      doc.de("TMZ").tryToSetContent(s_tz.tz);
      doc.de("TMZ").changeOriginalContent();

      // set default dates 
      try {
              //get the current server date, truncated to the day
              DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
              ServerDate s_date = new ServerDate();
              s_date.initServerDate(doc,e);
              // Formatting and then parsing drops the time of day, e.g. 14:35 on 3 March becomes
              // 00:00. This uses the JVM default time zone. On failure WDE is left unchanged and
              // gets an error.
              doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
              doc.de("WDE").changeOriginalContent();
          } catch (Exception e2) { setError(doc.de("WDE"), "The server date could not be read: " + e2); }

  }

}
