/*
 * Settings entry naming a folder and holding an untyped list of files.
 */
import java.util.ArrayList;

public class FolderEntry extends SettingsBase {

	public String folderName = null;

	public ArrayList files = null;
}
