/**
 * Groups query tuning values; all seven integer fields start at -1.
 */
public class QueryOptions {

    public int fetchSize = -1;
    public int offset = -1;
    public int limit = -1;
    public int timeout = -1;
    public int depth = -1;
    public int maxRows = -1;
    public int batchSize = -1;
    public String sortOrder = "";

}
