class ParseState {

	char delimiter;

	String text = null;
}
