package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class Environment$6 extends ActivityLifecycleTracker {
    static int stateA = 0;
    static int stateB = 1;
    private static long m = -3844568786779545219L;
    private static int offset = 145;
    private static char[] cipher = {};
    private Environment environment;
    private List listeners;

    Environment$6(final Environment environment, final List listeners) {
        this.environment = environment;
        this.listeners = listeners;
    }

    static void access$14500(final Environment$6 tracker, final String s, final List list) {
        final int unused = 2 % 2;
        int next = stateB + 79;
        stateA = next % 128;
        switch (next % 2 != 0 ? 93 : 34) {
            default:
                tracker.dispatch(s, false, list);
                return;
        }
    }

    @Override
    public final void onAttached(final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 83;
        stateA = next % 128;
        int parity = next % 2;
        int one = 1;
        int branch = parity != 0 ? 1 : 0;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        String s;
        switch (branch) {
            case 1: {
                final char c = (char) (49635 % (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                s = decodeChars(c, -1 >> (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1),
                        98 >> (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                break;
            }
            default: {
                final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                s = decodeChars((char) (49635 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20);
                break;
            }
        }
        this.sendEvent(s.intern(), activity);
        int last = stateA + 19;
        stateB = last % 128;
        switch (last % 2 == 0 ? 0 : one) {
            case 0:
                try {
                    int failure = 81 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onDetached(final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 111;
        stateA = next % 128;
        String s;
        switch (next % 2 != 0 ? 84 : 14) {
            case 14: {
                final char c = (char) TextUtils.getCapsMode("", 0, 0);
                final int start = 21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                s = decodeChars(c, start, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24);
                break;
            }
            default: {
                final char c = (char) TextUtils.getCapsMode("", 0, 0);
                final int start = 35 % (ViewConfiguration.getScrollBarFadeDuration() << 31);
                final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                s = decodeChars(c, start, 112 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                break;
            }
        }
        this.sendEvent(s.intern(), activity);
        int last = stateA + 21;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        final int unused = 2 % 2;
        int next = stateB + 91;
        stateA = next % 128;
        int branch = next % 2 != 0 ? 70 : 45;
        int one = 1;
        switch (branch) {
            case 45:
                switch (!Environment.access$14500(activity, this.listeners) ? 0 : one) {
                    case 1:
                        break;
                    default:
                        return;
                }
                break;
            default: {
                final boolean tracked = Environment.access$14500(activity, this.listeners);
                int selector;
                try {
                    int failure = 1 / 0;
                    selector = !tracked ? 0 : one;
                } catch (Throwable e) {
                    throw e;
                }
                switch (selector) {
                    case 1:
                        break;
                    default:
                        return;
                }
                break;
            }
        }
        final int delta = (KeyEvent.getMaxKeyCode() >> 16) + 248;
        final float minVolume = AudioTrack.getMinVolume();
        this.sendEventWithBundle(transform(false, delta, 10 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                (android.os.Process.myTid() >> 22) + 17,
                "").intern(),
                activity, bundle);
        int last = stateB + 41;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 119;
        stateA = next % 128;
        int parity = next % 2;
        switch (Environment.access$14500(activity, this.listeners) ? 81 : 65) {
            case 65:
                break;
            default: {
                this.sendEvent(decodeChars((char) (View.MeasureSpec.getSize(0) + 908), View.MeasureSpec.getSize(0) + 46,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17).intern(), activity);
                int inner = stateB + 39;
                stateA = inner % 128;
                int innerParity = inner % 2;
                break;
            }
        }
        int last = stateB + 27;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 123;
        stateB = next % 128;
        int parity = next % 2;
        switch (Environment.access$14500(activity, this.listeners) ? 87 : 35) {
            case 35:
                break;
            default: {
                final char c = (char) (Color.red(0) + 41712);
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                this.sendEvent(decodeChars(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 62,
                        18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), activity);
                int last = stateB + 13;
                stateA = last % 128;
                int lastParity = last % 2;
                break;
            }
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 19;
        stateB = next % 128;
        int parity = next % 2;
        switch (Environment.access$14500(activity, this.listeners) ? 71 : 61) {
            case 61:
                break;
            default: {
                this.sendEvent(decodeChars((char) (android.os.Process.myPid() >> 22),
                        80 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "", 0) + 16)
                        .intern(), activity);
                int last = stateA + 101;
                stateB = last % 128;
                int lastParity = last % 2;
                break;
            }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 61;
        stateB = next % 128;
        int parity = next % 2;
        switch (Environment.access$14500(activity, this.listeners) ? 33 : 92) {
            case 33: {
                int last = stateA + 17;
                stateB = last % 128;
                int lastParity = last % 2;
                this.sendEvent(transform(false, 250 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9,
                        Gravity.getAbsoluteGravity(0, 0) + 17,
                        "")
                        .intern(), activity);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        final int unused = 2 % 2;
        int next = stateA + 9;
        stateB = next % 128;
        if (next % 2 != 0) {
            switch (Environment.access$14500(activity, this.listeners) ? 0 : 1) {
                case 1:
                    break;
                default: {
                    int inner = stateB + 41;
                    stateA = inner % 128;
                    this.sendEventWithBundle((inner % 2 != 0
                            ? decodeChars((char) TextUtils.indexOf("", "", 0), 124 >>> View.resolveSize(0, 1),
                            104 % Color.alpha(1))
                            : decodeChars((char) TextUtils.indexOf("", "", 0), View.resolveSize(0, 0) + 96,
                            27 - Color.alpha(0))).intern(), activity, bundle);
                    break;
                }
            }
            int last = stateA + 105;
            stateB = last % 128;
            int lastParity = last % 2;
            return;
        }
        Environment.access$14500(activity, this.listeners);
        try {
            ((Environment$6) null).super$hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        final int unused = 2 % 2;
        switch (Environment.access$14500(activity, this.listeners) ? 63 : 75) {
            case 63: {
                int next = stateA + 7;
                stateB = next % 128;
                String s;
                switch (next % 2 == 0 ? 23 : 40) {
                    case 40:
                        s = decodeChars((char) TextUtils.indexOf("", "", 0, 0), ImageFormat.getBitsPerPixel(0) + 124,
                                19 - TextUtils.getTrimmedLength(""));
                        break;
                    default:
                        s = decodeChars((char) TextUtils.indexOf("", "", 0, 0), 109 % ImageFormat.getBitsPerPixel(1),
                                33 << TextUtils.getTrimmedLength(""));
                        break;
                }
                this.sendEvent(s.intern(), activity);
                break;
            }
            default:
                break;
        }
        int last = stateA + 91;
        stateB = last % 128;
        if (last % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void sendEvent(final String s, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 29;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        this.postDispatch(s, Collections.<Object>singletonList(activity));
        switch (branch) {
            case 1:
                break;
            default:
                try {
                    int failure = 9 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int last = stateA + 81;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    private void sendEventWithBundle(final String s, final Activity activity, final Bundle bundle) {
        final int unused = 2 % 2;
        int next = stateB + 67;
        stateA = next % 128;
        int branch = next % 2 != 0 ? 17 : 60;
        int zero = 0;
        List list;
        switch (branch) {
            case 17: {
                Object[] values = new Object[3];
                values[1] = activity;
                values[1] = bundle;
                list = Arrays.asList(values);
                break;
            }
            default:
                list = Arrays.asList(new Object[]{activity, bundle});
                break;
        }
        this.postDispatch(s, list);
        int last = stateA + 61;
        stateB = last % 128;
        switch (last % 2 != 0 ? 1 : zero) {
            case 0:
                try {
                    ((Environment$6) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    private void postDispatch(final String s, final List<Object> list) {
        final int unused = 2 % 2;
        this.dispatch(s, true, list);
        TaskRunner.runOnBackgroundThread(new Environment$6$3(this, s, list));
        int next = stateA + 73;
        stateB = next % 128;
        int parity = next % 2;
    }

    private void dispatch(final String s, final boolean b, final List<Object> list) {
        final int unused = 2 % 2;
        Environment.access$17900(this.environment,
                new StringBuilder()
                .append(decodeChars((char) ((KeyEvent.getMaxKeyCode() >> 16) + 62632), MotionEvent.axisFromString("") + 143,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern()).append(s).toString(), b, false, list);
        int next = stateA + 63;
        stateB = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    int failure = 32 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decodes an obfuscated string by XOR-ing a slice of the cipher table.
    private static String decodeChars(final char c, final int start, final int length) {
        String s;
        synchronized (XorDecoderState.lock) {
            final char[] array = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                array[XorDecoderState.index] = (char) (int) (Environment$6.cipher[XorDecoderState.index + start] ^ XorDecoderState.index * Environment$6.m ^ c);
                XorDecoderState.index++;
            }
            s = new String(array);
        }
        return s;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String transform(final boolean reverse, final int delta, final int shift, final int length, final String s) {
        final char[] data = s != null ? s.toCharArray() : null;
        String result;
        synchronized (ShiftDecoderState.lock) {
            char[] array2 = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = data[ShiftDecoderState.index];
                array2[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + delta);
                array2[ShiftDecoderState.index] -= Environment$6.offset;
                ShiftDecoderState.index++;
            }
            if (shift > 0) {
                ShiftDecoderState.shift = shift;
                final char[] secondArray = new char[length];
                System.arraycopy(array2, 0, secondArray, 0, length);
                System.arraycopy(secondArray, 0, array2, length - ShiftDecoderState.shift, ShiftDecoderState.shift);
                System.arraycopy(secondArray, ShiftDecoderState.shift, array2, 0, length - ShiftDecoderState.shift);
            }
            if (reverse) {
                final char[] secondArray = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    secondArray[ShiftDecoderState.index] = array2[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                array2 = secondArray;
            }
            result = new String(array2);
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
