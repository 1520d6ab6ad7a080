/*
 * Mutable query state: host, url and title strings, six untyped lists left null, a dirty flag, and
 * an int state starting at -1.
 */
import java.util.ArrayList;

public class QueryState {

	public String host = null;

	public String url = null;

	public String title = null;

	public ArrayList items = null;

	public ArrayList children = null;

	public boolean dirty = false;

	public ArrayList tags = null;

	public ArrayList queue = null;

	public ArrayList history = null;

	public ArrayList pending = null;

	public int state = -1;
}
