/**
 * Wraps an int code as a map key; equality and hash both use only that code.
 */
class CodeKey {

	int code;

	CodeKey(int code) {

		this.code = code;
	}

	public boolean equals(Object o) {

		return code == ((CodeKey) o).code;
	}

	public int hashCode() {

		return code;
	}
}
