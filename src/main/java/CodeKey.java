class CodeKey {

	int code;

	CodeKey(int _code) {

		code = _code;
	}

	public boolean equals(Object o) {

		boolean outer = code == ((CodeKey) o).code;

		return outer;
	}

	public int hashCode() {

		int outer = code;

		return outer;
	}
}
