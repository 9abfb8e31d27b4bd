package un.asysta.printouts.Economic;

/**
 * Constants of the "Economic" document.
 */
public interface C_Economic
{
}
