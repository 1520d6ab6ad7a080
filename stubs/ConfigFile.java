// Stand-in: the snapshot that the engine behind PageManager hands out. That engine is the
// rest of the program, which these sources don't hold; nothing reads a snapshot's members.
public class ConfigFile {
}
