package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * Utility that forwards error log messages to the
 * registered {@link AdEventDispatcher} callback **and** to local Logger as necessary.
 * <p>
 * reportError's expected args:
 * {@code [0] String message, [1] Throwable error, [2] (optional) JSONObject extra or Boolean shouldLog,
 * [3] (optional) Boolean shouldLog}.
 */
public final class ErrorReporter extends BaseCommandHandler {

    public static Object reportError(final Environment environment, final List<Object> args) {
        String logMessage = getArg(args, 0, String.class);
        String internalTag = new StringBuilder().append(environment.getName()).append(decodeLiteral("", KeyEvent.getDeadChar(0, 0) + 3137).intern()).append(Integer.toHexString(logMessage.hashCode())).toString();
        Throwable error = getArg(args, 1, Throwable.class);

        if (args.size() > 2) {
            JSONObject logJson = null;
            boolean shouldLog = false;
            if (hasArg(args, 2, JSONObject.class)) {
                logJson = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && hasArg(args, 3, Boolean.class)) {
                    shouldLog = getArg(args, 3, Boolean.class);
                }
            } else if (hasArg(args, 2, Boolean.class)) {
                shouldLog = getArg(args, 2, Boolean.class);
            }
            ErrorReporter.logWithJson(environment.getName(), logMessage, internalTag, error, logJson, shouldLog);
        } else {
            ErrorReporter.logWithJson(environment.getName(), logMessage, internalTag, error, null, false);
        }
        return null;
    }

    private static String decodeLiteral(String encrypted, int key) {
        char[] buf = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            final char[] chars = new char[buf.length];
            XorKeyState.index = (int) 0;
            while (XorKeyState.index < buf.length) {
                chars[XorKeyState.index] = (char) (buf[XorKeyState.index] ^ (long) (XorKeyState.index * XorKeyState.key) ^ xorKey);
                XorKeyState.index = (int) XorKeyState.index + 1;
            }
            return new String(chars);
        }
    }

    private static long xorKey = 4918786713834926647L;


	private static WeakReference<AdEventDispatcher> callbackRef;

	public static void setCallback(AdEventDispatcher cbk) {
		callbackRef = new WeakReference<>(cbk);
	}

	public static Throwable getRootCause(Throwable throwable) {
		while (throwable.getCause() != null) {
			throwable = throwable.getCause();
		}
		return throwable;
	}

	/**
	 * Log the error locally and forward it to the registered callback
	 *
	 * @param tag message tag
	 * @param message the exception message
	 * @param throwable the exception
	 * @param logStackSeparately if true the message and the exception are logged separately
	 */
	public static void logError(String tag, String message, Throwable throwable, boolean logStackSeparately) {
		try {
			logWithStack(tag, message, throwable, logStackSeparately,
					false);
		} catch (Throwable ignored) {
		}
	}

	public static void logWithStack(String tag, String message, Throwable throwable, boolean logStackSeparately, boolean hasIntegrationError) {
		try {
			logWithFlags(tag, message, throwable, logStackSeparately, hasIntegrationError,
                    false);
		} catch (Throwable ignored) {
		}
	}

	public static void logWithFlags(String tag, String message, Throwable throwable, boolean logStackSeparately, boolean hasIntegrationError, boolean shouldLog) {
		try {
			if (!logStackSeparately) {
				Logger.logErrorWithFlag(tag, message, throwable, shouldLog);
			} else {
				Logger.logErrorConditional(tag, message, shouldLog);
				if (throwable != null) {
                    Logger.logErrorWithFlag(tag, decodeChars("", new int[]{}, false).intern(), throwable, shouldLog);
                }
			}
			deliver(tag, message, new StringBuilder().append(decodeChars("", new int[]{}, true).intern())
                    .append(tag).toString(), throwable, null,
                    false, hasIntegrationError, shouldLog);
		} catch (Throwable ignored) {
		}
	}

	public static void logWithJson(String tag, String message, String detailedMessage, Throwable throwable, JSONObject errorDetails, boolean shouldLog) {
		try {
			deliver(tag, message, detailedMessage, throwable, errorDetails, true, false, shouldLog);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Forward the given problem to the registered callback without local logging
	 *
	 * @param tag message tag
	 * @param mess the exception message
	 * @param milestones the associated milestone text
	 * @param th the exception
	 */
	public static void logException(String tag, String mess, String milestones, Throwable th) {
		try {
			logMessage(tag, mess, milestones, th, false);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Forward the given problem to the registered callback without local logging
	 *
	 * @param tag          message tag
	 * @param mess         the exception message
	 * @param milestones   the associated milestone text
	 * @param th           the exception
	 * @param hasIntegrationError unused
	 */
	private static void logMessage(String tag, String mess, String milestones, Throwable th, boolean hasIntegrationError) {
		try {
			deliver(tag, mess, milestones, th, null, false, false, false);
		} catch (Throwable ignored) {
		}
	}

	private static void deliver(String tag, String messNoDetails, String detailedMess, Throwable th, JSONObject errorDetails, boolean logLocally,
                                boolean hasIntegrationError, boolean shouldLog) {
		if (logLocally) {
			try {
				detailedMess = new StringBuilder().append(detailedMess).append(decodeChars("", new int[0], false).intern()).append(tag).toString();
				Logger.logErrorWithFlag(tag, new StringBuilder().append(messNoDetails).append(decodeChars(null, new int[0], true).intern())
                        .append(detailedMess).append(decodeChars("", new int[0], false).intern()).toString(), th, shouldLog);
			} catch (Throwable ignored) {
				return;
			}
		}
		try {
			AdEventDispatcher cb = callbackRef.get();
			if (cb != null) {
				cb.sendAdData(tag, messNoDetails, detailedMess, Log.getStackTraceString(th), errorDetails, hasIntegrationError);
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Report a non-fatal error that has no java exception
	 *
	 * @param tag message tag
	 * @param message the exception message
	 * @param milestones the associated milestone text; nothing is reported when empty
	 * @param errorDetails additional error details, may be null
	 */
	public static void logText(String tag, String message, String milestones, String errorDetails) {
		try {
			logTextInternal(tag, message, milestones, errorDetails);
		} catch (Throwable ignored) {
		}
	}

	private static void logTextInternal(String tag, String message, String milestones, String errorDetails) {
		try {
			if (!TextUtils.isEmpty(milestones)) {
				String errorDetailsInternal = new StringBuilder().append(milestones).append(decodeChars("", new int[0], false).intern()).append(tag).toString();
				Logger.logErrorConditional(tag, new StringBuilder().append(decodeChars("", new int[0], true).intern())
                        .append(errorDetailsInternal)
                        .append(decodeChars("", new int[0], false).intern()).toString(), false);
				Logger.logErrorConditional(tag, new StringBuilder().append(message)
                        .append(errorDetails != null ?
                                new StringBuilder().append(decodeChars("", new int[0], false).intern()).append(errorDetails).toString() :
                                "").toString(), false);

				AdEventDispatcher cb = callbackRef.get();
				if (cb != null) {
					cb.reportAdSimple(tag, message, errorDetailsInternal, errorDetails);
				}
			}
		} catch (Throwable ignored) {
		}
	}

	private static char[] charTable = new char[]{};

	// Decodes an encoded string taken from charTable
	private static String decodeChars(final String str, final int[] idxLengths, boolean reverse) throws UnsupportedEncodingException {
		char[] chars;

		byte[] bytes;

		if (str != null) {
			bytes = str.getBytes("");
		} else {
			bytes = null;
		}

		synchronized (StringLock3.lock) {
			final int skipIdx = idxLengths[0];
			final int cLength = idxLengths[1];
			final int shiftValue = idxLengths[2];
			final int leftShiftBits = idxLengths[3];
			final char[] table = charTable;
			chars = new char[cLength];
			System.arraycopy(table, skipIdx, chars, 0, cLength);

			if (bytes != null) {
				final char[] bXor = new char[cLength];

				StringLock3.position = 0;
				char previous = '\0';

				while (StringLock3.position < cLength) {
					if (bytes[StringLock3.position] == 1) {
						bXor[StringLock3.position] = (char) ((chars[StringLock3.position] << 1) + 1 - previous);
					} else {
						bXor[StringLock3.position] = (char) ((chars[StringLock3.position] << 1) - previous);
					}

					previous = bXor[StringLock3.position];
					StringLock3.position = StringLock3.position + 1;
				}

				chars = bXor;
			}

			// Rotate the characters left
			if (leftShiftBits > 0) {
				char[] copy = new char[cLength];
				System.arraycopy(chars, 0, copy, 0, cLength);
				System.arraycopy(copy, 0, chars, cLength - leftShiftBits, leftShiftBits);
				System.arraycopy(copy, leftShiftBits, chars, 0, cLength - leftShiftBits);
			}

			// reverse
			if (reverse) {
				final char[] reversed = new char[cLength];

				StringLock3.position = 0;

				while (StringLock3.position < cLength) {
					reversed[StringLock3.position] = chars[cLength - StringLock3.position - 1];

					StringLock3.position = StringLock3.position + 1;
				}

				chars = reversed;
			}

			// subtract the offset from every character
			if (shiftValue > 0) {
				StringLock3.position = 0;

				while (StringLock3.position < cLength) {
					chars[StringLock3.position] = (char) (chars[StringLock3.position] - idxLengths[2]);

					StringLock3.position = StringLock3.position + 1;
				}
			}

			return new String(chars);
		}
	}
}
