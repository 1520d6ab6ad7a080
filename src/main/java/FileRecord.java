/**
 * Plain holder for a file's path, its int size and a long position.
 */
class FileRecord {

	int size;

	long position;

	String path = null;
}
