package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class Environment$11 extends ViewEventHandler {
    private static int stateB = 1;
    private static char[] keysData = {};
    private static char hashKey = '\u0006';
    private static int stateA = 0;
    private Environment environment;
    private boolean flag;

    Environment$11(final Environment environment, final boolean b) {
        this.environment = environment;
        this.flag = b;
    }

    @Override
    public final void onBridgeCallback(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateA + 107;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 63 : 29;
        this.handleRequest(jsonObject, (View) o, (Activity) o2);
        switch (branch) {
            case 29:
                break;
            default:
                try {
                    int failure = 62 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onBridgeCallbackWithArg(final JSONObject jsonObject, final Object o, final Object o2, final Object o3) {
        final int unused = 2 % 2;
        int next = stateB + 109;
        stateA = next % 128;
        int parity = next % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        this.handleRequestWithArg(jsonObject, (View) o, o2, (Activity) o3);
        switch (branch) {
            case 1: {
                int last = stateA + 111;
                stateB = last % 128;
                switch (last % 2 != 0 ? 1 : zero) {
                    case 1:
                        return;
                    default:
                        try {
                            ((Environment$11) null).super$hashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                }
            }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onBridgeRequest(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateA + 121;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        this.handleCallback(jsonObject, (View) o, (Activity) o2);
        switch (branch) {
            case 0:
                try {
                    ((Environment$11) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default: {
                int last = stateA + 123;
                stateB = last % 128;
                switch (last % 2 == 0 ? 6 : 41) {
                    case 41:
                        return;
                    default:
                        try {
                            ((Environment$11) null).super$hashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                }
            }
        }
    }

    @Override
    public final void onBridgeEvent(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateA + 69;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 80 : 95;
        this.handleEvent(jsonObject, (View) o, (Activity) o2);
        switch (branch) {
            case 80:
                try {
                    ((Environment$11) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default: {
                int last = stateA + 95;
                stateB = last % 128;
                int lastParity = last % 2;
                return;
            }
        }
    }

    @Override
    public final void onBridgeEventWithArg(final JSONObject jsonObject, final Object o, final Object o2, final Object o3) {
        final int unused = 2 % 2;
        int next = stateA + 53;
        stateB = next % 128;
        int parity = next % 2;
        this.handleStopWithArg(jsonObject, (View) o, o2, (Activity) o3);
        int last = stateA + 125;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void onBridgeStart(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateB + 37;
        stateA = next % 128;
        int branch = next % 2 != 0 ? 55 : 60;
        this.handleStart(jsonObject, (View) o, (Activity) o2);
        switch (branch) {
            case 55:
                try {
                    ((Environment$11) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onBridgeStop(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateB + 87;
        stateA = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        this.handleStop(jsonObject, (View) o, (Activity) o2);
        switch (branch) {
            case 1:
                break;
            default:
                try {
                    int failure = 54 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int last = stateB + 75;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void onBridgeStopWithArg(final JSONObject jsonObject, final Object o, final Object o2, final Object o3) {
        final int unused = 2 % 2;
        int next = stateB + 7;
        stateA = next % 128;
        int parity = next % 2;
        this.handleCallbackWithArg(jsonObject, (View) o, o2, (Activity) o3);
        int last = stateA + 85;
        stateB = last % 128;
        switch (last % 2 == 0 ? 11 : 3) {
            case 3:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleEvent(final JSONObject jsonObject, final View view, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 51;
        stateA = next % 128;
        int parity = next % 2;
        this.report(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 11,
                "",
                (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 122)).intern(), jsonObject, view, null, activity);
        int last = stateB + 81;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleStart(final JSONObject jsonObject, final View view, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 27;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 94 : 60;
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String s;
        switch (branch) {
            case 60:
                s = decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15,
                        "",
                        (byte) (93 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                break;
            default:
                s = decode(99 % (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1),
                        "",
                        (byte) ((ViewConfiguration.getFadingEdgeLength() << 101) + 5));
                break;
        }
        this.report(s.intern(), jsonObject, view, null, activity);
    }

    @Override
    public final void handleStopWithArg(final JSONObject jsonObject, final View view, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 23;
        stateA = next % 128;
        int parity = next % 2;
        final float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        this.report(decode(9 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1),
                "", (byte) (Color.alpha(0) + 82)).intern(), jsonObject, view, o, activity);
        int last = stateB + 23;
        stateA = last % 128;
        switch (last % 2 == 0 ? 1 : 0) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void handleCallbackWithArg(final JSONObject jsonObject, final View view, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 97;
        stateA = next % 128;
        int parity = next % 2;
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        this.report(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16,
                "",
                (byte) ((android.os.Process.myTid() >> 22) + 6)).intern(), jsonObject, view, o, activity);
        int last = stateB + 87;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleRequest(final JSONObject jsonObject, final View view, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 21;
        stateA = next % 128;
        int parity = next % 2;
        final float maxVolume = AudioTrack.getMaxVolume();
        this.report(decode((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 7, "",
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13)).intern(), jsonObject, view, null,
                activity);
        int last = stateB + 113;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleCallback(final JSONObject jsonObject, final View view, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 43;
        stateA = next % 128;
        int parity = next % 2;
        this.report(decode(12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                "",
                (byte) (98 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), jsonObject, view, null, activity);
        int last = stateA + 101;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleRequestWithArg(final JSONObject jsonObject, final View view, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 17;
        stateB = next % 128;
        String s;
        switch (next % 2 == 0 ? 49 : 72) {
            case 72:
                s = decode((android.os.Process.myTid() >> 22) + 20,
                        "",
                        (byte) ((android.os.Process.myPid() >> 22) + 6));
                break;
            default:
                s = decode(75 / (android.os.Process.myTid() >>> 93),
                        "",
                        (byte) (android.os.Process.myPid() * 79 + 71));
                break;
        }
        this.report(s.intern(), jsonObject, view, o, activity);
        int last = stateA + 115;
        stateB = last % 128;
        switch (last % 2 == 0 ? 5 : 19) {
            case 5:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void handleStop(final JSONObject jsonObject, final View view, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 21;
        stateB = next % 128;
        int parity = next % 2;
        this.report(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11,
                "",
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 53)).intern(), jsonObject, view, null, activity);
        int last = stateA + 105;
        stateB = last % 128;
        switch (last % 2 == 0 ? 58 : 28) {
            case 28:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private void report(final String s, final JSONObject jsonObject, final View view, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        Environment.access$17900(this.environment,
                new StringBuilder()
                .append(decode(14 - MotionEvent.axisFromString(""),
                "",
                (byte) (-16777110 - Color.rgb(0, 0, 0))).intern()).append(s).toString(), this.flag, false,
                Arrays.asList(jsonObject, view, o, activity));
        int next = stateB + 45;
        stateA = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string two characters at a time using the key table.
    private static String decode(int length, final String encoded, final byte delta) {
        final char[] text = encoded != null ? encoded.toCharArray() : null;
        synchronized (PairDecoderState.lock) {
            final char[] keysData = Environment$11.keysData;
            final char hashKey = Environment$11.hashKey;
            final char[] array = new char[length];
            if (length % 2 != 0) {
                --length;
                array[length] = (char) (text[length] - delta);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.charA = text[PairDecoderState.index];
                    PairDecoderState.charB = text[PairDecoderState.index + 1];
                    if (PairDecoderState.charA == PairDecoderState.charB) {
                        array[PairDecoderState.index] = (char) (PairDecoderState.charA - delta);
                        array[PairDecoderState.index + 1] = (char) (PairDecoderState.charB - delta);
                    } else {
                        PairDecoderState.rowA = PairDecoderState.charA / hashKey;
                        PairDecoderState.colA = PairDecoderState.charA % hashKey;
                        PairDecoderState.rowB = PairDecoderState.charB / hashKey;
                        PairDecoderState.colB = PairDecoderState.charB % hashKey;
                        if (PairDecoderState.colA == PairDecoderState.colB) {
                            PairDecoderState.rowA = (PairDecoderState.rowA + hashKey - 1) % hashKey;
                            PairDecoderState.rowB = (PairDecoderState.rowB + hashKey - 1) % hashKey;
                            final int first = PairDecoderState.rowA * hashKey + PairDecoderState.colA;
                            final int second = PairDecoderState.rowB * hashKey + PairDecoderState.colB;
                            array[PairDecoderState.index] = keysData[first];
                            array[PairDecoderState.index + 1] = keysData[second];
                        } else if (PairDecoderState.rowA == PairDecoderState.rowB) {
                            PairDecoderState.colA = (PairDecoderState.colA + hashKey - 1) % hashKey;
                            PairDecoderState.colB = (PairDecoderState.colB + hashKey - 1) % hashKey;
                            final int first = PairDecoderState.rowA * hashKey + PairDecoderState.colA;
                            final int second = PairDecoderState.rowB * hashKey + PairDecoderState.colB;
                            array[PairDecoderState.index] = keysData[first];
                            array[PairDecoderState.index + 1] = keysData[second];
                        } else {
                            final int first = PairDecoderState.rowA * hashKey + PairDecoderState.colB;
                            final int second = PairDecoderState.rowB * hashKey + PairDecoderState.colA;
                            array[PairDecoderState.index] = keysData[first];
                            array[PairDecoderState.index + 1] = keysData[second];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            return new String(array);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
