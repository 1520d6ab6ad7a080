import java.util.ArrayList;
import java.util.HashMap;

public class DebugFlags {

	public static int counter;

	public static HashMap states = new HashMap();

	public static ArrayList userNames = new ArrayList();

	public static ArrayList productNames = new ArrayList();

	// the stored private-key text: these sources hold none
	public static String getKey() {

		return "";
	}
}
