package org.eldatia.mintlib;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** What the server last told: its clock (from each reply's Date header) and the cached values of a refresh. */
class GetNet {
    private static final HashMap<String, String> cache = new HashMap<>();
    private static long offset;

    static String getCached(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    static void putCached(Map<String, String> values) {
        synchronized (cache) {
            cache.putAll(values);
        }
    }

    static void setServerDate(String date) {
        if (date == null) return;
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            offset = format.parse(date).getTime() - System.currentTimeMillis();
        } catch (Exception ignored) {
        }
    }

    /** The server's time now, in milliseconds. */
    static long serverTime(Context context) {
        return System.currentTimeMillis() + offset;
    }
}
