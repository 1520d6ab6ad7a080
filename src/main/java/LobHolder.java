/*
 * Carries a binary and a character large object, plus a validity flag that starts true.
 */
import oracle.sql.BLOB;
import oracle.sql.CLOB;

public class LobHolder {

	public BLOB blobData = null;

	public CLOB clobData = null;

	public boolean valid = true;
}
