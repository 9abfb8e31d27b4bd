// Stand-in for the host framework: no translation ships, so a message is its text.
package so.i18n;

public class IntlObj
{
  public static String createMessage(String bundle, String text)
  {
    return text;
  }
}
