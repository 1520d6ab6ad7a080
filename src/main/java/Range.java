/**
 * Holds an integer low and high bound, both starting at -1.
 */
public class Range {

	public int low = -1;

	public int high = -1;

}
