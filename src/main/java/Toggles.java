/**
 * Holds two global static switches: verbose starts off and enabled starts on.
 */
public class Toggles {

    public static boolean verbose = false;
    public static boolean enabled = true;

    public Toggles() {

    }
}
