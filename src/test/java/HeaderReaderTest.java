import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeaderReaderTest {

	@TempDir
	Path dir;

	private HeaderReader read(int marker, ByteOrder order) throws Exception {
		ByteBuffer block = ByteBuffer.allocate(256).order(order);
		block.put(0, (byte) marker);
		block.putInt(8, 0x80000010);
		block.putInt(12, 4096);
		block.put(72, "ORDERS".getBytes());
		block.put(104, "SCOTT".getBytes());
		block.put(136, "USERS".getBytes());
		block.putShort(218, (short) 7);
		block.putInt(220, 1500);
		block.putInt(228, 123456789);
		block.putInt(244, 8192);
		Path file = Files.write(dir.resolve("header" + marker), block.array());
		HeaderReader reader = new HeaderReader();
		reader.setFilePath(file.toString());
		return reader;
	}

	private void assertFields(HeaderReader reader) {
		assertEquals(16, reader.getOffsetBase());
		assertEquals(4096, reader.getDataStart());
		assertEquals("ORDERS", reader.getTableName());
		assertEquals("SCOTT", reader.getOwnerName());
		assertEquals("USERS", reader.getDescription());
		assertEquals(7, reader.getFieldCount());
		assertEquals(1500, reader.getRowCount());
		assertEquals(123456789, reader.getModifiedStamp());
		assertEquals(8192, reader.getChecksum());
	}

	@Test
	void readsBothByteOrders() throws Exception {
		HeaderReader little = read(1, ByteOrder.LITTLE_ENDIAN);
		assertTrue(little.readHeader());
		assertFalse(little.isBigEndian());
		assertFields(little);

		HeaderReader big = read(0, ByteOrder.BIG_ENDIAN);
		assertTrue(big.readHeader());
		assertTrue(big.isBigEndian());
		assertFields(big);
	}

	@Test
	void refusesAnUnknownOrderAndAMissingFile() throws Exception {
		assertFalse(read(2, ByteOrder.BIG_ENDIAN).readHeader());
		HeaderReader missing = new HeaderReader();
		missing.setFilePath(dir.resolve("missing").toString());
		assertFalse(missing.readHeader());
	}
}
