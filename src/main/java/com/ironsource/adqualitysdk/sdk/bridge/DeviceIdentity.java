/*
 * Supplies a device identifier: getDeviceId returns a secure-settings string, and when that is
 * null it logs an error and falls back to a random UUID kept in app-private shared preferences.
 * Every settings name, preference file name, key and log text comes from decodeBuffer. report
 * passes straight to the debug log.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdentity {

    public static void report(String tag, String message) {
        Logger.logDebugMessage(tag, message);
    }

    private static void logSafely(String tag, String message) {
        Logger.logErrorDefault(tag, message);
    }

    public static String getDeviceId(Context context) {

        String androidId = Settings.Secure.getString(
                context.getApplicationContext().getContentResolver(),
                decodeBuffer((char) (Color.blue(0) + 58937), ViewConfiguration.getScrollDefaultDelay() >> 16,
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10).intern()
        );

        if (androidId == null) {
            logSafely(decodeBuffer((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (android.os.Process.myTid() >> 22) + 10,
                            33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()
                    , decodeBuffer((char) Color.red(0), 43 - Color.alpha(0),
                            46 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            // Only a null result falls back; an empty string is returned as it is.
            androidId = loadOrCreateId(context);
        }
        return androidId;
    }


    private static String loadOrCreateId(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        SharedPreferences prefs = context.getSharedPreferences(
                decodeBuffer((char) View.getDefaultSize(0, 0),
                        89 - (ViewConfiguration.getLongPressTimeout() >> 16), MotionEvent.axisFromString("") + 12).intern(), 0);

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String storedId = prefs.getString(
                decodeBuffer((char) ((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 50426), 100 - TextUtils.getOffsetAfter("", 0),
                        17 - TextUtils.lastIndexOf("", '0', 0)).intern(), null);

        // isEmpty covers both a missing key and a stored empty string; either makes a new UUID.
        if (TextUtils.isEmpty(storedId)) {
            storedId = UUID.randomUUID().toString();
            // commit finishes the write before returning, unlike apply.
            prefs.edit().putString(
                    decodeBuffer((char) (ExpandableListView.getPackedPositionChild(0L) + 50427),
                            100 - Color.green(0), 18 - TextUtils.indexOf("", "", 0, 0)).intern(),
                    storedId
            ).commit();
        }
        return storedId;
    }

    private static char[] cipherTable = new char[]{};
    private static long cipherKey = -7521007289698674187L;

    // Decodes a string from the XOR-obfuscated character table.
    private static String decodeBuffer(char key, int offset, int length){
        String result;
        // XorCipherState.index is a shared static, so the loop holds its lock.
        synchronized(XorCipherState.lock){
            char decoded[] = new char[length];
            // Char i is table[offset + i] XOR i * cipherKey XOR key, cut to 16 bits; offset +
            // length must stay within cipherTable.
            for(XorCipherState.index = 0; XorCipherState.index < length; XorCipherState.index++)
                decoded[XorCipherState.index] = (char)(int)(cipherTable[XorCipherState.index + offset] ^ XorCipherState.index * cipherKey ^ key);
            result = new String(decoded);
        }
        return result;
    }
}
