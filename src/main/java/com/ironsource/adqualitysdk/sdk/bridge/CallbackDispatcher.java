/*
 * Turns a bridge argument list into a BaseTask and hands it to TaskRunner, each public dispatch
 * method choosing a different TaskRunner call. buildCallback either reuses a task passed in or
 * wraps a Callback with its argument list, and getOffsetArg reads a numeric offset from the same
 * list for the two methods that take one. Every dispatch method returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class CallbackDispatcher extends BaseCommandHandler {

    /**
     * With more than two elements the callback's arguments come from index 2, otherwise from index
     * 1, so [callback, 500] yields an empty argument list because 500 is not a List.
     */
    public final BaseTask buildCallback(final Environment env, List<Object> args, final Scope request) {
        try {
            if (hasArg(args, 0, BaseTask.class)) {
                return getArg(args, 0, BaseTask.class);
            }

            final Callback callback = getArg(args, 0, Callback.class);

            final List<Object> arguments = args.size() > 2 ? getArgList(args, 2) :
                    getArgList(args, 1);


            // The callback and arguments are captured here; the callback runs only when the runner
            // executes the task.
            return new BaseTask() {

                @Override
                public void execute() {
                    callback.invoke(new PreparedCall(env, callback, null, request, arguments));
                }
            };
        } catch (Exception e) {
            // A wrong type at index 0 or an empty list ends up here; the error is logged and the
            // method falls through to return null. Sign comparisons map each platform value to -1,
            // 0 or 1, so the table offset lies between -1 and 1 and the length between 29 and 31.
            String name = env.getName();
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            AdLog.logError(name,
                    decodeText(key, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30).intern(), e);
        }

        return null;
    }

    public final Object dispatchWithArg(Environment env, List<Object> args, Scope request) {
        TaskRunner.postToMainThreadDelayed(buildCallback(env, args, request), getOffsetArg(args));
        return null;
    }

    public final Object dispatchWithArgAndFlag(Environment env, List<Object> args, Scope request) {
        TaskRunner.postToBackgroundThreadDelayed(buildCallback(env, args, request), getOffsetArg(args));
        return null;
    }

    /**
     * [callback, 500] gives 500; [callback, list, 250] skips the non-Integer at index 1 and reads
     * 250 from index 2; [callback, list], a single element or an empty list give 0.
     */
    private static long getOffsetArg(List<Object> args) {
        long offset = 0;

        if (args.size() > 1) {
            if (hasArg(args, 1, Integer.class)) {
                offset = getArg(args, 1, Integer.class);
            } else {
                offset = args.size() > 2 ? getArg(args, 2, Integer.class) : 0;
            }
        } else if (args.size() > 0) {
            offset = args.size() > 2 ? getArg(args, 2, Integer.class) : 0;
        }

        return offset;
    }

    public final Object dispatchPlain(Environment env, List<Object> args, Scope request) {
        TaskRunner.runOnBackgroundThread(buildCallback(env, args, request));
        return null;
    }

    public final Object dispatchOther(Environment env, List<Object> args, Scope request) {
        TaskRunner.postToBackgroundThread(buildCallback(env, args, request));
        return null;
    }

    public final Object dispatchFirst(Environment env, List<Object> args, Scope request) {
        TaskRunner.runOnUiThread(buildCallback(env, args, request));
        return null;
    }

    public final Object dispatchSecond(Environment env, List<Object> args, Scope request) {
        TaskRunner.postToMainThread(buildCallback(env, args, request));
        return null;
    }


    private static char[] charTable = {};
    private static long xorKey = 5015477906142658848L;

    // Decodes a string from the character table by XOR with the index-scaled key.
    private static String decodeText(char key, int offset, int length) {
        String text;
        synchronized (CharDecoderState.lock) {
            char[] output = new char[length];
            CharDecoderState.index = 0;

            while (CharDecoderState.index < length) {
                // Only the low 16 bits survive the cast to char, so the long product index *
                // xorKey contributes only those bits.
                output[CharDecoderState.index] = (char) (int) (charTable[CharDecoderState.index + offset] ^ CharDecoderState.index * xorKey ^ key);
                CharDecoderState.index++;
            }

            text = new String(output);
        }
        return text;
    }
}
