/**
 * Header values that start unset: every numeric field at -1, locked false and the other strings
 * null. defaultValue is taken from a constant built once by the static initializer, which XORs
 * each character with a mask cycling through five values by position. Constructing an instance
 * also increments DebugFlags.counter whenever RuntimeFlags.debugLevel is nonzero.
 */
public class HeaderRecord {

	public int encoding;

	public String contentType;

	public String defaultValue;

	public String owner;

	public long expiresAt;

	public int pageSize;

	public long sequence;

	public long createdAt;

	public long contentLength;

	public String etag;

	public String lastModified;

	public int retryCount;

	public boolean locked;

	public HeaderRecord() {

		encoding = -1;

		contentType = null;

		defaultValue = DEFAULT_VALUE_TEXT;

		owner = null;

		expiresAt = -1L;

		pageSize = -1;

		sequence = -1L;

		locked = false;

		lastModified = null;

		etag = null;

		contentLength = -1L;

		createdAt = -1L;

		retryCount = -1;

		if (RuntimeFlags.debugLevel != 0) {

			++DebugFlags.counter;
		}
	}

	private static final String DEFAULT_VALUE_TEXT;

	static {

		String s = "";

		int sl = s.length();

		char[] chars = s.toCharArray();

		int pos = 0;

		while (pos < sl) {

			char mask;

			int sv = pos % 5;

			switch (sv) {

				case 0:
					mask = 75;
					break;

				case 1:
					mask = 91;
					break;

				case 2:
					mask = 43;
					break;

				case 3:
					mask = 16;
					break;

				default:
					mask = 73;
					break;
			}

			chars[pos] ^= mask;

			if (++pos >= sl) {

				break;
			}
		}

		DEFAULT_VALUE_TEXT = (new String(chars)).intern();
	}
}
