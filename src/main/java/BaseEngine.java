import java.nio.ByteBuffer;

public class BaseEngine {

	protected HexBufferReader reader = null;

	protected boolean skipParsing = false;

	protected String targetName = null;

	protected int headerFlags;

	protected long payloadOffset;

	protected String checksumHex = null;

	protected long payloadSize;

	public void parse(String name, ByteBuffer block) {

		targetName = name;

		reader.setBuffer(block);

		configure();
	}

	// parses nothing by default
	protected void configure() {
	}
}
