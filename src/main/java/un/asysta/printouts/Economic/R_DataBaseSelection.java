/*
 * Keeps the Economic selection fields consistent whenever one of IMP, EXP or CBX.CB1 to CB5 is
 * verified, then enables the matching input fields. IMP and EXP exclude each other, and CB5 is
 * switched on when both are off. CB1 to CB4 exclude each other and CB5, and ticking CB5 clears all
 * the others. The last block always runs: it enables the company code when CB1, CB2 or CB5 is on,
 * the country code when CB3 is, and the tariff code otherwise, emptying and disabling the rest.
 */
package un.asysta.printouts.Economic;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_DataBaseSelection extends Rule implements C_Economic
{
  @Override
  public void apply(KernelEvent e)
  {
    // The changed field is found by comparing references with ==, so a branch runs only for the
    // field this rule instance was triggered on.
    Document doc = e.getData().getDocument();
    if (e.getDataField() == doc.ds("DTB").de("IMP"))
    {
      if (doc.ds("DTB").de("IMP").getBoolean(false))
      {
        // Every field written here is followed by changeOriginalContent on the same field; keep
        // the two calls paired when adding fields.
        doc.ds("DTB").de("EXP").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").de("EXP").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
      else if (doc.ds("DTB").de("EXP").getBoolean(false))
      {
        // IMP was unticked while EXP is on. EXP is written true again and CB5 is cleared, so EXP
        // stays the only one of IMP, EXP and CB5 that is set.
        doc.ds("DTB").de("EXP").tryToSetContent(true);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").de("EXP").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
      else
      {
        // Neither IMP nor EXP is on, so CB5 is turned on, and the final block then enables the
        // company code.
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(true);
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
    }
    else if (e.getDataField() == doc.ds("DTB").de("EXP"))
    {
      if (doc.ds("DTB").de("EXP").getBoolean(false))
      {
        doc.ds("DTB").de("IMP").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").de("IMP").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
      else if (doc.ds("DTB").de("IMP").getBoolean(false))
      {
        // Mirrors the IMP case: unticking EXP while IMP is on keeps IMP on and CB5 off.
        doc.ds("DTB").de("IMP").tryToSetContent(true);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").de("IMP").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
      else
      {
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(true);
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
    }
    // A separate if, not else-if, but the event carries one field, so at most one of the IMP/EXP
    // and CB1 to CB4 chains matches.
    if (e.getDataField() == doc.ds("DTB").ds("CBX").de("CB1"))
    {
      // Only ticking a flag clears the others. Unticking CB1 leaves CB2 to CB5 as they are, and
      // IMP and EXP are not touched from these branches.
      if (doc.ds("DTB").ds("CBX").de("CB1").getBoolean(false))
      {
        doc.ds("DTB").ds("CBX").de("CB2").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB3").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB4").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB2").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB3").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB4").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
    }
    else if (e.getDataField() == doc.ds("DTB").ds("CBX").de("CB2"))
    {
      if (doc.ds("DTB").ds("CBX").de("CB2").getBoolean(false))
      {
        doc.ds("DTB").ds("CBX").de("CB3").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB4").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB1").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB3").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB4").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB1").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
    }
    else if (e.getDataField() == doc.ds("DTB").ds("CBX").de("CB3"))
    {
      if (doc.ds("DTB").ds("CBX").de("CB3").getBoolean(false))
      {
        doc.ds("DTB").ds("CBX").de("CB4").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB1").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB2").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB4").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB1").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB2").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
    }
    else if (e.getDataField() == doc.ds("DTB").ds("CBX").de("CB4"))
    {
      if (doc.ds("DTB").ds("CBX").de("CB4").getBoolean(false))
      {
        doc.ds("DTB").ds("CBX").de("CB3").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB2").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB1").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB5").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB3").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB2").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB1").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB5").changeOriginalContent();
      }
    }
    if (e.getDataField() == doc.ds("DTB").ds("CBX").de("CB5"))
    {
      // Ticking CB5 clears IMP, EXP and CB1 to CB4. Unticking it changes nothing here, so all
      // seven flags may end up off.
      if (doc.ds("DTB").ds("CBX").de("CB5").getBoolean(false))
      {
        doc.ds("DTB").de("IMP").tryToSetContent(false);
        doc.ds("DTB").de("EXP").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB3").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB2").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB1").tryToSetContent(false);
        doc.ds("DTB").ds("CBX").de("CB4").tryToSetContent(false);
        doc.ds("DTB").de("IMP").changeOriginalContent();
        doc.ds("DTB").de("EXP").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB3").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB2").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB1").changeOriginalContent();
        doc.ds("DTB").ds("CBX").de("CB4").changeOriginalContent();
      }
    }
    // Worked case: ticking CB3 clears CB1, CB2, CB4 and CB5, so this test holds. The company code
    // and name are emptied and the code disabled, then the country code is enabled and the tariff
    // code emptied and disabled.
    if (!doc.ds("DTB").ds("CBX").de("CB1").getBoolean(false) && !doc.ds("DTB").ds("CBX").de("CB2").getBoolean(false) && !doc.ds("DTB").ds("CBX").de("CB5").getBoolean(false))
    {
      doc.ds("DTB").ds("ACC").ds("CMP").de("COD").tryToSetContent(null);
      doc.ds("DTB").ds("ACC").ds("CMP").de("NAM").tryToSetContent(null);
      doc.ds("DTB").ds("ACC").ds("CMP").de("COD").setEnabled(false);
      doc.ds("DTB").ds("ACC").ds("CMP").de("COD").changeOriginalContent();
      doc.ds("DTB").ds("ACC").ds("CMP").de("NAM").changeOriginalContent();
      if (doc.ds("DTB").ds("CBX").de("CB3").getBoolean(false))
      {
        // The country code is enabled without being cleared, so a code entered earlier stays.
        doc.ds("DTB").ds("LST").ds("CTY").de("COD").setEnabled(true);
        doc.ds("DTB").ds("LST").ds("NOM").de("COD").tryToSetContent(null);
        doc.ds("DTB").ds("LST").ds("NOM").de("COD").setEnabled(false);
        doc.ds("DTB").ds("LST").ds("CTY").de("COD").changeOriginalContent();
        doc.ds("DTB").ds("LST").ds("NOM").de("COD").changeOriginalContent();
      }
      else
      {
        // Reached when CB3 is off and none of CB1, CB2 or CB5 is on, for example with only CB4 on.
        // The tariff code keeps its content while the country code and name are emptied.
        doc.ds("DTB").ds("LST").ds("NOM").de("COD").setEnabled(true);
        doc.ds("DTB").ds("LST").ds("CTY").de("COD").tryToSetContent(null);
        doc.ds("DTB").ds("LST").ds("CTY").de("NAM").tryToSetContent(null);
        doc.ds("DTB").ds("LST").ds("CTY").de("COD").setEnabled(false);
        doc.ds("DTB").ds("LST").ds("NOM").de("COD").changeOriginalContent();
        doc.ds("DTB").ds("LST").ds("CTY").de("COD").changeOriginalContent();
        doc.ds("DTB").ds("LST").ds("CTY").de("NAM").changeOriginalContent();
      }
    }
    else
    {
      // Reached when any of CB1, CB2 or CB5 is on. For example, unticking IMP with EXP off sets
      // CB5, so the company code is enabled and both list codes are emptied and disabled, while
      // the company code and name keep their content.
      doc.ds("DTB").ds("ACC").ds("CMP").de("COD").setEnabled(true);
      doc.ds("DTB").ds("LST").ds("CTY").de("COD").tryToSetContent(null);
      doc.ds("DTB").ds("LST").ds("CTY").de("NAM").tryToSetContent(null);
      doc.ds("DTB").ds("LST").ds("CTY").de("COD").setEnabled(false);
      doc.ds("DTB").ds("LST").ds("NOM").de("COD").tryToSetContent(null);
      doc.ds("DTB").ds("LST").ds("NOM").de("COD").setEnabled(false);
      doc.ds("DTB").ds("ACC").ds("CMP").de("COD").changeOriginalContent();
      doc.ds("DTB").ds("LST").ds("CTY").de("COD").changeOriginalContent();
      doc.ds("DTB").ds("LST").ds("CTY").de("NAM").changeOriginalContent();
      doc.ds("DTB").ds("LST").ds("NOM").de("COD").changeOriginalContent();
    }
  }
}
