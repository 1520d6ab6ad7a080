import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class KeysAndComparatorsTest {

	private static NameStampComparator nameStamp(String name, long timestamp) {
		NameStampComparator item = new NameStampComparator();
		item.name = name;
		item.timestamp = timestamp;
		return item;
	}

	private static PageNameComparator page(String name, long stamp) {
		PageNameComparator item = new PageNameComparator();
		item.name = name;
		item.stamp = stamp;
		return item;
	}

	private static VersionedKey versioned(String key, long revision) {
		VersionedKey item = new VersionedKey();
		item.key = key;
		item.revision = revision;
		return item;
	}

	@Test
	void sortsByNameIgnoringCaseThenByStamp() {
		List<NameStampComparator> stamps = new ArrayList<>(Arrays.asList(nameStamp("beta", 1), nameStamp("Alpha", 5), nameStamp("alpha", 2)));
		stamps.sort(new NameStampComparator());
		assertEquals(Arrays.asList(2L, 5L, 1L), Arrays.asList(stamps.get(0).timestamp, stamps.get(1).timestamp, stamps.get(2).timestamp));

		List<PageNameComparator> pages = new ArrayList<>(Arrays.asList(page("beta", 1), page("Alpha", 5), page("alpha", 2)));
		pages.sort(new PageNameComparator());
		assertEquals(Arrays.asList(2L, 5L, 1L), Arrays.asList(pages.get(0).stamp, pages.get(1).stamp, pages.get(2).stamp));
	}

	@Test
	void equalOnlyWhenBothPartsMatch() {
		assertTrue(nameStamp("Alpha", 1).equals(nameStamp("alpha", 1)));
		assertFalse(nameStamp("alpha", 1).equals(nameStamp("beta", 1)));
		assertFalse(nameStamp("alpha", 1).equals(nameStamp("alpha", 2)));

		assertTrue(page("Alpha", 1).equals(page("alpha", 1)));
		assertFalse(page("alpha", 1).equals(page("beta", 1)));
		assertFalse(page("alpha", 1).equals(page("alpha", 2)));

		assertTrue(new IdKey(1, "Key").equals(new IdKey(1, "key")));
		assertFalse(new IdKey(1, "key").equals(new IdKey(1, "other")));
		assertFalse(new IdKey(1, "key").equals(new IdKey(2, "key")));

		assertTrue(new StampVersion(10, 1).equals(new StampVersion(10, 1)));
		assertFalse(new StampVersion(10, 1).equals(new StampVersion(11, 1)));
		assertFalse(new StampVersion(10, 1).equals(new StampVersion(10, 2)));

		assertTrue(versioned("key", 3).equals(versioned("key", 3)));
		assertFalse(versioned("key", 3).equals(versioned("other", 3)));
		assertFalse(versioned("key", 3).equals(versioned("key", 4)));

		assertTrue(new CodeKey(4).equals(new CodeKey(4)));
		assertFalse(new CodeKey(4).equals(new CodeKey(5)));

		assertFalse(versioned("key", 3).equals(null));
		assertFalse(versioned("key", 3).equals("key"));
		assertFalse(new VersionedKey().equals(versioned("key", 3)));
	}

	@Test
	void equalKeysHashAlike() {
		assertEquals(1, new HashSet<>(Arrays.asList(nameStamp("Alpha", 1), nameStamp("alpha", 1))).size());
		assertEquals(1, new HashSet<>(Arrays.asList(page("Alpha", 1), page("alpha", 1))).size());
		assertEquals(1, new HashSet<>(Arrays.asList(new IdKey(1, "Key"), new IdKey(1, "key"))).size());
		assertEquals(1, new HashSet<>(Arrays.asList(new IdKey(1, "A\u03A3"), new IdKey(1, "a\u03C3"))).size());
		assertEquals(1, new HashSet<>(Arrays.asList(versioned("key", 3), versioned("key", 3))).size());
	}

	@Test
	void comparesOnlyOnePartWhenVerbose() {
		SettingsBase.verbose = true;
		DebugFlags2.enabled = true;
		try {
			assertTrue(new IdKey(1, "key").equals(new IdKey(2, "KEY")));
			assertFalse(new IdKey(1, "key").equals(new IdKey(1, "other")));
			assertEquals(1, new HashSet<>(Arrays.asList(new IdKey(1, "key"), new IdKey(2, "key"))).size());
			assertFalse(new IdKey(1, "key").equals("key"));

			assertTrue(nameStamp("alpha", 1).equals(nameStamp("beta", 1)));
			assertFalse(nameStamp("alpha", 1).equals(nameStamp("alpha", 2)));
			assertFalse(nameStamp("alpha", 1).equals("alpha"));
			assertTrue(page("alpha", 1).equals(page("beta", 1)));
			assertFalse(page("alpha", 1).equals(page("alpha", 2)));
			assertFalse(page("alpha", 1).equals("alpha"));

			assertFalse(new StampVersion(10, 1).equals(new StampVersion(11, 1)));
			assertTrue(new StampVersion(10, 1).equals(new StampVersion(10, 1)));

			assertFalse(new CodeKey(3).equals(new CodeKey(5)));
			assertTrue(new CodeKey(4).equals(new CodeKey(4)));
		} finally {
			SettingsBase.verbose = false;
			DebugFlags2.enabled = false;
		}
	}
}
