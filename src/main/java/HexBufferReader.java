import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HexBufferReader
{
	private ByteBuffer buffer;
	private int size;
	private final static char[] HEX_DIGITS;
	public static int counter;
	private static final String[] labels;

	public HexBufferReader()
	{
		this.buffer = null;
		this.size = -1;
	}

	public HexBufferReader(final ByteBuffer byteBuffer) {
		this.buffer = byteBuffer;
		this.size = this.buffer.capacity();
	}

	public void setBuffer(final ByteBuffer byteBuffer) {
		this.buffer = byteBuffer;
		this.size = this.buffer.capacity();
	}

	public int getSize() {
		return this.size;
	}

	public ByteOrder getOrder() {
		try {
			if(Base64Codec.flag != 0 || this.buffer != null) {
				return this.buffer.order();
			}
			return null;
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}
	
	public int getUnsignedByte(final int index) {
		return this.buffer.get(index) & 0xFF;
	}

	public String getHexByte(final int index) {
		return formatHex(index, 1);
	}

	public int getUnsignedShort(final int index) {
		return this.buffer.getShort(index) & 0xFFFF;
	}

	public String getHexWord(final int index) {
		try {
			if(Base64Codec.flag == 0 && this.buffer.order() == ByteOrder.LITTLE_ENDIAN) {
				return formatSpacedHexReversed(index, 2);
			}
			return formatSpacedHex(index, 2);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	public long getUnsignedInt(final int index) {
		return (long) this.buffer.getInt(index) & 0xFFFFFFFFL;
	}

	public String getHexDword(final int index) {
		try {
			if(Base64Codec.flag == 0 && this.buffer.order() == ByteOrder.LITTLE_ENDIAN) {
				return formatSpacedHexReversed(index, 4);
			}
			return formatSpacedHex(index, 4);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}
	
	public int getByte(final int index) {
		return this.buffer.get(index);
	}

	public int getShort(final int index) {
		return this.buffer.getShort(index);
	}

	public String getHexWordReversed(final int index) {
		try {
			if(Base64Codec.flag == 0 && this.buffer.order() == ByteOrder.LITTLE_ENDIAN) {
				return formatSpacedHexReversed(index, 2);
			}
			return formatSpacedHex(index, 2);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	public String getHexOrdered(final int offset, final int length) {
		try {
			if(Base64Codec.flag == 0 && this.buffer.order() == ByteOrder.LITTLE_ENDIAN) {
				return formatSpacedHexReversed(offset, length);
			}
			return formatSpacedHex(offset, length);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	public String getSpacedHex(final int offset, final int length) {
		return formatSpacedHex(offset, length);
	}

	public String getHexUnspaced(final int offset, final int length) {
		return formatHex(offset, length);
	}

	public String getHexByOrder(final int offset, final int length) {
		try {
			if(Base64Codec.flag == 0 && this.buffer.order() == ByteOrder.LITTLE_ENDIAN) {
				return formatHexReversed(offset, length);
			}
			return formatHex(offset, length);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	private String formatSpacedHex(final int offset, final int length) {
		try {
			StringBuffer stringBuffer = ((length <= 4) ? new StringBuffer(16) : ((length <= 128) ? new StringBuffer(384) : ((length <= 256) ? new StringBuffer(768) : new StringBuffer(8192))));
			for(int i = 0, count = 0; i < length; ++i) {
				final int nextByte = this.buffer.get(offset + i);
				final int upper = nextByte >> 4 & 0xF;
				final int lower = nextByte & 0xF;
				stringBuffer.append(HexBufferReader.HEX_DIGITS[upper]);
				stringBuffer.append(HexBufferReader.HEX_DIGITS[lower]);
				stringBuffer.append(' ');
				if(Base64Codec.flag != 0) {
					break;
				}
				++count;
				if(count == 16) {
					stringBuffer.append(labels[1]);
					count = 0;
				}
			}
			return stringBuffer.toString().trim();
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	private String formatSpacedHexReversed(final int offset, final int length) {
		try {
			StringBuffer stringBuffer = ((length <= 4) ? new StringBuffer(16) : ((length <= 128) ? new StringBuffer(384) : ((length <= 256) ? new StringBuffer(768) : new StringBuffer(8192))));
			for(int i = offset + length - 1, count = 0; i >= offset; --i) {
				final int nextByte = this.buffer.get(i);
				final int upper = nextByte >> 4 & 0xF;
				final int lower = nextByte & 0xF;
				stringBuffer.append(HexBufferReader.HEX_DIGITS[upper]);
				stringBuffer.append(HexBufferReader.HEX_DIGITS[lower]);
				stringBuffer.append(' ');
				if(Base64Codec.flag != 0) {
					break;
				}
				++count;
				if(count == 16) {
					stringBuffer.append(labels[2]);
					count = 0;
				}
			}
			return stringBuffer.toString().trim();
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	public String getFlagString(final int index) {
		final StringBuffer stringBuffer = new StringBuffer(labels[0]);
		final int nextByte = (this.buffer.get(index) & 0xFF);
		try {
			if(Base64Codec.flag == 0) {
				if((nextByte & 0x80) > 0) {
					stringBuffer.setCharAt(0, 'K');
				}
				if((nextByte & 0x40) > 0) {
					stringBuffer.setCharAt(1, 'C');
				}
				if((nextByte & 0x20) > 0) {
					stringBuffer.setCharAt(2, 'H');
				}
				if((nextByte & 0x10) > 0) {
					stringBuffer.setCharAt(3, 'D');
				}
				if((nextByte & 0x8) > 0) {
					stringBuffer.setCharAt(4, 'F');
				}
				if((nextByte & 0x4) > 0) {
					stringBuffer.setCharAt(5, 'L');
				}
				if((nextByte & 0x2) > 0) {
					stringBuffer.setCharAt(6, 'P');
				}
				if((nextByte & 0x1) > 0) {
					stringBuffer.setCharAt(7, 'N');
				}
			} else if((nextByte & 0x80) > 0) {
				stringBuffer.setCharAt(7, 'N');
			}
			return stringBuffer.toString();
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	public String getString(final int offset, final int length) {
		final int end = offset + length - 1;
		final StringBuffer stringBuffer = new StringBuffer(length);
		for(int i = offset, nextByte = 0; i <= end; ++i) {
			nextByte = (this.buffer.get(i) & 0xFF);
			try {
				if(Base64Codec.flag != 0) {
					break;
				}
				if(nextByte != 0) {
					stringBuffer.append((char) nextByte);
				} else {
					break;
				}
			} catch(NumberFormatException numberFormatException) {
				throw numberFormatException;
			}
		}
		return stringBuffer.toString();
	}

	private String formatHex(final int offset, final int length) {
		final char[] hex = new char[length * 2];
		try {
			for(int i = 0, index = -1, nextByte = 0; i < length; ++i) {
				nextByte = (this.buffer.get(offset + i) & 0xFF);
				hex[++index] = HexBufferReader.HEX_DIGITS[nextByte >>> 4];
				hex[++index] = HexBufferReader.HEX_DIGITS[nextByte & 0xF];
				if(Base64Codec.flag != 0) {
					break;
				}
			}
			return new String(hex);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	private String formatHexReversed(final int offset, final int length) {
		final char[] hex = new char[length * 2];
		try {
			for(int i = offset + length - 1, index = -1, nextByte = 0; i >= offset; --i) {
				nextByte = (this.buffer.get(i) & 0xFF);
				hex[++index] = HexBufferReader.HEX_DIGITS[nextByte >>> 4];
				hex[++index] = HexBufferReader.HEX_DIGITS[nextByte & 0xF];
				if(Base64Codec.flag != 0) {
					break;
				}
			}
			return new String(hex);
		} catch(NumberFormatException numberFormatException) {
			throw numberFormatException;
		}
	}

	// Restores a string stored in XOR-encoded form.
	private static String decode(final String encoded) {
		final char[] charArray = encoded.toCharArray();
		for(int j = 0; j < charArray.length; ++j) {
			int key;
			switch(j % 5) {
				case 0:
					key = 101;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 61;
					break;
				default:
					key = 47;
					break;
			}
			charArray[j] = (char) (charArray[j] ^ key);
		}
		return new String(charArray).intern();
	}

	static {
		String[] labels_ = new String[3];
		labels_[0] = decode("");
		labels_[1] = decode("");
		labels_[2] = decode("");
		labels = labels_;
		HEX_DIGITS = decode("").toCharArray();
	}
}
