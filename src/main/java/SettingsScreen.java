/**
 * Screen that runs BaseEngine setup and then installs a new HexBufferReader as its reader.
 */
public class SettingsScreen extends BaseEngine
{
  public SettingsScreen()
  {
    super();

    reader = new HexBufferReader();
  }
}
