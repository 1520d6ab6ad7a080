import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileHandleTest {

	@TempDir
	Path dir;

	@Test
	void opensAnExistingFileAndThrowsOnAMissingOne() throws Exception {
		Path data = Files.write(dir.resolve("data.dbf"), new byte[1234]);
		FileHandle handle = new FileHandle(data.toString());
		assertEquals(1234, handle.channel.size());
		handle.file.close();
		assertThrows(FileNotFoundException.class, () -> new FileHandle(dir.resolve("missing").toString()));
	}
}
