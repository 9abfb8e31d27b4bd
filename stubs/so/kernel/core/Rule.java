// Stand-in for the host framework: a rule that the host fires on an event.
package so.kernel.core;

public abstract class Rule
{
  public abstract void apply(KernelEvent e);

  public void setError(MessageDestination destination, String message)
  {
    destination.addError(message);
  }

  public MessageDestination getList(MessageDestination[] destinations)
  {
    return message -> {
      for (MessageDestination d : destinations) d.addError(message);
    };
  }
}
