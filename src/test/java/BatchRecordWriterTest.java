import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BatchRecordWriterTest {

	private static final String URL = "jdbc:h2:mem:entries";
	private static final int OFFSET = 8;

	private Connection connection;
	private PreparedStatement insert;

	@BeforeEach
	void openDatabase() throws Exception {
		connection = DriverManager.getConnection(URL);
		connection.createStatement().execute("CREATE TABLE entries (owner INT, header_key BIGINT, first_field BIGINT, second_field BIGINT, "
				+ "entry_key BIGINT, entry_value BIGINT, entry_start BIGINT, entry_end BIGINT, entry_type INT, entry_name VARCHAR(48), note VARCHAR(16))");
		connection.setAutoCommit(false);
		insert = connection.prepareStatement("INSERT INTO entries VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
	}

	@AfterEach
	void closeDatabase() throws Exception {
		connection.createStatement().execute("DROP TABLE entries");
		connection.close();
	}

	// a block at OFFSET: marker byte, header key, the two fields, then 76-byte entries
	private BatchRecordWriter writer(int marker, int entries, int skipped) {
		int length = 68 + entries * 76;
		ByteBuffer block = ByteBuffer.allocate(OFFSET + length).order(ByteOrder.LITTLE_ENDIAN);
		block.put(OFFSET + 2, (byte) marker);
		block.putInt(OFFSET + 4, 0xF0000001);
		block.putInt(OFFSET + 52, 11);
		block.putInt(OFFSET + 60, 22);
		for (int i = 0; i < entries; i++) {
			int at = OFFSET + 68 + i * 76;
			block.putInt(at + 4, i == skipped ? 0 : 1);
			block.putInt(at + 8, 100 + i);
			block.putInt(at + 12, 200 + i);
			block.put(at + 16, ("NAME" + i).getBytes(StandardCharsets.US_ASCII));
			block.putInt(at + 64, 300 + i);
			block.putInt(at + 68, 400 + i);
			block.put(at + 72, (byte) 7);
		}
		BatchRecordWriter writer = new BatchRecordWriter(5, new HexBufferReader(block), connection, insert, length);
		writer.setOffset(OFFSET);
		return writer;
	}

	private int committedRows() throws Exception {
		try (Connection other = DriverManager.getConnection(URL)) {
			ResultSet rows = other.createStatement().executeQuery("SELECT COUNT(*) FROM entries");
			rows.next();
			return rows.getInt(1);
		}
	}

	@Test
	void writesOneRowForEachEntryWithAKey() throws Exception {
		assertTrue(writer(11, 3, 1).writeRecords());
		insert.executeBatch();
		connection.commit();
		ResultSet rows = connection.createStatement().executeQuery("SELECT * FROM entries ORDER BY entry_key");
		assertTrue(rows.next());
		assertEquals(5, rows.getInt(1));
		assertEquals(0xF0000001L, rows.getLong(2));
		assertEquals(11, rows.getLong(3));
		assertEquals(22, rows.getLong(4));
		assertEquals(100, rows.getLong(5));
		assertEquals(200, rows.getLong(6));
		assertEquals(300, rows.getLong(7));
		assertEquals(400, rows.getLong(8));
		assertEquals(7, rows.getInt(9));
		assertEquals("NAME0", rows.getString(10));
		assertNull(rows.getString(11));
		assertTrue(rows.next());
		assertEquals(102, rows.getLong(5));
		assertFalse(rows.next());
	}

	@Test
	void commitsByItselfPastThreeHundredRows() throws Exception {
		assertTrue(writer(11, 302, -1).writeRecords());
		assertEquals(301, committedRows());
		insert.executeBatch();
		connection.commit();
		assertEquals(302, committedRows());
	}

	@Test
	void reportsABatchTheDatabaseRefuses() throws Exception {
		connection.createStatement().execute("ALTER TABLE entries ADD CHECK (entry_key < 250)");
		assertFalse(writer(11, 302, -1).writeRecords());
	}

	@Test
	void refusesABlockOfAnotherKind() throws Exception {
		assertFalse(writer(10, 3, -1).writeRecords());
		insert.executeBatch();
		connection.commit();
		assertEquals(0, committedRows());
	}
}
