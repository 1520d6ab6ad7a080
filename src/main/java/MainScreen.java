/**
 * Screen that runs BaseEngine setup and then installs a new HexBufferReader as its reader.
 */
public class MainScreen extends BaseEngine
{
  public MainScreen()
  {
    super();

    reader = new HexBufferReader();
  }
}
