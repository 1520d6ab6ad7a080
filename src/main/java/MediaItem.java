/*
 * Holds one media item's metadata, source locations, titles, caption, label, a details record and
 * collection placement. Each grouped setter overwrites all of its fields at once, and each getter
 * returns the stored value. Fields start as null, -1 or false until their setter runs. Arrays and
 * lists are kept and returned by reference, not copied, so later changes the caller makes to them
 * show through the getters. The details object is created once, and setDetails changes it in
 * place.
 */
import java.util.ArrayList;

public class MediaItem {
    private String author = null;
    private String album = null;
    private String genre = null;
    private String[] tags = null;
    private String[] options = null;
    private String filePath = null;
    private String fileUrl = null;
    private String title = null;
    private String subtitle = null;
    private String caption = null;

    /**
     * Stays at -1 until setIndex is called.
     */
    private int index = -1;
    private String label = null;

    /**
     * Being final, this one object lives as long as the item, so a reference taken from getDetails
     * sees every later setDetails call.
     */
    private final ItemDetails details = new ItemDetails();

    private boolean enabled = false;

    // Collection/relationship
    private ArrayList items = null;
    /**
     * Raw list type, so callers must cast its elements when reading them.
     */
    private ArrayList children = null;
    private int position = -1;
    private boolean visible = false;
    private String hash = null;
    private String key = null;

    /**
     * Stays at -1 until setTimestamp is called.
     */
    private long timestamp = -1;

    /**
     * The field is static, so one value is shared by all instances.
     */
    public static int flowFlag;

    public void setSourceInfo(String filePath, String url,
                              String[] tags, String[] options) {
        // The caller's arrays are stored as given, and changes made to them later show through
        // getTags and getOptions.
        this.filePath = filePath;
        this.fileUrl = url;
        this.tags = tags;
        this.options = options;
    }

    public void setTitles(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }

    // Detail/description info 
    public void setDetails(long start, long end, int rank,
                            String label, String text, boolean flagged) {
        // All six values are written into the shared details object, replacing what it held
        // before.
        details.startOffset = start;
        details.endOffset = end;
        details.rank = rank;
        details.label = label;
        details.text = text;
        details.flagged = flagged;
    }

    /**
     * Returns the live object, not a snapshot.
     */
    public ItemDetails getDetails() { return details; }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() { return caption; }

    public void setIndex(int idx) { this.index = idx; }
    public int getIndex() { return index; }

    public void setMetadata(String author, String album, String genre) {
        this.author = author;
        this.album = album;
        this.genre = genre;
    }

    public String[] getTags() { return tags; }
    public String[] getOptions() { return options; }

    public String getAuthor() { return author; }
    public String getAlbum() { return album; }
    public String getGenre() { return genre; }

    public String getFilePath() { return filePath; }
    public String getFileUrl() { return fileUrl; }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() { return label; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Collection membership/structure 
    public void setCollection(ArrayList items, ArrayList children,
                              int position, boolean visible,
                              String hash, String key) {
        // Both lists are stored by reference, and getItems and getChildren hand back those same
        // lists.
        this.items = items;
        this.children = children;
        this.position = position;
        this.visible = visible;
        this.hash = hash;
        this.key = key;
    }

    public ArrayList getItems() { return items; }
    public ArrayList getChildren() { return children; }
    public int getPosition() { return position; }
    public boolean isVisible() { return visible; }
    public String getHash() { return hash; }
    public String getKey() { return key; }

    public void setTimestamp(long ts) { this.timestamp = ts; }
    public long getTimestamp() { return timestamp; }

    public MediaItem() {}
}
