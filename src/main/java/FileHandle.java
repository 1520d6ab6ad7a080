/*
 * Opens a file read-only in the constructor and exposes both the RandomAccessFile and its
 * FileChannel as public fields. Any failure while opening is rethrown unchanged and unchecked.
 */
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileHandle {

	public RandomAccessFile file = null;

	public FileChannel channel = null;

	public FileHandle(String path) {

		open(path);
	}

	private void open(String path) {

		try {

			file = new RandomAccessFile(path, OPEN_MODE);

			channel = file.getChannel();
		}

		catch (Throwable thrown) {

			throw rethrow(thrown);
		}
	}

	private static final String OPEN_MODE = "r";

	/**
	 * The generic cast lets a checked exception escape without a throws clause; the return type
	 * lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {

		throw (T) e;
	}
}
