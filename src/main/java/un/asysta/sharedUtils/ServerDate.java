/*
 * A Date that initServerDate sets to the current system time, in milliseconds since the epoch.
 */
package un.asysta.sharedUtils;

import java.util.Date;

import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;

/**
 * The server's current date and time.
 */
public class ServerDate extends Date
{
  private static final long serialVersionUID = 1L;

  public void initServerDate(KDocument doc, KernelEvent e)
  {
    setTime(System.currentTimeMillis());
  }
}
