/**
 * Plain record of a slot's label, index, count, expiry and last-use time.
 */
public class SlotInfo {

	public String label = null;

	public long expires;

	public long lastUsed;

	public int index;

	public int count;
}
