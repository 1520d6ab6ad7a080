public class FileTimes
{
	public long createTime;
	public long modifyTime;
	public long size;
	public int attributes;
	private static final String[] labels;

	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer(64);
		stringBuffer.append(labels[0]);
		stringBuffer.append(this.createTime);
		stringBuffer.append(labels[1]);
		stringBuffer.append(this.modifyTime);
		stringBuffer.append(labels[3]);
		stringBuffer.append(this.attributes);
		stringBuffer.append(labels[2]);
		stringBuffer.append(this.size);
		return stringBuffer.toString();
	}

	// Restores a string stored in XOR-encoded form.
	private static String decode(final String encoded) {
		final char[] charArray = encoded.toCharArray();
		for(int j = 0; j < charArray.length; ++j) {
			int key;
			switch(j % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 65;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 81;
					break;
			}
			charArray[j] = (char) (charArray[j] ^ key);
		}
		return new String(charArray).intern();
	}

	static {
		String[] labels_ = new String[4];
		labels_[0] = decode("");
		labels_[1] = decode("");
		labels_[2] = decode("");
		labels_[3] = decode("");
		labels = labels_;
	}
}
