/**
 * Integer point at the origin by default, with an optional label.
 */
public class LabeledPoint {
    public int x = 0;
    public int y = 0;
    public String label = null;
 
    public LabeledPoint() { }
}
