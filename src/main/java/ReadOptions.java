/**
 * Read settings: buffer size starts at 8192, flags at 0, the rest at -1 or null.
 */
public class ReadOptions {

	public int bufferSize = 8192;
    public int flags = 0;
    public int maxEntries = -1;
    public long expiry = -1L;
    public long deadline = -1L;
    public String name = null;

}
