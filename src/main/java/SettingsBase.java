/**
 * Settings base fields; its static verbose flag changes how several other classes compare equality
 * and order.
 */
public class SettingsBase {

	public static boolean verbose;

	public long createdAt = -1;

	public long updatedAt = -1;

	public boolean dirty = false;

	public int retries = 1;

	public int maxSize = -1;

	public boolean enabled = false;
}
