import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class HexBufferReaderTest {

	private static HexBufferReader reader(ByteOrder order) {
		byte[] bytes = { (byte) 0xFF, 0x01, 0x02, (byte) 0xF0, 0x00, 0x00, (byte) 0x80, 'A', 'B', 0, 'C', 'D', 'E', 'F' };
		return new HexBufferReader(ByteBuffer.wrap(bytes).order(order));
	}

	@Test
	void readsUnsignedValuesInEitherOrder() {
		HexBufferReader little = reader(ByteOrder.LITTLE_ENDIAN);
		assertEquals(255, little.getUnsignedByte(0));
		assertEquals(0x01FF, little.getUnsignedShort(0));
		assertEquals(0xF002L, little.getUnsignedShort(2));
		assertEquals(0x800000F0L, little.getUnsignedInt(3));

		HexBufferReader big = reader(ByteOrder.BIG_ENDIAN);
		assertEquals(255, big.getUnsignedByte(0));
		assertEquals(0xFF01, big.getUnsignedShort(0));
		assertEquals(0x02F0, big.getUnsignedShort(2));
		assertEquals(0xF0000080L, big.getUnsignedInt(3));
	}

	@Test
	void readsAStringUpToZeroOrItsLength() {
		HexBufferReader reader = reader(ByteOrder.BIG_ENDIAN);
		assertEquals("AB", reader.getString(7, 6));
		assertEquals("CDE", reader.getString(10, 3));
	}
}
