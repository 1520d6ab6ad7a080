import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileLoggerTest {

	@TempDir
	Path dir;

	@Test
	void writesAfterTheHeaderLine() throws Exception {
		FileLogger logger = new FileLogger(dir.resolve("run").toString());
		logger.open();
		assertTrue(logger.writeLine("first"));
		assertTrue(logger.write("second"));
		logger.close();
		String text = Files.readString(dir.resolve("run" + Base64Codec.fileNameSuffix()));
		assertTrue(text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}firstsecond"), text);
	}

	@Test
	void refusesToWriteBeforeOpen() {
		FileLogger logger = new FileLogger(dir.resolve("run").toString());
		assertFalse(logger.write("data"));
		assertFalse(logger.writeLine("data"));
	}
}
