/*
 * Settings entry holding a title, a source and an untyped list of entries.
 */
import java.util.ArrayList;

public class TaggedListing extends SettingsBase {

	public String title = null;

	public String source = null;

	public ArrayList entries = null;
}
