/*
 * Acts both as a record of path, name and timestamp and as a Comparator over such records. compare
 * orders by name ignoring case, breaking ties by timestamp unless SettingsBase.verbose is set.
 * equals matches by timestamp and then by name, and hashCode uses only the timestamp, so hashing
 * stays consistent with equals whichever way the flag is set.
 */
import java.util.Comparator;

public class NameStampComparator implements Comparator {

	public String path = null;

	public String name = null;

	public long timestamp;

	public int compare(Object o1, Object o2) {

		// Both arguments must be instances of this class, or these casts throw ClassCastException.
		NameStampComparator a = (NameStampComparator) o1;

		NameStampComparator b = (NameStampComparator) o2;

		int order = a.name.compareToIgnoreCase(b.name);

		// with the global flag set only the names are compared
		if (SettingsBase.verbose) {

			return order;
		}

		if (order != 0) {

			return order;
		}

		return Long.compare(a.timestamp, b.timestamp);
	}

	@Override
	public boolean equals(Object o) {

		if (!(o instanceof NameStampComparator)) {

			return false;
		}

		NameStampComparator b = (NameStampComparator) o;

		boolean equal = timestamp == b.timestamp;

		// with the global flag set only the stamps are compared
		if (SettingsBase.verbose) {

			return equal;
		}

		if (equal) {

			equal = name.equalsIgnoreCase(b.name);
		}

		return equal;
	}

	public int hashCode() {

		return Long.hashCode(timestamp);
	}

	public String toString() {

		// Text pieces come from TEXT_PARTS, with index 1 placed before the name and index 0 before
		// the timestamp.
		return TEXT_PARTS[1] + name + TEXT_PARTS[0] + timestamp;
	}

	private static final String[] TEXT_PARTS;

	static {

		// The loop fills the array from its last slot down to slot zero and then stops.
		String[] s = new String[2];

		int sl = s.length;

		s[--sl] = "";

		while (true) {

			char[] chars = s[sl].toCharArray();

			int pos = 0;

			for (int i = chars.length; pos < i; chars[pos] ^= (pos % 5 == 0 ? 127 : (pos % 5 == 1 ? 49
					: (pos % 5 == 2 ? 123 : (pos % 5 == 3 ? 25 : 121)))), pos++);

			s[sl] = (new String(chars)).intern();

			if (sl == 0) {

				break;
			}

			s[--sl] = "";
		}

		TEXT_PARTS = s;
	}
}
