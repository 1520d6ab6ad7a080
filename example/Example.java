// The library's one short example: reads a data file's header, then decodes a stored DATE
// and a stored NUMBER given as hex digits.
public class Example {

	private static final String USAGE = "usage: Example <header file> <DATE as 14 hex digits> <NUMBER as hex digits>";

	public static void main(String[] args) {

		if (args.length != 3 || !args[1].matches("[0-9A-Fa-f]{14}") || !args[2].matches("([0-9A-Fa-f]{2})+")) {

			System.out.println(USAGE);

			return;
		}

		HeaderReader header = new HeaderReader();

		header.setFilePath(args[0]);

		if (!header.readHeader()) {

			System.out.println(USAGE);

			return;
		}

		System.out.println("big-endian:     " + header.isBigEndian());
		System.out.println("offset base:    " + header.getOffsetBase());
		System.out.println("data start:     " + header.getDataStart());
		System.out.println("table name:     " + header.getTableName());
		System.out.println("owner name:     " + header.getOwnerName());
		System.out.println("description:    " + header.getDescription());
		System.out.println("field count:    " + header.getFieldCount());
		System.out.println("row count:      " + header.getRowCount());
		System.out.println("modified stamp: " + header.getModifiedStamp());
		System.out.println("checksum:       " + header.getChecksum());

		System.out.println("DATE " + args[1] + ":   " + TextDateCodec.formatCompactDate(args[1]));
		System.out.println("NUMBER " + args[2] + ": " + TextDateCodec.decodeHexText(args[2]));
	}
}
