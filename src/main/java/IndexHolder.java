/**
 * Holds one public, mutable int index, which starts at -1.
 */
public class IndexHolder {

   public int index = -1;

}
