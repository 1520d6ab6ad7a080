/*
 * Wraps an AppFlags instance and forwards most calls to it unchanged, adding the opening and
 * closing of two shared FileLogger stores. Both stores are static and built once in the static
 * initializer, so every instance shares them. Each constructor may open them, and save closes them
 * after the engine saves. openCount and HexBufferReader.counter are also static and are read and
 * updated by the constructors, so the order in which managers are built decides whether the stores
 * get opened. The debug switches change static UserRecord.enabled and therefore affect every
 * instance.
 */
import java.util.ArrayList;
import java.util.LinkedList;

public class PageManager {

   /**
    * Assigned in both constructors; every delegating method below relies on it.
    */
   private AppFlags engine;
   
   public static FileLogger primaryStore;
   public static FileLogger secondaryStore;
   /**
    * Shared across instances. Only the array-based constructor increments it, and the path-based
    * constructor reads it.
    */
   public static int openCount = 0;
   private static final String STORE_NAME;

   static {
      // XOR-encoded name of the secondary store
      char[] chars = "".toCharArray();
      // Each character is XORed with a key chosen by its index modulo 5, a five-value pattern that
      // repeats along the string.
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 79;
            break;
         case 1:
            key = 85;
            break;
         case 2:
            key = 111;
            break;
         case 3:
            key = 124;
            break;
         default:
            key = 94;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      // The name must be decoded before the secondary store is created from it, which is why both
      // stores are built at the end of this block.
      STORE_NAME = new String(chars).intern();
      primaryStore = new FileLogger();
      secondaryStore = new FileLogger(STORE_NAME);
   }

   /**
    * When HexBufferReader.counter is zero, the stores open only if the engine is ready and
    * Toggles.verbose is true. When the counter is nonzero, the stores open whenever the engine is
    * ready, and openCount is incremented even if the engine is not ready.
    */
   public PageManager(String[] names, int[] indexes, int[] lengths, boolean option) {
      int counter = HexBufferReader.counter;
      this.engine = new AppFlags(names, indexes, lengths, option);

      boolean ready = this.engine.isReady();
      // For example, with counter 0, the engine ready and verbose false, ready becomes false, so
      // nothing is opened or counted.
      if(counter == 0) {
         if(!ready) {
            return;
         }

         ready = Toggles.verbose;
      }

      if(ready) {
         primaryStore.open();
         secondaryStore.open();
      }

      if(counter != 0) {
         ++openCount;
      }

   }

   /**
    * Applies the same opening rule as the other constructor but never changes openCount. Instead,
    * when openCount is already nonzero, it sets HexBufferReader.counter to one more than the value
    * read on entry; the early return, taken when the counter is zero and the engine is not ready,
    * skips that update.
    */
   public PageManager(String path) {
      int counter = HexBufferReader.counter;
      this.engine = new AppFlags(path);
      boolean ready = this.engine.isReady();
      if(counter == 0) {
         if(!ready) {
            return;
         }

         ready = Toggles.verbose;
      }

      if(ready) {
         primaryStore.open();
         secondaryStore.open();
      }

      // For example, with counter 2 and openCount 1, the counter becomes 3; with openCount 0 it
      // stays 2.
      if(openCount != 0) {
         HexBufferReader.counter = counter + 1;
      }
   }

   /**
    * From here on, methods pass their arguments to the engine and return its result unchanged,
    * except where noted.
    */
   public String getLabel() {
      return this.engine.getLabel();
   }

   public boolean isReady() {
      return this.engine.isReady();
   }

   public void addItem(String item) {
      this.engine.addItem(item);
   }

   public void removeItem(String item) {
      this.engine.removeItem(item);
   }

   public boolean containsItem(String item) {
      return this.engine.containsItem(item);
   }

   /**
    * The engine saves first, then both shared stores are closed, which also closes them for every
    * other PageManager.
    */
   public void save() {
      this.engine.save();
      primaryStore.close();
      secondaryStore.close();
   }

   public void open(String path) {
      this.engine.open(path);
   }

   public void reset() {
      this.engine.reset();
   }

   public String getText() {
      return this.engine.getText();
   }

   public boolean matches(String first, String second) {
      return this.engine.matches(first, second);
   }

