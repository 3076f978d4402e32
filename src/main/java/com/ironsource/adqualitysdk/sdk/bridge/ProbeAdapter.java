/*
 * Builds an adapter with an empty handler map and a name decoded from constants. Each overridden
 * method advances the shared counters sIndex and sSeed modulo 128, and the new value's parity
 * picks a branch, so outcomes depend on call order. decodeString rebuilds text from byteTable, or
 * shortTable when byteTable is null, under DecoderState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class ProbeAdapter extends AdapterBase {
	private static short[] shortTable;
	private static int sIndex = 0;
	private static int sSeed = 1;
	private static int sOffset = -938979683;
	private static int sShift = 109;
	private static int sKey = -1554082515;
	private static byte[] byteTable = new byte[]{(byte) 83, (byte) 81, (byte) -34, (byte) -39, (byte) 71, (byte) -31, 0};

	public ProbeAdapter(String name) {
		super(name);
	}

	@Override
	public final String decodeName() {
		int ignored = 2 % 2;
		// Odd counter selects the first argument set; both paths feed decodeString and intern the
		// result.
		int counter = sSeed + 91;
		sIndex = counter % 128;
		String decoded;
		switch (counter % 2 != 0 ? 23 : 10) {
			case 23:
				decoded = decodeString(1554082584 << TextUtils.getOffsetAfter("", 0), 11 >> KeyEvent.normalizeMetaState(1),
						(byte) (85 << ViewConfiguration.getScrollBarSize() + 25),
						(short) ((ViewConfiguration.getMaximumDrawingCacheSize() << 68) + 15),
						938979683 % KeyEvent.normalizeMetaState(1));
				break;
			default:
				decoded = decodeString(TextUtils.getOffsetAfter("", 0) + 1554082584, KeyEvent.normalizeMetaState(0) - 102,
						(byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 66),
						(short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 106),
						938979683 - KeyEvent.normalizeMetaState(0));
				break;
		}
		return decoded.intern();
	}

	@Override
	final Class findClass(String name) {
		int ignored = 2 % 2;
		// Only the second counter step's parity matters: odd makes the call on a null reference
		// throw, and that is rethrown; even returns null.
		int counter = sIndex + 119;
		sSeed = counter % 128;
		int parity = counter % 2;
		int next = sSeed + 79;
		sIndex = next % 128;
		switch (next % 2 != 0 ? 95 : 20) {
			case 95:
				try {
					((ProbeAdapter) null).superHashCode();
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			default:
				return null;
		}
	}

	/**
	 * No handlers are registered.
	 *
	 * @return - empty Map {}
	 */
	@Override
	final Map<String, Callback> getHandlers() {
		int ignored = 2 % 2;
		HashMap<String, Callback> map = new HashMap<>();
		int counter = sSeed + 123;
		sIndex = counter % 128;
		int parity = counter % 2;
		return map;
	}

	/**
	 * Does not check for any invalidness.
	 *
	 * @return - true
	 */
	@Override
	public final boolean isValid() {
		int ignored = 2 % 2;
		int counter = sIndex + 9;
		sSeed = counter % 128;
		int parity = counter % 2;
		// When this second counter value is odd, the integer division by zero throws
		// ArithmeticException before true is reached; otherwise true is returned.
		int next = sSeed + 7;
		sIndex = next % 128;
		switch (next % 2 != 0 ? 94 : 65) {
			case 94:
				try {
					int failing = 74 / 0;
					return true;
				} catch (Throwable e) {
					throw e;
				}
			default:
				return true;
		}
	}

	private static String decodeString(int firstChar, int lenWithDelta, byte charXor, short charAdd, int offset2) {
		String result;
		synchronized (DecoderState.decoderLock) {
			StringBuilder builder = new StringBuilder();
			int lenWithoutDelta = lenWithDelta + sShift;
			// A length of -1 means the real length is stored in the table itself
			boolean lengthInTable = lenWithoutDelta == -1;
			if (lengthInTable) {
				if (byteTable != null) {
					// The table entry at sOffset + offset2 holds the length, again shifted by
					// sShift, and the character data then starts one slot higher.
					lenWithoutDelta = (byte) (byteTable[sOffset + offset2] + sShift);
				} else {
					lenWithoutDelta = (short) (shortTable[sOffset + offset2] + sShift);
				}
			}
			// A length of zero or less yields an empty string.
			if (lenWithoutDelta > 0) {
				// For length 3, position starts at offset2 + sOffset + 1 and reads two entries
				// downward, the last at offset2 + sOffset.
				DecoderState.position = offset2 + lenWithoutDelta - 2 + sOffset + (lengthInTable ? 1 : 0);
				DecoderState.xorKey = charXor;
				DecoderState.current = (char) (firstChar + sKey);
				builder.append(DecoderState.current);
				DecoderState.previous = DecoderState.current;
				// Each later character is the previous one plus the table entry offset by charAdd,
				// narrowed to byte or short, then XORed with charXor.
				for (DecoderState.index = 1; DecoderState.index < lenWithoutDelta; DecoderState.index++) {
					if (byteTable != null) {
						DecoderState.current =
								(char) (DecoderState.previous + ((byte) (byteTable[DecoderState.position--] +
										charAdd) ^ DecoderState.xorKey));
					} else {
						DecoderState.current =
								(char) (DecoderState.previous + ((short) (shortTable[DecoderState.position--] +
										charAdd) ^ DecoderState.xorKey));
					}
					builder.append(DecoderState.current);
					DecoderState.previous = DecoderState.current;
				}
			}
			result = builder.toString();
		}
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
