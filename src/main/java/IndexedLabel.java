/**
 * Pairs an integer index with a label that starts as null.
 */
class IndexedLabel {
    int index;
    String label = null;

    IndexedLabel() { }
}