   public void close() {
      this.engine.close();
   }

   public void start() {
      this.engine.start();
   }

   public ArrayList getAll() {
      return this.engine.getAll();
   }

   public String getPath() {
      return this.engine.getPath();
   }

   public ArrayList search(String query) {
      return this.engine.search(query);
   }

   public void register(String name) {
      this.engine.register(name);
   }

   public String combine(String first, String second) {
      return this.engine.combine(first, second);
   }

   public String format(String first, String second) {
      return this.engine.format(first, second);
   }

   public void clearAll() {
      this.engine.clearAll();
   }

   public void setMode(int mode) {
      this.engine.setMode(mode);
   }

   public String[] listKeys() {
      return this.engine.listKeys();
   }

   public ArrayList collect(boolean flag) {
      return this.engine.collect(flag);
   }

   public long computeOffset(long position, int size) {
      return this.engine.computeOffset(position, size);
   }

   public ArrayList readRange(long position, int size) {
      return this.engine.readRange(position, size);
   }

   public String[] getNames() {
      return this.engine.getNames();
   }

   public String[] listValues() {
      return this.engine.listValues();
   }

   public String formatSize(long size) {
      return this.engine.formatSize(size);
   }

   public void deleteItem(String item) {
      this.engine.deleteItem(item);
   }

   public ArrayList findPairs(String first, String second) {
      return this.engine.findPairs(first, second);
   }

   public void setTag(String tag) {
      this.engine.setTag(tag);
   }

   public String buildPath(String first, String second, String third) {
      return this.engine.buildPath(first, second, third);
   }

   public String joinThree(String first, String second, String third) {
      return this.engine.joinThree(first, second, third);
   }

   public void sync() {
      this.engine.sync();
   }

   public boolean isAt(long position, int size) {
      return this.engine.isAt(position, size);
   }

   /**
    * The arguments go to the engine in the same order, and nothing is checked here.
    */
   public void writeRecord(long first, long second, int type, String name, String value, boolean flag, String[] keys, String[] values, String extra) {
      this.engine.writeRecord(first, second, type, name, value, flag, keys, values, extra);
   }

   public long getCount() {
      return this.engine.getCount();
   }

   public String formatAt(long position, int size) {
      return this.engine.formatAt(position, size);
   }

   public String composeLists(String first, String second, ArrayList firstList, ArrayList secondList) {
      return this.engine.composeLists(first, second, firstList, secondList);
   }

   public String joinPair(String first, String second) {
      return this.engine.joinPair(first, second);
   }

   public void removeEntry(String entry) {
      this.engine.removeEntry(entry);
   }

   public void addTag(String tag) {
      this.engine.addTag(tag);
   }

   public void refresh() {
      this.engine.refresh();
   }

   public void rewind() {
      this.engine.rewind();
   }

   public void flush() {
      this.engine.flush();
   }

   public ConfigFile getSnapshot() {
      return this.engine.getSnapshot();
   }

   public void commit() {
      this.engine.commit();
   }

   /**
    * Reads a static context from AppFlags instead of going through this instance's engine.
    */
   public MediaItem getContext() {
      return AppFlags.currentContext();
   }

   public long getSize() {
      return this.engine.getSize();
   }

   public long getTimestamp() {
      return this.engine.getTimestamp();
   }

   public LinkedList getList() {
      return this.engine.getList();
   }

   public void setEnabled(boolean enabled) {
      this.engine.setEnabled(enabled);
   }

   public boolean isOpen() {
      return this.engine.isOpen();
   }

   public boolean checkPair(String first, String second) {
      return this.engine.checkPair(first, second);
   }

   /**
    * Changes a static flag, so the effect is program-wide rather than limited to this manager.
    */
   public void disableDebug() {
      UserRecord.enabled = false;
   }

   public void enableDebug() {
      UserRecord.enabled = true;
   }

   public int getStatus() {
      return this.engine.getStatus();
   }

   public boolean hasData() {
      return this.engine.hasData();
   }

   public boolean isDirty() {
      return this.engine.isDirty();
   }

   public long[] getOffsets() {
      return this.engine.getOffsets();
   }

   public void writeMeta(long id, String first, String second) {
      this.engine.writeMeta(id, first, second);
   }

}
