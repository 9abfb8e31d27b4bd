// Stand-in for the host framework: what fields and segments share (parent, rules by event).
package so.kernel.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Data
{
  final String name;
  final DataSet parent;
  private final Map<Integer, List<Rule>> rules = new HashMap<>();

  Data(String name, DataSet parent)
  {
    this.name = name;
    this.parent = parent;
  }

  public Document getDocument()
  {
    Data d = this;
    while (d.parent != null) d = d.parent;
    return (Document) d;
  }

  public void addRule(Rule rule, int event)
  {
    rules.computeIfAbsent(event, k -> new ArrayList<>()).add(rule);
  }

  void fire(int event, KernelEvent e)
  {
    for (Rule r : rules.getOrDefault(event, List.of())) r.apply(e);
  }

  /** The dotted path from the document, e.g. DTB.CBX.CB1. */
  public String path()
  {
    return parent == null || parent.parent == null ? name : parent.path() + "." + name;
  }
}
