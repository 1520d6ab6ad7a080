/*
 * Mutable scan counters, with marker starting at -1 and a pending list sized initially for five.
 */
import java.util.ArrayList;

class ScanState {

	int marker = -1;

	int count = 0;

	int first = 0;

	int depth = 0;

	int endOffset = 0;

	int dirCount = 0;

	int index = 0;

	int height = 0;

	int level = 0;

	int base = 0;

	ArrayList pending = new ArrayList<>(5);

}
