/*
 * Sends log lines onward with a decoded prefix joined to the caller's tag. Info messages go to
 * Logger and errors to ErrorReporter, with the message's hash code in hex as a key. decodeString
 * keeps its loop index and key in static DecryptState fields, so each decode holds that class's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AdLog {
  private static int counterA = 0;
  
  private static int counterB = 1;
  
  public static void logInfo(String tag, String message) {
    // The prefix is decoded and interned again on every call, then the caller's tag is appended,
    // so the tag always follows the prefix.
    Logger.logInfoFlagged(new StringBuilder(decodeString("\ucc5f\ud64f\uf862\u821f", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6673).intern()).append(tag).toString(), message);
    int j = counterB + 51;
    counterA = j % 128;
  }
  
  public static void logError(String tag, String message, Throwable error) {
    int j = counterA + 19;
    counterB = j % 128;
    reportError(tag, message, error);
    int m = counterA + 123;
    counterB = m % 128;
  }
  
  private static void reportError(String tag, String message, Throwable error) {
    // message.hashCode() runs before reporting, so a null message throws NullPointerException and
    // nothing is sent.
    ErrorReporter.logWithJson(new StringBuilder(decodeString("\ucc5f\ueaf3\u811a\ub824", 9901 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())
        .append(tag).toString(), message, Integer.toHexString(message.hashCode()), error, null, false);
    int j = counterB + 31;
    counterA = j % 128;
    switch (j % 2 != 0 ? 21 : 77) {
      case 21:
        // Odd counter values end in a NullPointerException
        try {
          ((AdLog)null).hashCode();
          throw null;
        } catch (Throwable throwable) {
          throw throwable;
        } 
    } 
  }
  
  private static long stringSeed = 4784469315141225484L;
  
  private static String decodeString(String encoded, int key) {
    char[] source = (encoded == null) ? null : encoded.toCharArray();
    String result;
    // index and key are static, so two threads decoding at once without this lock would overwrite
    // each other's position.
    synchronized (DecryptState.lock) {
      DecryptState.key = key;
      char[] decoded = new char[source.length];
      DecryptState.index = 0;
      while (DecryptState.index < source.length) {
        // The index term is zero at position 0, so the first char is XORed only with the seed; the
        // char cast keeps the low 16 bits. A null encoded string fails here on source.length.
        decoded[DecryptState.index] = (char)(int)(source[DecryptState.index] ^ DecryptState.index * DecryptState.key ^ stringSeed);
        DecryptState.index++;
      } 
      result = new String(decoded);
    } 
    return result;
  }
}
