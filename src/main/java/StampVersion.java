/**
 * Value pair of timestamp and version; equals needs both to match. When SettingsBase.verbose is
 * set, the null and identity shortcuts are skipped, but instanceof still rejects null. hashCode
 * folds the timestamp's two 32-bit halves together and adds the version.
 */
public class StampVersion {

	public long timestamp;

	public int version;

	public StampVersion(long timestamp, int version) {

		this.timestamp = timestamp;

		this.version = version;
	}

	public boolean equals(Object o) {

		boolean flag = SettingsBase.verbose;

		if (!flag && o == null) {

			return false;
		}

		if (!flag && o == this) {

			return true;
		}

		if (!(o instanceof StampVersion)) {

			return false;
		}

		boolean equal = timestamp == ((StampVersion) o).timestamp;

		if (equal) {

			equal = version == ((StampVersion) o).version;
		}

		return equal;
	}

	public int hashCode() {

		return (int) (timestamp ^ (timestamp >>> 32)) + version;
	}
}
