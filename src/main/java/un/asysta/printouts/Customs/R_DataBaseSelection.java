package un.asysta.printouts.Customs;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Keeps the Customs selection boxes consistent: GEN and SPE exclude each other, and so do CB1 to
 * CB4. Each call handles only the field that raised the event; unticking one changes nothing else.
 */
public class R_DataBaseSelection extends Rule implements C_Customs
{
  private static final String[][] GROUPS = { { "GEN", "SPE" }, { "CB1", "CB2", "CB3", "CB4" } };

  @Override
  public void apply(KernelEvent e)
  {
    DataSet dtb = e.getData().getDocument().ds("DTB");
    DataField ticked = e.getDataField();
    if (!ticked.getBoolean(false)) return;
    for (String[] group : GROUPS)
      for (String box : group)
        if (dtb.de(box) == ticked)
          for (String other : group)
            if (dtb.de(other) != ticked)
            {
              dtb.de(other).tryToSetContent(false);
              dtb.de(other).changeOriginalContent();
            }
  }
}
