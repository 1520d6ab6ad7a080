/**
 * Key-value record whose equals always needs equal keys, compared null-safely, and also equal
 * revisions unless DebugFlags2.enabled is set. hashCode uses only the key, so objects that are
 * equal always share a hash.
 */
public class VersionedKey 
{
  public long revision;
  public long timestamp;

  public String key = null;
  public String value = null;

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof VersionedKey))
    {
      return false;
    }
    boolean equal = java.util.Objects.equals(key, ((VersionedKey)o).key);
    if (DebugFlags2.enabled)
    {
      return equal;
    }
    else
    {
      if (equal)
      {
        return revision == ((VersionedKey)o).revision;
      }
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hashCode(key);
  }

  public VersionedKey()
  {
    super();
  }

}
