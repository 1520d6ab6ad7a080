/**
 * Engine variant that installs a HexBufferReader and, in configure, fills header fields from fixed
 * reader offsets: headerFlags as an unsigned short, payloadOffset and payloadSize as unsigned
 * ints, checksumHex as a hex dword. Nothing is read when skipParsing is set. With Toggles.verbose
 * on, two log lines from the static initializer are printed first, the first ending with
 * targetName.
 */
public class SetupEngine extends BaseEngine {

	public SetupEngine() {

		reader = new HexBufferReader();
	}

	@Override
	protected void configure() {

		if (skipParsing) {

			return;
		}

		if (Toggles.verbose) {

			Console.log(LOG_TEXT[1] + targetName);

			Console.log(LOG_TEXT[0]);
		}

		headerFlags = reader.getUnsignedShort(52);

		payloadOffset = reader.getUnsignedInt(280);

		checksumHex = reader.getHexDword(96);

		payloadSize = reader.getUnsignedInt(244);
	}

	private static final String[] LOG_TEXT;

	static {

		String[] s = new String[2];

		int sl = s.length;

		s[--sl] = "";

		while (true) {

			char[] chars = s[sl].toCharArray();

			int pos = 0;

			for (int i = chars.length; pos < i; chars[pos] ^= (pos % 5 == 0 ? 15 : (pos % 5 == 1 ? 102
					: (pos % 5 == 2 ? 37 : (pos % 5 == 3 ? 103 : 100)))), pos++);

			s[sl] = (new String(chars)).intern();

			if (sl == 0) {

				break;
			}

			s[--sl] = "";
		}

		LOG_TEXT = s;
	}
}
