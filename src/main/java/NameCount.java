/**
 * Pairs a name, null by default, with an integer count.
 */
class NameCount
{
  String name = null;
  int count;
}
