package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class Environment$14 extends WebViewBridge2 {
    private static int stateA = 0;
    private static char key = '\ufaef';
    private static int keyInt = 0;
    private static long keyLong = 0L;
    private static int stateB = 1;
    private Environment environment;
    private boolean flag;

    Environment$14(final Environment environment, final boolean b) {
        this.environment = environment;
        this.flag = b;
    }

    @Override
    public final void onBridgeCallback(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateA + 49;
        stateB = next % 128;
        int parity = next % 2;
        this.handleStart(jsonObject, (WebView) o, (Activity) o2);
        int last = stateA + 87;
        stateB = last % 128;
        switch (last % 2 == 0 ? 52 : 15) {
            case 52:
                try {
                    ((Environment$14) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onBridgeCallbackWithArg(final JSONObject jsonObject, final Object o, final Object o2, final Object o3) {
        final int unused = 2 % 2;
        int next = stateA + 25;
        stateB = next % 128;
        int parity = next % 2;
        this.handleRequestWithArg(jsonObject, (WebView) o, o2, (Activity) o3);
        int last = stateB + 121;
        stateA = last % 128;
        switch (last % 2 != 0 ? 1 : 0) {
            case 1:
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
    public final void onBridgeRequest(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateA + 29;
        stateB = next % 128;
        int parity = next % 2;
        this.handleCallback(jsonObject, (WebView) o, (Activity) o2);
        int last = stateA + 59;
        stateB = last % 128;
        switch (last % 2 == 0 ? 23 : 61) {
            case 61:
                return;
            default:
                try {
                    ((Environment$14) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onBridgeEvent(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateB + 107;
        stateA = next % 128;
        int branch = next % 2 != 0 ? 63 : 99;
        this.handleRequest(jsonObject, (WebView) o, (Activity) o2);
        switch (branch) {
            case 63:
                try {
                    ((Environment$14) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default: {
                int last = stateB + 99;
                stateA = last % 128;
                int lastParity = last % 2;
                return;
            }
        }
    }

    @Override
    public final void onBridgeEventWithArg(final JSONObject jsonObject, final Object o, final Object o2, final Object o3) {
        final int unused = 2 % 2;
        int next = stateA + 13;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 21 : 35;
        this.handleStopWithArg(jsonObject, (WebView) o, o2, (Activity) o3);
        switch (branch) {
            case 21:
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
    public final void onBridgeStart(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateA + 97;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 0 : 8;
        this.handleEvent(jsonObject, (WebView) o, (Activity) o2);
        switch (branch) {
            case 8:
                return;
            default:
                try {
                    ((Environment$14) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onBridgeStop(final JSONObject jsonObject, final Object o, final Object o2) {
        final int unused = 2 % 2;
        int next = stateB + 113;
        stateA = next % 128;
        int parity = next % 2;
        this.handleStop(jsonObject, (WebView) o, (Activity) o2);
        int last = stateA + 87;
        stateB = last % 128;
        switch (last % 2 == 0 ? 94 : 40) {
            case 40:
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
    public final void onBridgeStopWithArg(final JSONObject jsonObject, final Object o, final Object o2, final Object o3) {
        final int unused = 2 % 2;
        int next = stateA + 75;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 33 : 94;
        this.handleCallbackWithArg(jsonObject, (WebView) o, o2, (Activity) o3);
        switch (branch) {
            case 94:
                break;
            default:
                try {
                    int failure = 43 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int last = stateB + 43;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleRequest(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 55;
        stateA = next % 128;
        int parity = next % 2;
        this.report(decrypt("\0\0\0\0", "", -436346035 - ImageFormat.getBitsPerPixel(0),
                (char) Gravity.getAbsoluteGravity(0, 0),
                "").intern(), jsonObject, webView, null,
                activity);
        int last = stateB + 31;
        stateA = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleEvent(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 47;
        stateB = next % 128;
        int parity = next % 2;
        this.report(decrypt("\0\0\0\0", "", TextUtils.indexOf("", "", 0, 0),
                (char) (47130 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                "")
                .intern(), jsonObject, webView, null, activity);
        int last = stateA + 53;
        stateB = last % 128;
        switch (last % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int failure = 27 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void handleStopWithArg(final JSONObject jsonObject, final WebView webView, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 69;
        stateA = next % 128;
        int parity = next % 2;
        int seed = TextUtils.indexOf("", '0') + 1310484366;
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        this.report(decrypt("\0\0\0\0", "", seed,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                "").intern(), jsonObject, webView, o, activity);
        int last = stateB + 115;
        stateA = last % 128;
        switch (last % 2 != 0 ? 1 : 0) {
            case 1:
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
    public final void handleCallbackWithArg(final JSONObject jsonObject, final WebView webView, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 59;
        stateA = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int seed;
        int mask;
        switch (branch) {
            case 0:
                seed = 1961064999 / (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
                mask = (ViewConfiguration.getScrollDefaultDelay() << 51) * 10390;
                break;
            default:
                seed = 1961064999 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                mask = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25492;
                break;
        }
        this.report(decrypt("\0\0\0\0", "", seed, (char) mask,
                "").intern(),
                jsonObject, webView, o, activity);
        int last = stateA + 107;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleStart(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 15;
        stateA = next % 128;
        int parity = next % 2;
        int seed = ViewConfiguration.getScrollBarSize() >> 8;
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        this.report(decrypt("\0\0\0\0", "", seed,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                "").intern(), jsonObject, webView, null, activity);
        int last = stateA + 65;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleCallback(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateA + 75;
        stateB = next % 128;
        int parity = next % 2;
        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        this.report(decrypt("\0\0\0\0", "",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                (char) (android.os.Process.getGidForName("") + 1),
                "").intern(), jsonObject, webView,
                null, activity);
        int last = stateB + 91;
        stateA = last % 128;
        switch (last % 2 == 0 ? 0 : 1) {
            case 0:
                return;
            default:
                try {
                    int failure = 91 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleRequestWithArg(final JSONObject jsonObject, final WebView webView, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 117;
        stateA = next % 128;
        int parity = next % 2;
        int seed = -1 - TextUtils.indexOf("", '0');
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        this.report(decrypt("\0\0\0\0", "", seed,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                "")
                .intern(), jsonObject, webView, o, activity);
        int last = stateA + 103;
        stateB = last % 128;
        int lastParity = last % 2;
    }

    @Override
    public final void handleStop(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int unused = 2 % 2;
        int next = stateB + 103;
        stateA = next % 128;
        switch (next % 2 != 0 ? 8 : 33) {
            default:
                this.report(decrypt("\0\0\0\0", "", android.os.Process.getGidForName("") + 847860141,
                        (char) Color.red(0), "")
                        .intern(), jsonObject, webView, null, activity);
                return;
        }
    }

    private void report(final String s, final JSONObject jsonObject, final WebView webView, final Object o, final Activity activity) {
        final int unused = 2 % 2;
        Environment.access$17900(this.environment,
                new StringBuilder()
                .append(decrypt("\0\0\0\0", "", TextUtils.lastIndexOf("", '0') + 521776214,
                (char) (50488 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                "")
                .intern()).append(s).toString(), this.flag, false, Arrays.asList(jsonObject, webView, o, activity));
        int next = stateA + 103;
        stateB = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string with a keyed character stream.
    private static String decrypt(final String stateText, final String keyText, final int increment, final char mask, final String dataText) {
        final char[] data = dataText != null ? dataText.toCharArray() : null;
        final char[] key = keyText != null ? keyText.toCharArray() : null;
        final char[] state = stateText != null ? stateText.toCharArray() : null;
        synchronized (StreamDecoderState.lock) {
            final char[] array = key.clone();
            final char[] stateCopy = state.clone();
            array[0] = (char) (mask ^ array[0]);
            stateCopy[2] += (char) increment;
            final int length = data.length;
            final char[] output = new char[length];
            StreamDecoderState.index = 0;
            while (StreamDecoderState.index < length) {
                final int n2 = (StreamDecoderState.index + 2) % 4;
                final int n3 = (StreamDecoderState.index + 3) % 4;
                StreamDecoderState.temp = (char) ((array[StreamDecoderState.index % 4] * 32718 + stateCopy[n2]) % 65535);
                stateCopy[n3] = (char) ((array[n3] * 32718 + stateCopy[n2]) / 65535);
                array[n3] = StreamDecoderState.temp;
                final int position = StreamDecoderState.index;
                final char current = data[StreamDecoderState.index];
                output[position] = (char) (int) (array[n3] ^ current ^ Environment$14.keyLong ^ Environment$14.keyInt ^ Environment$14.key);
                StreamDecoderState.index++;
            }
            return new String(output);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
