class CodeKey {

	int code;

	CodeKey(int code) {

		this.code = code;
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
