package un;

/**
 * Constants of the "Sta" document.
 */
public interface C_Sta
{
}
