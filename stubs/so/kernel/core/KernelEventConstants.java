// Stand-in for the host framework: the events that rules are attached to.
package so.kernel.core;

public interface KernelEventConstants
{
  int DATA_VERIFY = 1;
  int DOCUMENT_INIT = 2;
}
