import java.util.Comparator;

public class NameStampComparator implements Comparator {

	public String path = null;

	public String name = null;

	public long timestamp;

	public int compare(Object o1, Object o2) {

		boolean flag = SettingsBase.verbose;

		NameStampComparator a = (NameStampComparator) o1;

		NameStampComparator b = (NameStampComparator) o2;

		int lastResult = a.name.compareToIgnoreCase(b.name);

		// with the global flag set only the names are compared
		if (flag) {

			return lastResult;
		}

		if (lastResult != 0) {

			return lastResult;
		}

		lastResult = (a.timestamp < b.timestamp ? -1 : (a.timestamp == b.timestamp ? 0 : 1));

		if (lastResult < 0) {

			return -1;
		}

		return (a.timestamp > b.timestamp ? 1 : 0);
	}

	@Override
	public boolean equals(Object o1) {

		boolean flag = SettingsBase.verbose;

		if (!(o1 instanceof NameStampComparator)) {

			return false;
		}

		NameStampComparator b = (NameStampComparator) o1;

		int order = (timestamp < b.timestamp ? -1 : (timestamp == b.timestamp ? 0 : 1));

		// with the global flag set only the stamps are compared
		if (flag) {

			return order == 0;
		}

		boolean lastCheck = order == 0;

		if (lastCheck) {

			lastCheck = name.equalsIgnoreCase(b.name);
		}

		return lastCheck;
	}

	public int hashCode() {

		return (int) (timestamp ^ (timestamp >>> 32));
	}

	public String toString() {

		return TEXT_PARTS[1] + name + TEXT_PARTS[0] + timestamp;
	}

	private static final String[] TEXT_PARTS;

	static {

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
