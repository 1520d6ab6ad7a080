import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

// Stand-in: the engine behind PageManager, the rest of the program, which these sources
// don't hold. It keeps in memory what its calls hand it and answers from that alone.
public class AppFlags {

	private static MediaItem context = null;

	private ArrayList names = new ArrayList();
	private int[] indexes;
	private int[] lengths;
	private boolean option;
	private boolean open = false;
	private boolean enabled = false;
	private boolean dirty = false;
	private int mode = 0;
	private long timestamp = -1L;
	private ArrayList items = new ArrayList();
	private LinkedList tags = new LinkedList();
	// each record: { Long position, String key, String value, Boolean flag }
	private ArrayList records = new ArrayList();

	public AppFlags(String[] names, int[] indexes, int[] lengths, boolean option) {
		Collections.addAll(this.names, names);
		this.indexes = indexes;
		this.lengths = lengths;
		this.option = option;
		context = new MediaItem();
		context.setSourceInfo(getPath(), null, null, null);
		context.setTimestamp(System.currentTimeMillis());
	}

	public AppFlags(String path) {
		this(new String[] { path }, new int[0], new int[0], false);
	}

	public static MediaItem currentContext() { return context; }

	private void touch() {
		dirty = true;
		timestamp = System.currentTimeMillis();
	}

	public boolean isReady() {
		for (Object name : names) {
			if (!new File((String) name).isFile()) return false;
		}
		return !names.isEmpty();
	}

	// the path is the first name
	public String getPath() { return names.isEmpty() ? null : (String) names.get(0); }
	public String getLabel() { return names.isEmpty() ? null : new File(getPath()).getName(); }
	public void open(String path) { names.clear(); names.add(path); open = true; touch(); }
	public void start() { open = true; }
	public void close() { open = false; }
	public boolean isOpen() { return open; }

	public void addItem(String item) { items.add(item); touch(); }
	public void removeItem(String item) { items.remove(item); touch(); }
	public void deleteItem(String item) { items.removeAll(Collections.singleton(item)); touch(); }
	public boolean containsItem(String item) { return items.contains(item); }
	public ArrayList getAll() { return new ArrayList(items); }
	public void clearAll() { items.clear(); touch(); }
	public boolean hasData() { return !items.isEmpty(); }
	public String getText() { return String.join("\n", items); }
	public long getSize() { return items.size(); }

	public ArrayList search(String query) {
		ArrayList found = new ArrayList();
		for (Object item : items) {
			if (((String) item).contains(query)) found.add(item);
		}
		return found;
	}

	public void register(String name) { names.add(name); touch(); }
	public String[] getNames() { return (String[]) names.toArray(new String[0]); }

	public void setTag(String tag) { tags.clear(); tags.add(tag); touch(); }
	public void addTag(String tag) { tags.add(tag); touch(); }
	public void removeEntry(String entry) { tags.remove(entry); touch(); }
	public LinkedList getList() { return new LinkedList(tags); }

	public void writeRecord(long first, long second, int type, String name, String value, boolean flag, String[] keys, String[] values, String extra) {
		records.add(new Object[] { first, name, value, flag });
		touch();
	}

	public void writeMeta(long id, String first, String second) {
		records.add(new Object[] { id, first, second, false });
		touch();
	}

	public long getCount() { return records.size(); }

	public long[] getOffsets() {
		long[] offsets = new long[records.size()];
		for (int i = 0; i < offsets.length; i++) offsets[i] = (Long) ((Object[]) records.get(i))[0];
		return offsets;
	}

	private String[] column(int column) {
		String[] texts = new String[records.size()];
		for (int i = 0; i < texts.length; i++) texts[i] = (String) ((Object[]) records.get(i))[column];
		return texts;
	}

	public String[] listKeys() { return column(1); }
	public String[] listValues() { return column(2); }

	public ArrayList collect(boolean flag) {
		ArrayList keys = new ArrayList();
		for (Object record : records) {
			if (((Object[]) record)[3].equals(flag)) keys.add(((Object[]) record)[1]);
		}
		return keys;
	}

	// the records whose first number lies in [position, position + size)
	public ArrayList readRange(long position, int size) {
		ArrayList found = new ArrayList();
		for (Object record : records) {
			long at = (Long) ((Object[]) record)[0];
			if (at >= position && at < position + size) found.add(record);
		}
		return found;
	}

	public boolean isAt(long position, int size) { return !readRange(position, size).isEmpty(); }

	public String formatAt(long position, int size) {
		StringBuilder text = new StringBuilder();
		for (Object record : readRange(position, size)) {
			Object[] fields = (Object[]) record;
			text.append(fields[0]).append(' ').append(fields[1]).append('=').append(fields[2]).append('\n');
		}
		return text.toString();
	}

	public ArrayList findPairs(String first, String second) {
		ArrayList found = new ArrayList();
		for (Object record : records) {
			Object[] fields = (Object[]) record;
			if (first.equals(fields[1]) && second.equals(fields[2])) found.add(fields[0]);
		}
		return found;
	}

	public boolean checkPair(String first, String second) { return !findPairs(first, second).isEmpty(); }

	public String combine(String first, String second) { return first + second; }
	public String format(String first, String second) { return String.format(first, second); }
	public String joinPair(String first, String second) { return first + "=" + second; }
	public String joinThree(String first, String second, String third) { return first + " " + second + " " + third; }
	public String buildPath(String first, String second, String third) { return new File(new File(first, second), third).getPath(); }
	public String composeLists(String first, String second, ArrayList firstList, ArrayList secondList) { return first + firstList + second + secondList; }
	public String formatSize(long size) { return size + " bytes"; }
	public long computeOffset(long position, int size) { return position * size; }
	public boolean matches(String first, String second) { return first.matches(second); }

	public void setMode(int mode) { this.mode = mode; touch(); }
	public int getStatus() { return mode; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; touch(); }
	public boolean isDirty() { return dirty; }
	public long getTimestamp() { return timestamp; }
	public void save() { dirty = false; }
	public void commit() { dirty = false; }

	public void reset() {
		items.clear();
		tags.clear();
		records.clear();
		mode = 0;
		touch();
	}

	// nothing to do in memory
	public void sync() { }
	public void flush() { }
	public void refresh() { }
	public void rewind() { }

	public ConfigFile getSnapshot() { return new ConfigFile(); }
}
