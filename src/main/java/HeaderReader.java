/*
 * Reads the fixed header at the start of a file and keeps its values for later lookups through the
 * getters. The caller sets the path, then calls readHeader. readHeader loads the first 4096 bytes,
 * picks the byte order from the first byte and wraps the buffer in a HexBufferReader. It then
 * pulls integers and three zero-terminated text fields from fixed offsets. Until a successful
 * read, the text getters return null and the numeric ones zero; failures are printed to the
 * console and reported as false.
 */
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class HeaderReader {

   private String filePath = null;
   /**
    * Set only by readHeader: true after a header with marker 0, false after marker 1 or before any
    * read.
    */
   private boolean bigEndian = false;
   private long dataStart;
   private long offsetBase;
   private String tableName = null;
   private String ownerName = null;
   private String description = null;
   private int fieldCount;
   private long rowCount;
   private long modifiedStamp;
   private long checksum;
   private static final String[] MESSAGES;

   public HeaderReader() {
      this.filePath = null;
   }

   public String getFilePath() {
      return this.filePath;
   }

   public void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   /**
    * Picks one of two decoded message strings according to the byte order found by the last header
    * read.
    */
   public String getEndianLabel() {
      if(this.bigEndian) {
         return MESSAGES[0];
      }

      return MESSAGES[1];
   }

   public boolean isBigEndian() {
      return this.bigEndian;
   }

   /**
    * Already reduced by 2147483648 in readHeader.
    */
   public long getOffsetBase() {
      return this.offsetBase;
   }

   public long getDataStart() {
      return this.dataStart;
   }

   public String getTableName() {
      return this.tableName;
   }

   public String getOwnerName() {
      return this.ownerName;
   }

   public String getDescription() {
      return this.description;
   }

   public int getFieldCount() {
      return this.fieldCount;
   }

   public long getRowCount() {
      return this.rowCount;
   }

   public long getModifiedStamp() {
      return this.modifiedStamp;
   }

   public long getChecksum() {
      return this.checksum;
   }

   /**
    * Needs filePath set first. Returns true once all fields are filled. Returns false for an
    * unknown order marker or for any I/O or parse exception, in which case the fields read before
    * the failure keep their new values.
    */
   protected boolean readHeader() {
      boolean flag = DebugFlags2.enabled;
      RandomAccessFile file = null;
      FileChannel channel = null;

      try {
         file = new RandomAccessFile(new File(this.filePath), "r");
         channel = file.getChannel();
         channel.position(0L);
         // Only the first 4096 bytes are read. Every offset used below lies inside that window,
         // the highest being the checksum at 244.
         ByteBuffer buffer = ByteBuffer.allocate(4096);
         buffer.clear();
         channel.read(buffer);
         // the first byte selects the byte order: 1 little-endian, 0 big-endian
         int marker = buffer.get(0) & 255;
         // With the debug flag on, only the low bit of the marker is reported, and no field is
         // stored.
         if(flag) {
            return (marker & 1) != 0;
         }

         if(marker == 1) {
            this.bigEndian = false;
            buffer.order(ByteOrder.LITTLE_ENDIAN);
         } else {
            // Any marker other than 0 or 1, for example 2, rejects the file.
            if(marker != 0) {
               System.out.println(MESSAGES[3] + this.filePath + MESSAGES[4]);
               return false;
            }

            this.bigEndian = true;
            buffer.order(ByteOrder.BIG_ENDIAN);
         }

         // The order is set on the buffer before it is wrapped, so the buffer carries it into the
         // reader.
         HexBufferReader reader = new HexBufferReader(buffer);
         this.dataStart = reader.getUnsignedInt(12);
         // The stored word is biased by 2^31: a raw value of 2147487744 gives an offset base of
         // 4096.
         this.offsetBase = reader.getUnsignedInt(8) - 2147483648L;
         int base = 32;
         StringBuffer text = new StringBuffer(base);
         int maxLength = 32;

         // Scans up to 32 bytes from byte 72 and stops at the first zero byte. Each byte becomes
         // one char, so values 128 to 255 map straight to U+0080 to U+00FF.
         for(int index = 0; index < maxLength; ++index) {
            int value = reader.getUnsignedByte(base + 40 + index);
            if(value == 0) {
               break;
            }

            text.append((char)value);
         }

         this.tableName = text.toString();
         // The builder is emptied so it can be reused for the next field.
         text.delete(0, text.length());

         // Same scan at byte 104 for the owner name, and below at byte 136 for the description.
         for(int index = 0; index < maxLength; ++index) {
            int value = reader.getUnsignedByte(base + 72 + index);
            if(value == 0) {
               break;
            }

            text.append((char)value);
         }

         this.ownerName = text.toString();
         text.delete(0, text.length());

         for(int index = 0; index < maxLength; ++index) {
            int value = reader.getUnsignedByte(base + 104 + index);
            if(value == 0) {
               break;
            }

            text.append((char)value);
         }

         this.description = text.toString();
         text.delete(0, text.length());
         // These land at bytes 218, 220, 228 and 244 from the start of the file. The field count
         // is two bytes wide and the other three values are four bytes wide.
         this.fieldCount = reader.getUnsignedShort(base + 154 + 32);
         this.rowCount = reader.getUnsignedInt(base + 156 + 32);
         this.modifiedStamp = reader.getUnsignedInt(base + 164 + 32);
         this.checksum = reader.getUnsignedInt(base + 180 + 32);
         return true;
      } catch (Exception e) {
         System.out.println(MESSAGES[2]);
         System.out.println(e.getMessage());
         return false;
      } finally {
         // Close errors are ignored, including the one raised when opening failed and the channel
         // or file is still null.
         try {
            channel.close();
            file.close();
         } catch (Exception e) {
            ;
         }

      }
   }

   static  {
      // XOR-encoded messages
      String[] encoded = new String[]{"", "", "", "", ""};
      String[] decoded = new String[5];

      for(int item = 0; item < encoded.length; ++item) {
         char[] chars = encoded[item].toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int key;
            switch(index % 5) {
            case 0:
               key = 6;
               break;
            case 1:
               key = 11;
               break;
            case 2:
               key = 122;
               break;
            case 3:
               key = 84;
               break;
            default:
               key = 30;
            }

            chars[index] = (char)(chars[index] ^ key);
         }

         decoded[item] = new String(chars).intern();
      }

      MESSAGES = decoded;
   }
}
