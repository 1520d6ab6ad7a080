/**
 * Public mutable record of start and end offsets, rank, label, text and a flag.
 */
public class ItemDetails {
    public long startOffset;
    public long endOffset;
    public int rank;
    public String label = null;
    public String text = null;
    public boolean flagged;
}
