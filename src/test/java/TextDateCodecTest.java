import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TextDateCodecTest {

	private static String base64(String text) {
		return Base64Codec.encode(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void formatsAStoredDate() {
		assertEquals("15-OCT-2024 10:20:20 ", TextDateCodec.formatCompactDate("787C0A0F0B1515"));
		assertNull(TextDateCodec.formatCompactDate("787C0D0F0B1515"));
		assertNull(TextDateCodec.formatCompactDate("787C0A0F0B15"));
	}

	@Test
	void movesATimestampIntoItsZone() {
		String text = TextDateCodec.formatDateWithZone("787C0A0F0B15150001E2401660");
		assertTrue(text.startsWith("15-OCT-2024 12:56:20.000123456 "), text);
		assertTrue(text.endsWith(" +02:36"), text);
		assertNull(TextDateCodec.formatDateWithZone("787C0A0F0B15150001E240233C"));
	}

	@Test
	void decodesStoredNumbers() {
		assertEquals("1134", TextDateCodec.decodeHexText("C20C23"));
		assertEquals("0.5012", TextDateCodec.decodeHexText("C0330D"));
		assertEquals("10001", TextDateCodec.decodeHexText("C3020102"));
		assertEquals("-6", TextDateCodec.decodeHexText("3E5F"));
		assertTrue(TextDateCodec.isNumeric("C20C23"));
		assertFalse(TextDateCodec.isNumeric("C20C2"));
	}

	@Test
	void decodesAndJudgesText() {
		assertTrue(TextDateCodec.setPrimaryCharset("UTF-8"));
		assertEquals("héllo", TextDateCodec.decodeWithPrimary(base64("héllo")));
		assertTrue(TextDateCodec.isValidText(base64("plain text")));
		assertTrue(TextDateCodec.isValidText(base64("中文文本")));
		assertFalse(TextDateCodec.setPrimaryCharset("x-no-such-charset"));
		assertEquals("中文", TextDateCodec.decodeWithPrimary(base64("中文")));
		assertTrue(TextDateCodec.checkText("readable text"));
		assertFalse(TextDateCodec.checkText("bell\u0007"));
	}
}
