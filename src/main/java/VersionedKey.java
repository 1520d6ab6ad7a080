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
    int cmp = java.util.Objects.equals(key, ((VersionedKey)o).key) ? 1 : 0;
    if (DebugFlags2.enabled)
    {
      return (cmp != 0);
    }
    else
    {
      if (cmp != 0)
      {
        cmp = revision < ((VersionedKey)o).revision ? -1 : revision == ((VersionedKey)o).revision ? 0 : 1;
        return (cmp == 0);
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
