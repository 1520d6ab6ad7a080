/*
 * Groups a ByteBuffer, null by default, with a long position and int length.
 */
import java.nio.ByteBuffer;

class BufferSlot {
    ByteBuffer buffer = null;
    long position;
    int length;
}
