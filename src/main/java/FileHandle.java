import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileHandle {

	public RandomAccessFile file = null;

	public FileChannel channel = null;

	public FileHandle(String _str) {

		open(_str);
	}

	private void open(String _str) {

		try {

			file = new RandomAccessFile(_str, OPEN_MODE);

			channel = file.getChannel();
		}

		catch (Throwable thrown) {

			throw rethrow(thrown);
		}
	}

	private static final String OPEN_MODE = "r";

	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {

		throw (T) e;
	}
}
