import java.util.Comparator;

public class PageNameComparator implements Comparator {

	public String label = null;

	public String name = null;

	public long stamp;

	public int compare(Object o1, Object o2) {

		boolean flag = SettingsBase.verbose;

		PageNameComparator u1 = (PageNameComparator) o1;

		PageNameComparator u2 = (PageNameComparator) o2;

		int base = u1.name.compareToIgnoreCase(u2.name);

		// with the global flag set only the names are compared
		if (flag) {

			return base;
		}

		if (base != 0) {

			return base;
		}

		base = (u1.stamp < u2.stamp ? -1 : (u1.stamp == u2.stamp ? 0 : 1));

		if (base < 0) {

			return -1;
		}

		return (u1.stamp > u2.stamp ? 1 : 0);
	}

	@Override
	public boolean equals(Object o1) {

		boolean flag = SettingsBase.verbose;

		if (!(o1 instanceof PageNameComparator)) {

			return false;
		}

		PageNameComparator u2 = (PageNameComparator) o1;

		int order = (stamp < u2.stamp ? -1 : (stamp == u2.stamp ? 0 : 1));

		// with the global flag set only the stamps are compared
		if (flag) {

			return order == 0;
		}

		boolean doubleCheck = order == 0;

		if (doubleCheck) {

			doubleCheck = name.equalsIgnoreCase(u2.name);
		}

		return doubleCheck;
	}

	public int hashCode() {

		return (int) (stamp ^ (stamp >>> 32));
	}
}
