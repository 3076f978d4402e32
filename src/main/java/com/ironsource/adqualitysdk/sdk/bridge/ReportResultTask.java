package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class ReportResultTask extends BaseTask
{
    private static int flowSeed = 0;
    private static int flowState = 1;
    private static char[] encoded = {};
    private static long key = -1785028310025832534L;
    private static char gridSize = '\u0006';
    private static char[] grid = {};

    ReportResultTask(final SdkCore sender, final EventManager manager, String id, String label)
    {
        this.sender = sender;
        this.manager = manager;
        this.id = id;
        this.label = label;
    }

    @Override
    public final void execute()
        throws Exception
    {
        int zero = 2 % 2;
        int step = flowSeed + 69;
        flowState = step % 128;
        int parity = step % 2;
        final JSONObject report = sender.reportOf(manager);
        report.put(decode((char) (Color.rgb(0, 0, 0) + 16800462), MotionEvent.axisFromString("") + 1,
                2 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), true);
        sender.reports.put(manager.getSessionId(), report);
        final String version = manager.getSecret();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        if (decodePairs((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                "", (byte) (Color.blue(0) + 77)).intern().equals(version))
        {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.logDebug(decodePairs(16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    "",
                    (byte) (18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(),
                    new StringBuilder().append(manager.getUserId())
                    .append(decodePairs(21 - TextUtils.lastIndexOf("", '0', 0, 0),
                    "",
                    (byte) (94 - KeyEvent.normalizeMetaState(0))).intern()).toString());
            TaskRunner.runOnUiThread(new ResolveEntryTask(sender.registry, id, ServiceEntry.Resolution.RESOLVED));
        }
        else if (sender.isFailureReported(id))
        {
            Logger.logDebug(decodePairs(16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    "",
                    (byte) (17 - TextUtils.getOffsetAfter("", 0))).intern(),
                    new StringBuilder().append(manager.getUserId())
                    .append(decode((char) (15897 - TextUtils.lastIndexOf("", '0', 0)), 2 - Color.argb(0, 0, 0, 0),
                    38 - MotionEvent.axisFromString("")).intern()).toString());
            TaskRunner.runOnUiThread(new ResolveEntryTask(sender.registry, id, ServiceEntry.Resolution.RESOLVED));
            report.put(decode((char) (MotionEvent.axisFromString("") + 1), (ViewConfiguration.getEdgeSlop() >> 16) + 41,
                    TextUtils.getCapsMode("", 0, 0) + 3).intern(), true);
        }
        else if (SdkCore.isSupported(manager, version))
        {
            TaskRunner.postToBackgroundThread(new AttachStep(this));
            sender.managers.add(manager);
            int branchStep = flowState + 7;
            flowSeed = branchStep % 128;
            int branchParity = branchStep % 2;
        }
        else
        {
            report.put(decode((char) ExpandableListView.getPackedPositionType(0L), 44 - TextUtils.indexOf("", "", 0, 0),
                    TextUtils.indexOf("", "", 0) + 3).intern(), false);
            TaskRunner.runOnUiThread(new ClearEntryTask(sender.registry, id, ServiceEntry.Failure.UNSUPPORTED));
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.logWithFlags(decodePairs(16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    "",
                    (byte) (17 - ExpandableListView.getPackedPositionType(0L))).intern(),
                    new StringBuilder().append(label)
                    .append(decodePairs(TextUtils.indexOf("", "", 0) + 19,
                    "",
                    (byte) (ImageFormat.getBitsPerPixel(0) + 62)).intern()).toString(), null, true, true, true);
            sender.getListener()
                    .adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
                    new StringBuilder().append(manager.getUserId())
                    .append(decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47,
                    12 - (byte) KeyEvent.getModifierMetaStateMask()).intern()).append(manager.getSecret())
                    .append(decode((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65440),
                    60 - (ViewConfiguration.getTapTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 39).intern())
                    .toString());
        }
        report.remove(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 23247),
                ViewConfiguration.getJumpTapTimeout() >> 16, Color.green(0) + 2).intern());
    }

    @Override
    public final void reportCrash(Throwable error)
    {
        int zero = 2 % 2;
        TaskRunner.runOnUiThread(new ClearEntryTask(sender.registry, id, ServiceEntry.Failure.FAILED));
        float maxVolume = AudioTrack.getMaxVolume();
        ErrorReporter.logWithFlags(decodePairs((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15,
                "",
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17)).intern(),
                new StringBuilder()
                .append(decodePairs((ViewConfiguration.getDoubleTapTimeout() >> 16) + 29,
                "",
                (byte) (54 - Drawable.resolveOpacity(0, 0))).intern()).append(id).toString(), error, true, true, true);
        int step = flowState + 103;
        flowSeed = step % 128;
        switch (step % 2 != 0 ? 60 : 95) {
            case 95:
                return;
            default:
                try {
                    int quotient = 97 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decodes an obfuscated string from the static table.
    private static String decode(char seed, int offset, int length)
    {
        String result;
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.position = 0;
            while (XorCipherState.position < length) {
                chars[XorCipherState.position] = (char) (int) (encoded[XorCipherState.position + offset] ^ XorCipherState.position * key ^ seed);
                XorCipherState.position++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes an obfuscated string pairwise through the character grid.
    private static String decodePairs(int length, String source, byte offset)
    {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PairCipherState.position = 0;
                while (PairCipherState.position < length) {
                    PairCipherState.first = chars[PairCipherState.position];
                    PairCipherState.second = chars[PairCipherState.position + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        out[PairCipherState.position] = (char) (PairCipherState.first - offset);
                        out[PairCipherState.position + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            out[PairCipherState.position] = table[firstIndex];
                            out[PairCipherState.position + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            out[PairCipherState.position] = table[firstIndex];
                            out[PairCipherState.position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            out[PairCipherState.position] = table[firstIndex];
                            out[PairCipherState.position + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.position += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    final String id;
    final SdkCore sender;
    private String label;
    final EventManager manager;
}
