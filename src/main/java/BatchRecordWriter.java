/*
 * Turns a run of fixed-size entries in a byte buffer into rows of a prepared JDBC insert, executed
 * and committed in groups. The caller builds the writer with the reader, connection and prepared
 * statement, then sets the start offset with setOffset, and only then calls writeRecords.
 * writeRecords reads one header, then loops over the entries and binds the header values plus each
 * entry's values to the statement's eleven parameters. On failure, strings from MESSAGES supply
 * the console output.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Types;

class BatchRecordWriter extends DebugFlags2 {

   private int ownerId;
   private int offset;
   private HexBufferReader reader = null;
   private Connection connection = null;
   private PreparedStatement statement = null;
   /**
    * Total byte length of the region; writeRecords derives the number of entries from it.
    */
   private long dataLength;
   /**
    * Rows queued since the last executeBatch. It lives on the instance, so the count carries over
    * between calls to writeRecords.
    */
   private int batchCount = 0;
   private static final String[] MESSAGES;

   protected BatchRecordWriter(int ownerId, HexBufferReader reader, Connection connection, PreparedStatement statement, long dataLength) {
      this.ownerId = ownerId;
      this.reader = reader;
      this.connection = connection;
      this.statement = statement;
      this.dataLength = dataLength;
   }

   /**
    * Must be called before writeRecords, because every read there is relative to this offset.
    */
   protected void setOffset(int offset) {
      this.offset = offset;
   }

   /**
    * Returns true only if no entry threw while binding, batching, executing or committing. A wrong
    * header type returns false before any row is written.
    */
   protected boolean writeRecords() {
      boolean flag = DebugFlags2.enabled;
      long headerKey = this.reader.getUnsignedInt(this.offset + 4);
      int base = this.reader.getUnsignedByte(this.offset + 2);
      // With the flag off, the header byte at offset+2 must equal 11, and the entries then sit
      // relative to a base of 32. With the flag on, that byte itself is used as the base.
      if(!flag) {
         if(base != 11) {
            System.out.println(MESSAGES[3] + headerKey);
            return false;
         }

         base = 32;
      }

      long firstField = this.reader.getUnsignedInt(base + this.offset + 20);
      long secondField = this.reader.getUnsignedInt(base + this.offset + 28);
      // The first entry begins 36 bytes after the base; with offset 0 and base 32 that is byte 68.
      int position = base + this.offset + 36;
      // entries are 76 bytes each
      int entryCount = ((int)this.dataLength - 32 - 36) / 76;
      // For dataLength 1000 the count is (1000 - 68) / 76 = 12 entries, and the remaining 20 bytes
      // are ignored.
      int index = 0;
      boolean written = true;

      while(index++ < entryCount) {
         long entryKey = this.reader.getUnsignedInt(position + 4);
         // With the flag off, an entry whose word at +4 is zero is skipped without producing a
         // row. Otherwise the key is taken from +8 instead.
         if(!flag) {
            if(entryKey == 0L) {
               position += 76;
               continue;
            }

            entryKey = this.reader.getUnsignedInt(position + 8);
         }

         long entryValue = this.reader.getUnsignedInt(position + 12);
         String entryName = this.reader.getString(position + 16, 48);
         long entryStart = this.reader.getUnsignedInt(position + 64);
         long entryEnd = this.reader.getUnsignedInt(position + 68);
         int entryType = this.reader.getUnsignedByte(position + 72);
         // The position advances before the database calls, so a failing row does not make the
         // loop retry the same entry.
         position += 76;

         try {
            this.statement.setInt(1, this.ownerId);
            this.statement.setLong(2, headerKey);
            this.statement.setLong(3, firstField);
            this.statement.setLong(4, secondField);
            this.statement.setLong(5, entryKey);
            this.statement.setLong(6, entryValue);
            this.statement.setLong(7, entryStart);
            this.statement.setLong(8, entryEnd);
            this.statement.setInt(9, entryType);
            this.statement.setString(10, entryName);
            // The eleventh column is always bound to SQL NULL.
            this.statement.setNull(11, Types.VARCHAR);
            this.statement.addBatch();
            // the batch is executed and committed once more than 300 rows are queued
            int pending = this.batchCount + 1;
            if(!flag) {
               this.batchCount = pending;
               if(pending <= 300) {
                  continue;
               }

               // The 301st queued row triggers the flush, and the counter returns to zero, so each
               // flush sends 301 rows.
               pending = 0;
            }

            // With the flag on, every row is executed and committed at once, and the counter only
            // grows.
            this.batchCount = pending;
            this.statement.executeBatch();
            this.connection.commit();
         } catch (Exception e) {
            System.out.println(MESSAGES[2] + headerKey + MESSAGES[0] + firstField);
            System.out.println(MESSAGES[1] + e.getMessage());
            written = false;
            // With the flag off, the loop moves on to the next entry, so a bad row only turns the
            // result false; with the flag on, the loop stops here.
            if(flag) {
               break;
            }
         }
      }

      return written;
   }

   static  {
      // XOR-encoded messages
      String[] encoded = new String[]{"", "", "", ""};
      String[] decoded = new String[4];

      // Each character is XORed with a key chosen by its index modulo 5, so the five-value pattern
      // repeats along the string; intern stores the pooled copy.
      for(int item = 0; item < encoded.length; ++item) {
         char[] chars = encoded[item].toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int key;
            switch(index % 5) {
            case 0:
               key = 76;
               break;
            case 1:
               key = 57;
               break;
            case 2:
               key = 36;
               break;
            case 3:
               key = 2;
               break;
            default:
               key = 116;
            }

            chars[index] = (char)(chars[index] ^ key);
         }

         decoded[item] = new String(chars).intern();
      }

      MESSAGES = decoded;
   }
}
