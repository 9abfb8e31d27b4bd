/*
 * Captures, when constructed, the ID of the JVM's default time zone; tz keeps that value even if
 * the default changes later.
 */
package un.asysta.sharedUtils;

import java.util.TimeZone;

import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;

/**
 * The server's time zone ID.
 */
public class ServerTimeZone
{
  public String tz;

  public ServerTimeZone(KDocument doc, KernelEvent e)
  {
    tz = TimeZone.getDefault().getID();
  }
}
