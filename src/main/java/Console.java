public class Console {

	public static void log(String text) {

		System.out.println(text);
	}
}
