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

		boolean outer = o instanceof StampVersion;

		if (!outer) {

			return false;
		}

		outer = (timestamp < ((StampVersion) o).timestamp ? -1
				: (timestamp == ((StampVersion) o).timestamp ? 0 : 1)) == 0;

		if (outer) {

			outer = version == ((StampVersion) o).version;
		}

		return outer;
	}

	public int hashCode() {

		return (int) (timestamp ^ (timestamp >>> 32)) + version;
	}
}
