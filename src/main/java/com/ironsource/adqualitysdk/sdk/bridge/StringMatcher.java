/*
 * Provides static string helpers: version comparison, regex extraction, a digits check, a length
 * check and suffix removal. Every regex result comes from findMatches, which the public extract
 * methods wrap; extractFirstMatch may first pass the pattern through addBoundaries. Patterns and
 * separators come from decryptString, which runs under StringLock.lock because its loop index
 * lives in the static StringLock.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class StringMatcher {

    /**
     * Strips characters matched by one decoded pattern, splits on another, skips equal leading
     * parts, then compares the first differing parts; for example parts [1,2,10] against [1,2,9]
     * give 1, and [1,2] against [1,2,0] give -1.
     */
    public static int compareVersions(String version1, String version2) {
        String[] split1 = version1.replaceAll(decryptString("", 7 - KeyEvent.keyCodeFromString("")).intern(), "").split(decryptString("", TextUtils.lastIndexOf("", '0', 0) + 3).intern());
        String[] split2 = version2.replaceAll(decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 7).intern(), "").split(decryptString("", 2 - KeyEvent.getDeadChar(0, 0)).intern());
        int i = 0;
        while (i < split1.length && i < split2.length && split1[i].equals(split2[i])) {
            i++;
        }
        if (i < split1.length && i < split2.length) {
            // Parts are compared as integers, so 10 ranks above 9; a non-numeric part throws
            // NumberFormatException.
            return Integer.signum(Integer.valueOf(split1[i]).compareTo(Integer.valueOf(split2[i])));
        }
        // Reached when one part list is a prefix of the other; the longer list ranks higher, and
        // equal lists give 0.
        return Integer.signum(split1.length - split2.length);
    }

    public static List<String> extractGroups(String input, String regex) {
        return findMatches(input, regex, false);
    }

    /**
     * Results are appended in pattern order, and duplicates across patterns are kept.
     */
    public static List<String> extractGroupsFromArray(String input, JSONArray array) {
        List<String> matches = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            matches.addAll(findMatches(input, array.optString(i), false));
        }
        return matches;
    }

    /**
     * Tries patterns in array order and returns the first non-null match, or null when none match
     * or the array is empty.
     */
    public static String extractFirstFromArray(String input, JSONArray array, boolean excludeZero) {
        for (int i = 0; i < array.length(); i++) {
            String match = extractFirstMatch(input, array.optString(i), excludeZero);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    public static String extractFirstMatch(String input, String regex, boolean nullable) {
        if (nullable) {
            regex = addBoundaries(regex);
        }
        List<String> matches = findMatches(input, regex, true);
        // A capture group that took no part in the match yields a null entry, so this can return
        // null even when a match was found.
        if (matches.size() > 0) {
            return matches.get(0);
        }
        return null;
    }

    /**
     * A pattern without groups yields each whole match; one with groups yields one entry per group
     * per match, so two groups matching twice give four entries. With firstOnly set, only the
     * first entry is returned.
     */
    private static List<String> findMatches(String input, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (firstOnly) {
                    return matches;
                }
            } else {
                // one entry per capture group
                for (int group = 1; group <= matcher.groupCount(); group++) {
                    matches.add(matcher.group(group));
                    if (firstOnly) {
                        return matches;
                    }
                }
            }
        }
        return matches;
    }

    public static String removeSuffix(String source, String suffix) {
        // Requires source to be at least as long as suffix, or substring throws; it does not check
        // that source ends with suffix.
        String substring = source.substring(0, source.length() - suffix.length());
        return substring;
    }

    public static boolean isDigitsOnly(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // String.matches needs the whole value to match, not just a part of it.
        return value.matches(decryptString("", 15 - (timeout < 0 ? -1 : (timeout == 0 ? 0 : 1))).intern());
    }

    public static boolean isNonEmptyWithinLimit(String value, int maxLength) {
        // True only for 1 to maxLength characters, so a maxLength below 1 always gives false.
        return !TextUtils.isEmpty(value) && value.length() > 0 && value.length() <= maxLength;
    }

    /**
     * Adds one decoded prefix unless the pattern already starts with one, and adds a suffix
     * likewise; a null or empty pattern is returned unchanged.
     */
    private static String addBoundaries(String regex) {
        if (!TextUtils.isEmpty(regex)) {
            if (!regex.startsWith(decryptString("", -TextUtils.indexOf("", '0')).intern())) {
                regex = new StringBuilder().append(decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8).intern()).append(regex).toString();
            }
            if (!regex.endsWith(decryptString("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
                regex = new StringBuilder().append(regex).append(decryptString("", TextUtils.getTrimmedLength("") + 7).intern()).toString();
            }
        }
        return regex;
    }

    // Decodes an encrypted string constant two chars at a time; the result is cut to the given length.
    private static String decryptString(String encrypted, int length) {
        // Reads characters in pairs, so the input length must be even; the output is cut to the
        // given length.
        char[] input = (char[]) (encrypted != null ? encrypted.toCharArray() : (encrypted));
        synchronized (StringLock.lock) {
            char[] result = new char[input.length];
            // The index is reset under the lock, since it is shared static state.
            StringLock.index = 0;
            char[] block = new char[2];
            while (StringLock.index < input.length) {
                block[0] = input[StringLock.index];
                block[1] = input[StringLock.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round = round + 1) {
                    block[1] = (char) (block[1] - ((((block[0] << 4) + keyA) ^ (block[0] + sum)) ^ ((block[0] >>> 5) + keyC)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + keyD) ^ (block[1] + sum)) ^ ((block[1] >>> 5) + keyB)));
                    sum = sum - 40503;
                }
                result[StringLock.index] = block[0];
                result[StringLock.index + 1] = block[1];
                StringLock.index = StringLock.index + 2;
            }
            return new String(result, 0, length);
        }
    }

    /**
     * The four keys feed every round of decryptString; changing any of them changes every decoded
     * pattern.
     */
    private static char keyA = 49975;

    private static char keyB = 55638;

    private static char keyC = 13984;

    private static char keyD = 60580;
}
