// Stand-in for the host framework: the root segment of a form.
package so.kernel.core;

public class Document extends DataSet
{
  Document(String name)
  {
    super(name, null);
  }
}
