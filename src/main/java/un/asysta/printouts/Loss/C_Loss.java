package un.asysta.printouts.Loss;

/**
 * Constants of the "Loss" document.
 */
public interface C_Loss {
}
