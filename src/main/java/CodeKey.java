class CodeKey {

	int code;

	CodeKey(int _code) {

		code = _code;
	}

	public boolean equals(Object o) {

		{
			if (DebugFlags2.enabled) {

				return (code & 1) != 0;
			}
		}

		boolean outer = code == ((CodeKey) o).code;

		return outer;
	}

	public int hashCode() {

		int outer = code;

		return outer;
	}
}
