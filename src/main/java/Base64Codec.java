import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

public class Base64Codec {

	public static int flag;

	public static int flowFlag;

	public static byte[] decode(String text) {

		return Base64.getDecoder().decode(text);
	}

	public static String encode(byte[] data) {

		return Base64.getEncoder().encodeToString(data);
	}

	// the part of a log file's name after the logger's path: today's date
	public static String fileNameSuffix() {

		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	// the line a log file starts with: the current date and time
	public static String headerText() {

		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
