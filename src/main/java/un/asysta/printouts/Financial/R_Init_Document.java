package un.asysta.printouts.Financial;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asysta.sharedUtils.ServerDate;
import un.asysta.sharedUtils.ServerTimeZone;

public class R_Init_Document extends Rule implements C_Financial {

	
	public void apply(KernelEvent e) {
		D_Financial doc = (D_Financial)e.getSource();
		
		ServerTimeZone s_tz = new ServerTimeZone(doc,e);
		doc.de("TMZ").tryToSetContent(s_tz.tz);
		doc.de("TMZ").changeOriginalContent();
		// Any failure in this block leaves WDE untouched and puts an error on it; TMZ is already set.
		try{
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		ServerDate s_date = new ServerDate();
		s_date.initServerDate(doc,e);
		// strip the time part from the server date
		doc.de("WDE").tryToSetContent(formatter.parse(formatter.format(s_date)));
		doc.de("WDE").changeOriginalContent();
		}catch(Exception exc){
			setError(doc.de("WDE"), "The server date could not be read: " + exc);
		}
	}

}
