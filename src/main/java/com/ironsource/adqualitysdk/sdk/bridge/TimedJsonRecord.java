package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedJsonRecord implements Comparable {

    private static char[] keyChars = {};
    private JsonSource source;

    public TimedJsonRecord(JsonSource source) {
        this.source = source;
    }

    public final synchronized JSONObject getJson() {
        return source.getJson();
    }

    public final synchronized void trimTo(int maxValues) {
        if (source.getJson() != null) {
            JsonArrays.trim(source.getJson(), maxValues, getRequiredKeys());
        }
    }

    private static List<String> getRequiredKeys() {
        return Arrays.asList(EventKeys.REQUIRED_KEY);
    }

    public final JsonSource getSource() {
        return source;
    }

    private long getTimestamp() {
        return getJson().optLong(decodeString("\u0001\u0001", new int[]{}, true).intern());
    }

    private long getPriority() {
        return getJson().optInt(decodeString("", new int[]{}, true).intern());
    }

    private String getIdentity() {
        return source.getId();
    }

    public final String getValue() {
        return getJson().optString(decodeString("", new int[]{}, false).intern());
    }

    public final String getOptionalValue() {
        return getJson().optString(decodeString("", new int[]{}, false).intern(), null);
    }

    public final void setValue(String value) {
        try {
            getJson().put(decodeString("", new int[]{}, false).intern(), value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final String toString() {
        return getJson().toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        return getIdentity().equals(((TimedJsonRecord) o).getIdentity());
    }

    @Override
    public final int hashCode() {
        return getIdentity() != null ? getIdentity().hashCode() : 0;
    }

    @Override
    public final int compareTo(Object o) {
        return compareByTime((TimedJsonRecord) o);
    }

    private int compareByTime(TimedJsonRecord o) {
        long thisTime = getTimestamp();
        long thatTime = o.getTimestamp();
        if (thisTime < thatTime) {
            return -1;
        }
        if (thisTime != thatTime) {
            return 1;
        }
        return comparePriority(o);
    }

    private int comparePriority(TimedJsonRecord o) {
        long thisPriority = getPriority();
        long thatPriority = o.getPriority();
        if (thisPriority < thatPriority) {
            return -1;
        }
        if (thisPriority == thatPriority) {
            return 0;
        }
        return 1;
    }

    // Decodes an obfuscated string literal from the shared key characters.
    private static String decodeString(String input, int[] keyParts, boolean flag) {
        try {
            byte[] bytes = (byte[]) (input != null ? input.getBytes("ISO-8859-1") : input);
            String result;
            synchronized (StringLock3.lock) {
                int partA = keyParts[0];
                int partB = keyParts[1];
                int partC = keyParts[2];
                int partD = keyParts[3];
                char[] alphabet = keyChars;
                char[] chars = new char[partB];
                System.arraycopy(alphabet, partA, chars, 0, partB);

                if (bytes != null) {
                    char[] tmp = new char[partB];
                    StringLock3.index = 0;
                    char lastSeed = 0;
                    while (StringLock3.index < partB) {
                        if (bytes[StringLock3.index] == 1) {
                            tmp[StringLock3.index] = (char) ((chars[StringLock3.index] << 1) + 1 - lastSeed);
                        } else {
                            tmp[StringLock3.index] = (char) ((chars[StringLock3.index] << 1) - lastSeed);
                        }
                        lastSeed = tmp[StringLock3.index];
                        StringLock3.index++;
                    }
                    chars = tmp;
                }
                if (partD > 0) {
                    char[] tmp = new char[partB];
                    System.arraycopy(chars, 0, tmp, 0, partB);
                    int head = partB - partD;
                    System.arraycopy(tmp, 0, chars, head, partD);
                    System.arraycopy(tmp, partD, chars, 0, head);
                }
                if (flag) {
                    char[] tmp = new char[partB];
                    StringLock3.index = 0;
                    while (StringLock3.index < partB) {
                        tmp[StringLock3.index] = chars[partB - StringLock3.index - 1];
                        StringLock3.index++;
                    }
                    chars = tmp;
                }
                if (partC > 0) {
                    StringLock3.index = 0;
                    while (StringLock3.index < partB) {
                        chars[StringLock3.index] = (char) (chars[StringLock3.index] - keyParts[2]);
                        StringLock3.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
