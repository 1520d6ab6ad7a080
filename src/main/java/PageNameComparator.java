import java.util.Comparator;

public class PageNameComparator implements Comparator {

	public String label = null;

	public String name = null;

	public long stamp;

	public int compare(Object o1, Object o2) {

		PageNameComparator a = (PageNameComparator) o1;

		PageNameComparator b = (PageNameComparator) o2;

		int order = a.name.compareToIgnoreCase(b.name);

		// with the global flag set only the names are compared
		if (SettingsBase.verbose) {

			return order;
		}

		if (order != 0) {

			return order;
		}

		return Long.compare(a.stamp, b.stamp);
	}

	@Override
	public boolean equals(Object o) {

		if (!(o instanceof PageNameComparator)) {

			return false;
		}

		PageNameComparator b = (PageNameComparator) o;

		boolean equal = stamp == b.stamp;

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

		return Long.hashCode(stamp);
	}
}
