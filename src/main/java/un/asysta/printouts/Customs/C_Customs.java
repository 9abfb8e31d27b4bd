package un.asysta.printouts.Customs;

/**
 * Constants of the "Customs" document.
 */
public interface C_Customs
{
}
