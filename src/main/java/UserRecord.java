public class UserRecord {

	public static boolean enabled;
}
