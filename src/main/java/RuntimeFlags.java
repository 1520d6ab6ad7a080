public class RuntimeFlags {

	public static int debugLevel;
}
