// Stand-in for the host framework: the host translates a form's labels; the stand-in has none to translate.
package un.kernel.util;

import so.kernel.core.KDocument;

public class AWClientTranslator
{
  public static void setLocale(KDocument doc)
  {
  }
}
