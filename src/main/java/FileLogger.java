/*
 * Appends text to a log file whose name joins stored string pieces, the configured path and a
 * suffix from Base64Codec. Call open first: it opens an appending writer and writes a header, and
 * if anything fails it clears the writer and marks the logger closed. write and writeLine return
 * true only when the underlying write finishes without an exception, and they try to write when
 * the logger is open or Base64Codec.flowFlag is nonzero. close ignores every error it meets.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class FileLogger 
{

  /**
   * The table is filled once at class load through decode, and its entries are picked by fixed
   * index.
   */
  private static final String[] strings = {
    decode(""), decode(""), decode(""), decode(""),
    decode(""), decode(""), decode(""), decode("")
  };
  private boolean open = false;
  private BufferedWriter writer;
  private String path;

  // Stored strings are XOR-masked with a repeating five-value key
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      // The mask cycles with the position: index 7 gives 7 % 5 = 2 and the third mask, and index 5
      // wraps back to case 0.
      switch (i % 5)
      {
        case 0:
          mask = 99;
          break;
        case 1:
          mask = 19;
          break;
        case 2:
          mask = 6;
          break;
        case 3:
          mask = 104;
          break;
        default:
          mask = 88;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }

  public void open()
  {
    open = true;
    String name = "";
    name += strings[3];
    name += path;
    name += Base64Codec.fileNameSuffix();
    name += strings[1];

    try 
    {
      File f = new File(name);
      // Passing true to FileWriter appends to an existing file instead of truncating it.
      writer = new BufferedWriter(new FileWriter(f, true));
      writer.write(strings[4] + Base64Codec.headerText() + strings[0]);
    } 
    catch (Exception e) 
    {
      // Clearing both makes write return false afterwards, unless flowFlag is nonzero.
      writer = null;
      open = false;
      System.err.println(strings[2]);
      e.printStackTrace();
    }
  }
  public FileLogger(String path) 
  {
    this.path = path;
  }

  public FileLogger() 
  {
    path = "";
  }

  public boolean writeLine(String ln)
  {
    boolean bSuccess = false;
    // If flowFlag is nonzero this runs even when open failed, and any exception from the write is
    // caught, so the method returns false.
    if (Base64Codec.flowFlag != 0 || open)
    {
      try 
      {
        writer.write(ln + strings[6]);
        bSuccess = true;
      } catch (Exception e) 
      {
        System.err.println(strings[7]);
        e.printStackTrace();
        bSuccess = false;
      }
    }
    return bSuccess;
  }

  public boolean write(String data)
  {
    boolean bSuccess = false;
    if (Base64Codec.flowFlag != 0 || open)
    {
      try 
      {
        writer.write(data);
        bSuccess = true;
      } 
      catch (Exception e) 
      {
        System.err.println(strings[5]);
        e.printStackTrace();
        bSuccess = false;
      }
    }
    return bSuccess;
  }

  public void close()
  {
    // This branch is checked before open and closes without an explicit flush.
    if (Base64Codec.flowFlag != 0)
    {
      try 
      {
        writer.close();
      } 
      catch (Exception e) 
      {
      }
    }
    else if (open) 
    {
      try 
      {
        writer.flush();
        writer.close();
      } 
      catch (Exception e) 
      {
      }
    }
  }
}
