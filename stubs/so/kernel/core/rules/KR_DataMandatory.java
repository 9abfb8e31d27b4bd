// Stand-in for the host framework: on DATA_VERIFY, a field with no content gets an error.
package so.kernel.core.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_DataMandatory extends Rule
{
  private static final KR_DataMandatory INSTANCE = new KR_DataMandatory();

  public static KR_DataMandatory sharedInstance()
  {
    return INSTANCE;
  }

  @Override
  public void apply(KernelEvent e)
  {
    if (e.getDataField().getContent() == null) setError(e.getDataField(), "This field is mandatory");
  }
}
