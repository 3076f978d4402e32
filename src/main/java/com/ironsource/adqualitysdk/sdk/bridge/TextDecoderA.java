package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

public final class TextDecoderA extends AdapterBase {
    private static int stepA = 0;
    private static int stepB = 1;

    public TextDecoderA(final String adapterVersion) {
        super(adapterVersion);
    }

    @Override
    public final String getKey() {
        int gidForName = 2 % 2;
        int step2A = stepA + 13;
        stepB = step2A % 128;
        int step2B = step2A % 2;
        String decodeString = decodeString(true, ExpandableListView.getPackedPositionGroup(0L) + 185, (android.os.Process.myTid() >> 22) + 2, 7 - TextUtils.getOffsetAfter("", 0), "\b\uffff\ufffe\uffff\u0006\ufffc\ufffb").intern();
        int step3A = stepB;
        int step3B = step3A + 23;
        stepA = step3B % 128;
        switch (step3B % 2 == 0 ? 1 : 0) {
            case 1:
                return decodeString;
            default:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    final Class loadClass(final String str) {
        int gidForName = 2 % 2;
        int step2A = stepB;
        int step2B = step2A + 35;
        stepA = step2B % 128;
        int step2C = step2B % 2;
        int step3A = stepA + 123;
        stepB = step3A % 128;
        switch (step3A % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.Callback> getOptions() {
        int gidForName = 2 % 2;
        Map<String, AdapterBase.Callback> hashMap = new HashMap<String, AdapterBase.Callback>();
        int step2A = stepA;
        int step2B = step2A + 49;
        stepB = step2B % 128;
        int i = step2B % 2;
        return hashMap;
    }

    @Override
    public final boolean isValid() {
        int step2A = stepA;
        int step2B = (2 % 2) + step2A + 45;
        stepB = step2B % 128;
        int step3A = step2B % 2;
        boolean booleanValue = Boolean.valueOf(true).booleanValue();
        switch (step3A == 0 ? 1 : 0) {
            case 1:
                booleanValue = false;
                break;
            default:
                break;
        }
        int step4A = stepA + 17;
        stepB = step4A % 128;
        int i = step4A % 2;
        return booleanValue;
    }

    @Override
    public final boolean isSupported() {
        boolean booleanValue;
        int gidForName = 2 % 2;
        int step2A = stepB;
        int step2B = step2A + 101;
        stepA = step2B % 128;
        switch (step2B % 2 != 0 ? 55 : 26) {
            case 55:
                booleanValue = false;
                break;
            default:
                booleanValue = true;
                break;
        }
        int step3B = stepB;
        int step3A = 71 + step3B;
        stepA = step3A % 128;
        int i = step3A % 2;
        return booleanValue;
    }

    private static int charOffset = 115;

    // Shifts each char, rotates the buffer left by mod and optionally reverses it.
    private static String decodeString(boolean countdown, int delta, int mod, int size, String str) {
        char[] charArray = (str != null) ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] buffer = new char[size];
            DecodeState.index = 0;
            while (DecodeState.index < size) {
                DecodeState.current = charArray[DecodeState.index];
                buffer[DecodeState.index] = (char) (DecodeState.current + delta);
                buffer[DecodeState.index] = (char) (buffer[DecodeState.index] - charOffset);
                DecodeState.index++;
            }           
            if (mod > 0) {
                DecodeState.shift = mod;
                char[] copy = new char[size];
                System.arraycopy(buffer, 0, copy, 0, size);
                System.arraycopy(copy, 0, buffer, size - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, buffer, 0, size - DecodeState.shift);
            }          
            if (countdown) {
                char[] reversed = new char[size];
                DecodeState.index = 0;
                while (DecodeState.index < size) {
                    reversed[DecodeState.index] = buffer[(size - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                buffer = reversed;
            }
            return new String(buffer);
        }
    }
}
