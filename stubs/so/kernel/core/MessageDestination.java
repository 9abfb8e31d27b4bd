// Stand-in for the host framework: where a rule's error goes.
package so.kernel.core;

public interface MessageDestination
{
  void addError(String message);
}
