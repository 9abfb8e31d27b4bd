// Stand-in for the host framework: debug lines go to standard error.
package so.util;

public class DebugOutput
{
  public static void print(String line)
  {
    System.err.println(line);
  }
}
