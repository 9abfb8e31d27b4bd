/*
 * Fills WDE at document init with the server date cut to midnight, so a 15:30 reading becomes
 * 00:00 the same day, and makes it WDE's original content.
 */
package un.asysta.printouts.Loss;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asysta.sharedUtils.ServerDate;

public class R_Init_Document extends Rule implements C_Loss {

	public void apply(KernelEvent e) {
		D_Loss doc = (D_Loss)e.getSource();
		
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		Date todaysDate = null;
		try{
			ServerDate s_date = new ServerDate();
			s_date.initServerDate(doc,e);
			// strip the time part from the server date
			todaysDate = formatter.parse(formatter.format(s_date));
		}catch(Exception exc){
			setError(doc.de("WDE"), "The server date could not be read: " + exc);
		}
		
		// After a failure todaysDate is still null, so WDE is set to null.
		doc.de("WDE").tryToSetContent(todaysDate);
		doc.de("WDE").changeOriginalContent();
	}

}
