package un.asysta.printouts.Financial;

/**
 * Constants of the "Financial" document.
 */
public interface C_Financial {
}
