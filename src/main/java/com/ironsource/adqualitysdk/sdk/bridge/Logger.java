package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

@SuppressWarnings("PMD")
public final class Logger {

	/**
	 * @return ISAdQualityLogLevel
	 */
	private static ISAdQualityLogLevel getLogLevel() {
		return LogSettings.getInstance().getLevel();
	}

	/**
	 * @return boolean
	 */
	private static boolean isLogDisabled() {
		return LogSettings.getInstance().isDisabled();
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logError(final String event, final String message) {
		logErrorWithThrowable(event, message, null);
	}

	/**
	 * @param event     Tag
	 * @param message   Message content
	 * @param throwable throwable
	 */
	public static void logErrorWithThrowable(final String event, final String message, final Throwable throwable) {
		printError(event, event, message, throwable, true);
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logErrorDefault(final String event, final String message) {
		logErrorUnchecked(event, message, null);
	}

	/**
	 * @param event     Tag
	 * @param message   Message content
	 * @param throwable throwable
	 */
	public static void logErrorUnchecked(final String event, final String message, final Throwable throwable) {
		printError(event, event, message, throwable, false);
	}

	/**
	 * @param event         Tag
	 * @param message       Message content
	 * @param shouldLogging boolean
	 */
	@SuppressWarnings("BooleanParameter")
	public static void logErrorConditional(final String event, final String message, final boolean shouldLogging) {
		logErrorWithTag(event, event, message, shouldLogging);
	}

	/**
	 * @param event         Tag
	 * @param tag           Tag
	 * @param message       Message content
	 * @param shouldLogging boolean
	 */
	@SuppressWarnings("BooleanParameter")
	public static void logErrorWithTag(final String event, final String tag, final String message, final boolean shouldLogging) {
		printError(event, tag, message, null, shouldLogging);
	}

	/**
	 * @param event     Tag
	 * @param message   Message content
	 * @param throwable throwable
	 * @param isLog     check log situation
	 */
	@SuppressWarnings("BooleanParameter")
	public static void logErrorWithFlag(final String event, final String message, final Throwable throwable, final boolean isLog) {
		printError(event, event, message, throwable, isLog);
	}

	/**
	 * @param event         Tag
	 * @param tag           Tag
	 * @param message       Message content
	 * @param throwable     throwable
	 * @param shouldLogging boolean
	 */
	@SuppressWarnings("BooleanParameter")
	private static void printError(final String event, final String tag, final String message, final Throwable throwable, final boolean shouldLogging) {
		if (isLogDisabled()) {
			Log.e(formatTag(event), message, throwable);
			return;
		}

		if (shouldLogging) {
			if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
				Log.e(formatTag(tag), message, throwable);
			}
		}
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logInfo(final String event, final String message) {
		printInfo(event, event, message, true);
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logInfoFlagged(final String event, final String message) {
		printInfo(event, event, message, false);
	}

	/**
	 * @param event         Tag
	 * @param tag           Tag
	 * @param message       Message content
	 * @param shouldLogging boolean
	 */
	@SuppressWarnings("BooleanParameter")
	private static void printInfo(final String event, final String tag, final String message, final boolean shouldLogging) {
		if (isLogDisabled()) {
			Log.i(formatTag(event), message);
			return;
		}

		if (shouldLogging) {
			if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
				Log.i(formatTag(tag), message);
			}
		}
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logDebug(final String event, final String message) {
		printDebug(event, event, message, null);
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 * @param obj     Object that is being logged
	 */
	public static void logDebugWithObject(final String event, final String message, final Object obj) {
		printDebug(event, event, message, obj);
	}

	/**
	 * @param event   Tag
	 * @param tag     Tag
	 * @param message Message content
	 */
	private static void printDebug(final String event, final String tag, final String message, final Object obj) {
		printDebugLog(event, tag, message, obj, true);
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logDebugMessage(final String event, final String message) {
		logDebugUnchecked(event, message, null);
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 * @param obj     Object that is being logged
	 */
	public static void logDebugUnchecked(final String event, final String message, final Object obj) {
		printDebugLog(event, event, message, obj, false);
	}

	/**
	 * @param event         Tag
	 * @param tag           Tag
	 * @param message       Message content
	 * @param obj           Object that is being logged
	 * @param shouldLogging check log situation
	 */
	@SuppressWarnings("BooleanParameter")
	public static void printDebugLog(final String event, final String tag, String message, final Object obj, final boolean shouldLogging) {
		if (obj != null) {
			final StringBuilder builder = new StringBuilder();
			builder.append(message);
			builder.append(decryptString("", View.MeasureSpec.getSize(0)).intern());
			builder.append(String.valueOf(obj));
			message = builder.toString();
		}

		if (isLogDisabled()) {
			Log.d(formatTag(event), message);
			return;
		}

		if (shouldLogging) {
			if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
				Log.d(formatTag(tag), message);
			}
		}
	}

	/**
	 * @param event   Tag
	 * @param message Message content
	 */
	public static void logVerbose(final String event, final String message) {
		printVerbose(event, event, message);
	}

	/**
	 * @param event   Tag
	 * @param tag     Tag
	 * @param message Message content
	 */
	private static void printVerbose(final String event, final String tag, final String message) {
		if (isLogDisabled()) {
			Log.v(formatTag(event), message);
			return;
		}

		if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
			Log.v(formatTag(tag), message);
		}
	}

	/**
	 * Prefixes the given tag with the SDK log prefix.
	 *
	 * @param requestType - The tag to prefix
	 * @return The full log tag
	 */
	private static String formatTag(final String requestType) {
		final StringBuilder builder = new StringBuilder();
		builder.append(decryptString("", Color.blue(0)).intern());
		builder.append(requestType);
		return builder.toString();
	}

	private static long xorKey = 5550938884554185592L;

	/**
	 * Decodes an obfuscated string literal.
	 */
	private static String decryptString(final String key, final int size) {
		final char[] baseChars = key != null ? key.toCharArray() : null;
		final char[] decryptedKey;
		synchronized (DecodeHelper.lock) {
			decryptedKey = DecodeHelper.decodeChars(xorKey, baseChars, size);
			DecodeHelper.index = 4;
			while (DecodeHelper.index < decryptedKey.length) {
				DecodeHelper.offset = DecodeHelper.index - 4;
				decryptedKey[DecodeHelper.index] = (char) (decryptedKey[DecodeHelper.index] ^ decryptedKey[DecodeHelper.index % 4] ^ DecodeHelper.offset * xorKey);
				DecodeHelper.index++;
			}
			return new String(decryptedKey, 4, decryptedKey.length - 4);
		}
	}
}
