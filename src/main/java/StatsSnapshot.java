/**
 * Holds a byte total, a miss count and a hit count, each starting at zero.
 */
public class StatsSnapshot {

	public long totalBytes;

	public long misses;

	public int hits;
}
