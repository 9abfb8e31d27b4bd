/*
 * Ticks and unticks the selection boxes of each printout form as a user would. After every step it
 * uses check to read the content and enabled state that the rules leave on the boxes and code
 * fields. Each test opens its own form, because one entry can change several other fields.
 */
package un.asysta.printouts;

import static org.junit.Assert.assertEquals;
import static un.asysta.printouts.PrintoutsTest.enter;
import static un.asysta.printouts.PrintoutsTest.open;

import org.junit.Test;

import so.kernel.client.Client;
import so.kernel.core.DataField;
import so.kernel.core.KDocument;
import un.asysta.printouts.Customs.D_Customs;
import un.asysta.printouts.Economic.D_Economic;
import un.asysta.printouts.Financial.D_Financial;
import un.asysta.printouts.Loss.D_Loss;

public class SelectionTest
{
  /** Checks a field's content and whether it can be entered. */
  static void check(KDocument doc, String path, Object content, boolean enabled)
  {
    DataField f = Client.field(doc, path);
    // The path opens each assertion message, so a failure names the field.
    assertEquals(path, content, f.getContent());
    assertEquals(path + " enabled", enabled, f.isEnabled());
  }

  @Test
  public void customsBoxesExcludeWithinTheirGroup()
  {
    KDocument doc = open(new D_Customs());
    enter(doc, "DTB.CB1", "true");
    // CB1 and SPE sit in different groups, so ticking SPE leaves CB1 alone.
    enter(doc, "DTB.SPE", "true");
    enter(doc, "DTB.GEN", "true");
    // A box the rule cleared holds Boolean false, while a box the user ticked keeps the entered
    // text "true", so the expected values differ in type.
    check(doc, "DTB.SPE", false, true);
    check(doc, "DTB.CB1", "true", true);
    // Unticking GEN changes nothing else, so SPE stays false.
    enter(doc, "DTB.GEN", "false");
    check(doc, "DTB.SPE", false, true);
    // CB4 clears CB1 to CB3 but leaves GEN, which is in the other group, as it was entered.
    enter(doc, "DTB.CB4", "true");
    for (String box : new String[] { "CB1", "CB2", "CB3" })
      check(doc, "DTB." + box, false, true);
    check(doc, "DTB.GEN", "false", true);
  }

  @Test
  public void economicBoxesAndLookups()
  {
    KDocument doc = open(new D_Economic());
    enter(doc, "DTB.IMP", "true");
    enter(doc, "DTB.EXP", "true");
    check(doc, "DTB.IMP", false, true);
    check(doc, "DTB.CBX.CB5", false, true);
    enter(doc, "DTB.EXP", "false");
    check(doc, "DTB.CBX.CB5", true, true);
    enter(doc, "DTB.ACC.CMP.COD", "C001");
    // CB3 is expected to clear CB5 and to empty and lock both the company code and the tariff
    // code, dropping the C001 entered above.
    enter(doc, "DTB.CBX.CB3", "true");
    check(doc, "DTB.CBX.CB5", false, true);
    check(doc, "DTB.ACC.CMP.COD", null, false);
    check(doc, "DTB.LST.NOM.COD", null, false);
    enter(doc, "DTB.LST.CTY.COD", "FR");
    enter(doc, "DTB.CBX.CB4", "true");
    // After CB4 the country code is emptied and locked, and its name is emptied but stays enabled;
    // the tariff opens again.
    check(doc, "DTB.LST.CTY.COD", null, false);
    check(doc, "DTB.LST.CTY.NAM", null, true);
    check(doc, "DTB.LST.NOM.COD", null, true);
    enter(doc, "DTB.CBX.CB2", "true");
    check(doc, "DTB.ACC.CMP.COD", null, true);
    check(doc, "DTB.LST.NOM.COD", null, false);
  }

  @Test
  public void financialBoxesDecideTheCode()
  {
    KDocument doc = open(new D_Financial());
    enter(doc, "DTB.CB3", "true");
    // With CB3 ticked and neither CB1 nor CB2, only the country code is open.
    check(doc, "CTY.COD", null, true);
    check(doc, "COM.COD", null, false);
    enter(doc, "CTY.COD", "FR");
    enter(doc, "DTB.CB4", "true");
    check(doc, "DTB.CB3", false, true);
    check(doc, "CTY.COD", null, false);
    check(doc, "CTY.NAM", null, true);
    check(doc, "COM.COD", null, true);
    enter(doc, "COM.COD", "0101");
    // With no box ticked the tariff stays open, so the entered 0101 is kept.
    enter(doc, "DTB.CB4", "false");
    check(doc, "COM.COD", "0101", true);
    // CB1 locks and empties both codes.
    enter(doc, "DTB.CB1", "true");
    check(doc, "COM.COD", null, false);
    check(doc, "CTY.COD", null, false);
  }

  @Test
  public void lossBoxesDecideTheCodes()
  {
    KDocument doc = open(new D_Loss());
    enter(doc, "DTB.CBX.CB1", "true");
    enter(doc, "DTB.CMP.COD", "C001");
    // CB2 replaces CB1, but both select the company, so C001 survives while the country and tariff
    // codes stay locked.
    enter(doc, "DTB.CBX.CB2", "true");
    check(doc, "DTB.CBX.CB1", false, true);
    check(doc, "DTB.CMP.COD", "C001", true);
    check(doc, "DTB.CTY.COD", null, false);
    check(doc, "DTB.NOM.COD", null, false);
    // CB3 switches to the country: the company code is emptied and locked, and the tariff stays
    // locked.
    enter(doc, "DTB.CBX.CB3", "true");
    check(doc, "DTB.CMP.COD", null, false);
    check(doc, "DTB.CTY.COD", null, true);
    check(doc, "DTB.NOM.COD", null, false);
    enter(doc, "DTB.CTY.COD", "FR");
    // Unticking CB3 leaves no box ticked, which falls back to the tariff: the country code and
    // name are emptied, and the name keeps its enabled state.
    enter(doc, "DTB.CBX.CB3", "false");
    check(doc, "DTB.CTY.COD", null, false);
    check(doc, "DTB.CTY.NAM", null, true);
    check(doc, "DTB.NOM.COD", null, true);
  }
}
