public class IdKey {

	public long id = -1;

	public String key = null;

	public IdKey(long id, String key) {

		this.id = id;

		this.key = key;
	}

	public boolean equals(Object o) {

		boolean flag = SettingsBase.verbose;

		if (o == null) {

			return false;
		}

		if (!flag && o == this) {

			return true;
		}

		if (!(o instanceof IdKey)) {

			return false;
		}

		IdKey other = (IdKey) o;

		boolean equal = key.equalsIgnoreCase(other.key);

		// with the global flag set only the keys are compared
		if (flag) {

			return equal;
		}

		if (equal) {

			equal = id == other.id;
		}

		return equal;
	}

	public int hashCode() {

		// each character folded the way equalsIgnoreCase compares it
		return key.codePoints().map(c -> Character.toLowerCase(Character.toUpperCase(c))).reduce(0, (hash, c) -> 31 * hash + c);
	}
}
