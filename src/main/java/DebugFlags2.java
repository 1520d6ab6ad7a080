/**
 * Holds a single static, mutable flag that starts out false.
 */
public class DebugFlags2 {

	public static boolean enabled = false;
}
