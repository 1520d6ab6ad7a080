import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageManagerTest {

	@TempDir
	Path dir;

	private FileLogger primary;
	private FileLogger secondary;

	@BeforeEach
	void useTemporaryStores() {
		primary = PageManager.primaryStore;
		secondary = PageManager.secondaryStore;
		PageManager.primaryStore = new FileLogger(dir.resolve("primary").toString());
		PageManager.secondaryStore = new FileLogger(dir.resolve("secondary").toString());
		Toggles.verbose = true;
	}

	@AfterEach
	void restore() {
		PageManager.primaryStore = primary;
		PageManager.secondaryStore = secondary;
		Toggles.verbose = false;
	}

	private Path log(String name) {
		return dir.resolve(name + Base64Codec.fileNameSuffix());
	}

	@Test
	void opensBothStoresOnAnExistingFileAndSaveClosesThem() throws Exception {
		Path data = Files.writeString(dir.resolve("data.dbf"), "x");
		PageManager manager = new PageManager(data.toString());
		assertTrue(Files.exists(log("primary")));
		assertTrue(Files.exists(log("secondary")));
		assertTrue(PageManager.primaryStore.write("entry"));
		manager.save();
		assertTrue(Files.readString(log("primary")).endsWith("entry"));
		assertFalse(PageManager.primaryStore.write("after"));
		assertFalse(PageManager.secondaryStore.write("after"));
	}

	@Test
	void opensNothingOnAMissingFile() {
		PageManager manager = new PageManager(new String[] { dir.resolve("missing.dbf").toString() }, new int[] { 0 }, new int[] { 0 }, false);
		assertFalse(manager.isReady());
		assertFalse(Files.exists(log("primary")));
		assertFalse(PageManager.primaryStore.write("entry"));
	}

	@Test
	void findsAnAddedItem() {
		PageManager manager = new PageManager(dir.resolve("missing.dbf").toString());
		manager.addItem("alpha");
		manager.addItem("beta");
		assertTrue(manager.containsItem("alpha"));
		assertFalse(manager.containsItem("gamma"));
		assertEquals(List.of("alpha"), manager.search("lph"));
	}
}
