package un.asysta.sharedUtils;

import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.Finder;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * When an attached finder opens, it lists the rows valid on the work date.
 */
public class R_Init_Finder_Historized extends Rule
{
  private final DataField wde;

  public R_Init_Finder_Historized(DataField wde)
  {
    this.wde = wde;
  }

  @Override
  public void apply(KernelEvent e)
  {
    ((Finder) e.getSource()).setDate((Date) wde.getContent());
  }
}
