/*
 * Bridges an adapter framework to Yandex Mobile Ads objects. resolveClass maps a requested class
 * name to a Yandex class, and getMethodMap returns named handlers that read ad info, impression
 * raw data, reward fields, media files and URLs, or attach event listeners. Each handler casts its
 * positional arguments and calls a static wrapper, which in turn calls a private accessor on the
 * Yandex object. Every wrapper and accessor advances the shared static counters branchState and
 * branchToggle, and their parity picks which branch runs, so control flow depends on the order of
 * earlier calls. Lookup names are produced at runtime by two synchronized decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state beyond what AdapterBase keeps; all helpers are static and share the
 * class-level counters, so every instance feeds the same branch selection.
 */
public final class YandexAdapter extends AdapterBase {
    // Counters driving the opaque branch predicates.
    private static int branchState = 0;
    /**
     * Every update adds an odd constant to one counter, reduces the sum modulo 128 and stores it
     * in the other counter. Starting from 0 and 1, both counters stay within 0..127 and no sum
     * exceeds 250, so nothing overflows.
     */
    private static int branchToggle = 1;
    // Lookup table and key used by the string decoders.
    private static char[] cipherTable = {};
    /**
     * Multiplied by the character position inside decodeXor; the long product is XOR-ed with the
     * table entry and key, then narrowed to char, so only its low 16 bits affect the output.
     */
    private static long cipherKey = -4332982559580787156L;
    /**
     * Subtracted from every character in decodeShift after the caller's shift is added, so the net
     * change per character is shift minus 39.
     */
    private static int charShift = 39;

    /**
     * Returns the MediaFile held by a VideoAd through extractMediaFile; the returned value is
     * chosen by the second parity check. Trace from the initial counters (branchState 0,
     * branchToggle 1): branchToggle becomes 103, extractMediaFile moves it to 113 and then 121,
     * and 0 + 109 = 109 is odd, so the default branch returns the file.
     */
    static MediaFile mediaFileOf(VideoAd ad) {
        int i = 2 % 2;
        int step = branchState + 103;
        branchToggle = step % 128;
        int parity = step % 2;
        // Fetched before the branch is chosen, so the Yandex getter runs on every call that gets
        // this far.
        MediaFile file = extractMediaFile(ad);
        int next = branchState + 109;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int crash = 1 / 0;
                    return file;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return file;
        }
    }

    /**
     * Returns the impression's raw data string through extractRawData. Both checks here read
     * branchToggle, and extractRawData writes only branchState, so the two sums (branchToggle +
     * 111 and branchToggle + 27) always have the same parity. The value is returned when
     * branchToggle is odd: with branchToggle 1, the sums 112 and 28 are both even, which selects
     * break and then return.
     */
    static String rawDataOf(ImpressionData data) {
        int i = 2 % 2;
        int step = branchToggle + 111;
        branchState = step % 128;
        int selector = step % 2 != 0 ? 0 : 1;
        String rawData = extractRawData(data);
        switch (selector) {
            case 1:
                break;
            default:
                try {
                    int crash = 46 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int next = branchToggle + 27;
        branchState = next % 128;
        switch (next % 2 != 0 ? 91 : 60) {
            case 60:
                return rawData;
            default:
                try {
                    int crash = 7 / 0;
                    return rawData;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Installs the listener on the VideoController through setVideoListener. The selector comes
     * from branchState + 83 and is captured before the call, but the listener is set before either
     * branch is taken. The inner check reads branchState again after setVideoListener has
     * rewritten it to branchToggle + 87.
     */
    static void applyVideoListener(VideoController controller, VideoEventListener listener) {
        int i = 2 % 2;
        int step = branchState + 83;
        branchToggle = step % 128;
        int selector = step % 2 == 0 ? 97 : 19;
        setVideoListener(controller, listener);
        switch (selector) {
            case 97:
                try {
                    ((YandexAdapter) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                {
                    int next = branchState + 77;
                    branchToggle = next % 128;
                    switch (next % 2 == 0 ? 99 : 71) {
                        case 99:
                            try {
                                int crash = 41 / 0;
                                return;
                            } catch (Throwable th) {
                                throw th;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    /**
     * Returns the AdInfo of an InterstitialAd through extractInterstitialInfo. The accessor writes
     * only branchToggle, so both checks here see the same branchState. The sums branchState + 103
     * and branchState + 107 share parity, and an even branchState reaches the return: for example,
     * 0 gives 103 (selector 21) and then 107 (otherCase 0).
     */
    static AdInfo interstitialInfoOf(InterstitialAd ad) {
        int i = 2 % 2;
        int step = branchState + 103;
        branchToggle = step % 128;
        int selector = step % 2 == 0 ? 83 : 21;
        int otherCase = 0;
        AdInfo info = extractInterstitialInfo(ad);
        switch (selector) {
            case 21:
                break;
            default:
                try {
                    int crash = 1 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int next = branchState + 107;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 1 : otherCase) {
            case 1:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return info;
        }
    }

    /**
     * Returns the AdInfo of a RewardedAd through extractRewardedInfo and has no branch of its own.
     * Both counter steps store into branchState, and their parities are discarded.
     */
    static AdInfo rewardedInfoOf(RewardedAd ad) {
        int i = 2 % 2;
        int step = branchToggle + 7;
        branchState = step % 128;
        int parity = step % 2;
        AdInfo info = extractRewardedInfo(ad);
        int next = branchToggle + 71;
        branchState = next % 128;
        int nextParity = next % 2;
        return info;
    }

    /**
     * Returns the ad unit id when branchToggle is odd on entry. Trace with branchToggle 1: 1 + 9 =
     * 10 is even and selects the plain break. extractAdUnitId then stores 1 + 93 = 94 in
     * branchState and returns. Finally 94 + 95 = 189 is odd, which selects case 69 and the return.
     */
    static String adUnitIdOf(AdInfo info) {
        int i = 2 % 2;
        int step = branchToggle + 9;
        branchState = step % 128;
        int selector = step % 2 != 0 ? 1 : 0;
        String adUnitId = extractAdUnitId(info);
        switch (selector) {
            case 1:
                try {
                    int crash = 36 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                break;
        }
        int next = branchState + 95;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 22 : 69) {
            case 69:
                return adUnitId;
            default:
                try {
                    ((YandexAdapter) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Installs the banner listener through setBannerListener. The selector is captured before
     * setBannerListener rewrites branchState, so only the branchState on entry matters: an even
     * value, such as 0 giving 9, takes case 0 and returns.
     */
    static void applyBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int i = 2 % 2;
        int step = branchState + 9;
        branchToggle = step % 128;
        int selector = step % 2 == 0 ? 1 : 0;
        setBannerListener(view, listener);
        switch (selector) {
            case 0:
                return;
            default:
                try {
                    ((YandexAdapter) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Installs the rewarded listener through setRewardedListener. The selector is taken from
     * branchState on entry, and an even value reaches the return: for example, 0 + 101 = 101 is
     * odd, giving selector 1.
     */
    static void applyRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int i = 2 % 2;
        int step = branchState + 101;
        branchToggle = step % 128;
        int selector = step % 2 == 0 ? 0 : 1;
        setRewardedListener(ad, listener);
        switch (selector) {
            case 1:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Returns the reward amount through getRewardAmount. An even branchState on entry, such as 0
     * giving 75, selects the default branch, and the accessor's own counter updates happen only
     * after this choice is made.
     */
    static int rewardAmountOf(Reward reward) {
        int i = 2 % 2;
        int step = branchState + 75;
        branchToggle = step % 128;
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                {
                    getRewardAmount(reward);
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            default:
                return getRewardAmount(reward);
        }
    }

    /**
     * Returns the VideoAd's info string through extractVideoInfo. An even branchState on entry,
     * such as 0 giving 61, selects case 37, which returns the accessor's result directly.
     */
    static String videoInfoOf(VideoAd ad) {
        int i = 2 % 2;
        int step = branchState + 61;
        branchToggle = step % 128;
        switch (step % 2 == 0 ? 72 : 37) {
            case 37:
                return extractVideoInfo(ad);
            default:
                {
                    extractVideoInfo(ad);
                    try {
                        ((YandexAdapter) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
        }
    }

    /**
     * Returns the reward type through getRewardType. An even branchState, such as 0 giving 35,
     * selects the default branch, and the later step stores branchState + 79 in branchToggle for
     * subsequent calls.
     */
    static String rewardTypeOf(Reward reward) {
        int i = 2 % 2;
        int step = branchState + 35;
        branchToggle = step % 128;
        switch (step % 2 == 0 ? 49 : 46) {
            case 49:
                {
                    getRewardType(reward);
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            default:
                {
                    String rewardType = getRewardType(reward);
                    int next = branchState + 79;
                    branchToggle = next % 128;
                    int nextParity = next % 2;
                    return rewardType;
                }
        }
    }

    /**
     * Returns the media URL through getMediaUrl when branchToggle is odd. Trace with branchToggle
     * 1: branchState becomes 116, getMediaUrl computes 1 + 87 = 88, which is even, and reads the
     * URL. Back here, 116 is even, giving selector 0, so the URL is returned.
     */
    static String mediaUrlOf(MediaFile file) {
        int i = 2 % 2;
        int step = branchToggle + 115;
        branchState = step % 128;
        int selector = step % 2 != 0 ? 1 : 0;
        String mediaUrl = getMediaUrl(file);
        switch (selector) {
            case 0:
                break;
            default:
                try {
                    int crash = 96 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return mediaUrl;
    }

    /**
     * Installs the interstitial listener. The return path depends on counters that
     * setInterstitialListener rewrites. Trace with branchToggle 1: branchState becomes 6, which is
     * even and takes the default branch. setInterstitialListener then sets branchToggle to 121 and
     * branchState to 64. Finally 121 + 1 = 122 is even, giving 1, so the method returns.
     */
    static void applyInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        int i = 2 % 2;
        int step = branchToggle + 5;
        branchState = step % 128;
        int parity = step % 2;
        int otherCase = 0;
        int selector = parity != 0 ? 1 : 0;
        // The listener is installed before the selector is examined, so the InterstitialAd is
        // updated whichever branch follows.
        setInterstitialListener(ad, listener);
        switch (selector) {
            case 1:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                {
                    int next = branchToggle + 1;
                    branchState = next % 128;
                    switch (next % 2 == 0 ? 1 : otherCase) {
                        case 0:
                            try {
                                ((YandexAdapter) null).superHashCode();
                                throw null;
                            } catch (Throwable th) {
                                throw th;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    /**
     * Passes the adapter name to AdapterBase; this class sets up nothing else at construction.
     */
    public YandexAdapter(String name) {
        super(name);
    }

    /**
     * Returns MobileAds.getLibraryVersion(). An odd branchToggle reaches the return: with 1, the
     * step gives 84 (parity 0, case 0), and since only branchState was written, the next step
     * gives 1 + 59 = 60. That is even, selects otherCase 1 and returns the version.
     */
    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int step = branchToggle + 83;
        branchState = step % 128;
        int parity = step % 2;
        int otherCase = 1;
        switch (parity != 0 ? 1 : 0) {
            case 0:
                {
                    String libraryVersion = MobileAds.getLibraryVersion();
                    int next = branchToggle + 59;
                    branchState = next % 128;
                    switch (next % 2 != 0 ? 0 : otherCase) {
                        case 0:
                            try {
                                throw null;
                            } catch (Throwable th) {
                                throw th;
                            }
                        default:
                            return libraryVersion;
                    }
                }
            default:
                {
                    MobileAds.getLibraryVersion();
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
        }
    }

    /**
     * Maps a requested class name to a Yandex class. It switches on the name's hashCode and then
     * confirms the full name with equals against a decoded string, so a matching hash alone never
     * resolves. break resolved keeps the index set in the case, break notFound sets -1, and
     * leaving the inner switch by break lookup or a plain break lands on index 2. A null className
     * throws NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(String className) {
        int i = 2 % 2;
        // String.hashCode is deterministic, so each case constant preselects exactly one candidate
        // name, and any other hash goes straight to notFound through the default case.
        int hashCode = className.hashCode();
        int matchCode = 14;
        int matchFlag = 1;
        int index;
        resolved: {
            notFound: {
                // No case falls through to the next: each ends in a labeled break or, in the
                // 1955530641 case, a plain break that leaves this switch.
                lookup: switch (hashCode) {
                    case -1850459313:
                        // decodeShift's first argument chooses whether the result is reversed; the
                        // remaining arguments give the shift, rotation and length, computed from
                        // platform calls combined with constants.
                        if (className.equals(decodeShift(true, TextUtils.getOffsetAfter("", 0) + 141, Color.argb(0, 0, 0, 0) + 6,
                                6 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                            int step = branchState + 51;
                            branchToggle = step % 128;
                            // An odd sum stores 14, which the final switch maps to Reward.class;
                            // an even sum stores 99, which has no case there and yields null. With
                            // branchState 0 the sum is 51, so the result is Reward.
                            index = step % 2 == 0 ? 99 : 14;
                            break resolved;
                        }
                        break notFound;
                    case -1836618638:
                        if (className.equals(decodeXor((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16, 9 - TextUtils.indexOf("", '0')).intern())) {
                            // This name and the one checked in the -1139615429 case resolve to
                            // indexes 0 and 1, and both indexes return AdActivity.class.
                            index = 0;
                            break resolved;
                        }
                        break notFound;
                    case -1666698098:
                        {
                            // The decoder's key, offset and length are built from platform values.
                            // Each long or float comparison chain collapses a value to -1, 0 or 1
                            // before the constant is added.
                            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (className.equals(decodeXor(key,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 62,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8)
                                    .intern())) {
                                index = 6;
                                break resolved;
                            }
                            break notFound;
                        }
                    case -1401317165:
                        if (className.equals(decodeShift(true, 142 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                10 - TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getMode(0) + 18,
                                "")
                                .intern())) {
                            index = 10;
                            break resolved;
                        }
                        break notFound;
                    case -1338246468:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decodeShift(true,
                                    136 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    MotionEvent.axisFromString("") + 16, KeyEvent.getDeadChar(0, 0) + 41,
                                    "")
                                    .intern())) {
                                index = 8;
                                break resolved;
                            }
                            break notFound;
                        }
                    case -1139615429:
                        if (className.equals(decodeXor((char) (-1 - TextUtils.indexOf("", '0')), 10 - KeyEvent.normalizeMetaState(0),
                                39 - View.MeasureSpec.getSize(0)).intern())) {
                            index = 1;
                            break resolved;
                        }
                        break notFound;
                    case -1115843213:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18861);
                            int offset = 49 - Color.red(0);
                            long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                            switch (className.equals(decodeXor(key, offset,
                                    (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 13).intern()) ? 78
                                    : 95) {
                                case 78:
                                    {
                                        int step = branchToggle + 117;
                                        branchState = step % 128;
                                        // If branchToggle + 117 is even, index 5 is stored and the
                                        // name resolves to ImpressionData.class. If it is odd,
                                        // break lookup lands on index 2 and returns AdInfo.class
                                        // instead. With branchToggle 1 the sum is 118, so the
                                        // result is ImpressionData.
                                        switch (step % 2 != 0 ? 70 : 39) {
                                            case 39:
                                                index = 5;
                                                break resolved;
                                            default:
                                                break lookup;
                                        }
                                    }
                                default:
                                    break notFound;
                            }
                        }
                    case -650052115:
                        if (className.equals(decodeXor((char) TextUtils.getOffsetBefore("", 0), 86 - (KeyEvent.getMaxKeyCode() >> 16),
                                23 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                            // This counter step only changes shared state for later calls; the
                            // index is fixed at 17, which maps to VideoAdPlaybackListener.class.
                            int step = branchState + 49;
                            branchToggle = step % 128;
                            int parity = step % 2;
                            index = 17;
                            break resolved;
                        }
                        break notFound;
                    case -610771047:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The test is inverted: a mismatch yields 0 and goes to notFound,
                            // while a match yields matchFlag, which is 1.
                            switch (!className.equals(decodeXor((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                    - 1), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 117,
                                    10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 0 : matchFlag) {
                                case 1:
                                    {
                                        int step = branchState + 49;
                                        branchToggle = step % 128;
                                        // An odd sum stores 20, which maps to RewardData.class; an
                                        // even sum stores 62, which has no case and yields null.
                                        // With branchState 0 the sum is 49, so the result is
                                        // RewardData.
                                        index = step % 2 == 0 ? 62 : 20;
                                        int next = branchState + 3;
                                        branchToggle = next % 128;
                                        int nextParity = next % 2;
                                        break resolved;
                                    }
                                default:
                                    break notFound;
                            }
                        }
                    case -609786639:
                        {
                            int offset = MotionEvent.axisFromString("") + 137;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            if (className.equals(decodeShift(false, offset, 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    10 - (android.os.Process.myTid() >> 22),
                                    "").intern())) {
                                index = 15;
                                break resolved;
                            }
                            break notFound;
                        }
                    case -572702516:
                        {
                            int offset = KeyEvent.keyCodeFromString("") + 140;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (className.equals(decodeShift(false, offset,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                                    8 - ExpandableListView.getPackedPositionChild(0L),
                                    "").intern())) {
                                index = 3;
                                break resolved;
                            }
                            break notFound;
                        }
                    case -564429827:
                        if (className.equals(decodeShift(true, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 140,
                                2 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                22 - MotionEvent.axisFromString(""),
                                "")
                                .intern())) {
                            index = 16;
                            break resolved;
                        }
                        break notFound;
                    case -150968480:
                        // A mismatch picks 32 and goes to notFound; a match picks matchCode (14),
                        // which is not a case label here, so the default block runs.
                        switch (!className.equals(decodeXor((char) (37450 - View.MeasureSpec.getSize(0)),
                                View.MeasureSpec.getSize(0) + 109, 9 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                                .intern()) ? 32 : matchCode) {
                            case 32:
                                break notFound;
                            default:
                                {
                                    int step = branchToggle + 27;
                                    branchState = step % 128;
                                    // An even sum stores 18, which maps to MediaFile.class; an odd
                                    // sum stores 120, which has no case and yields null. With
                                    // branchToggle 1 the sum is 28, so the result is MediaFile.
                                    index = step % 2 != 0 ? 120 : 18;
                                    break resolved;
                                }
                        }
                    case 308060116:
                        {
                            int offset = ExpandableListView.getPackedPositionGroup(0L) + 136;
                            int rotation = 9 - KeyEvent.normalizeMetaState(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeShift(false, offset, rotation,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12,
                                    "").intern())) {
                                // This name and the one checked in the -1338246468 case both
                                // resolve to BannerAdView.class, through indexes 7 and 8.
                                index = 7;
                                break resolved;
                            }
                            break notFound;
                        }
                    case 320151695:
                        if (className.equals(decodeXor((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                72 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                14 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                            index = 12;
                            break resolved;
                        }
                        break notFound;
                    case 871099991:
                        {
                            int offset = 143 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decodeShift(true, offset, rotation,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14,
                                    "")
                                    .intern())) {
                                int step = branchToggle + 33;
                                branchState = step % 128;
                                int parity = step % 2;
                                index = 9;
                                break resolved;
                            }
                            break notFound;
                        }
                    case 957243679:
                        {
                            int offset = 138 - TextUtils.lastIndexOf("", '0', 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (className.equals(decodeShift(true, offset, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1,
                                    20 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    "")
                                    .intern())) {
                                index = 11;
                                break resolved;
                            }
                            break notFound;
                        }
                    case 1228411167:
                        {
                            int offset = 142 - View.MeasureSpec.getMode(0);
                            int rotation = 17 - TextUtils.indexOf("", '0', 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (className.equals(decodeShift(true, offset, rotation, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26,
                                    "")
                                    .intern())) {
                                index = 13;
                                break resolved;
                            }
                            break notFound;
                        }
                    case 1955530641:
                        {
                            int offset = 132 - View.MeasureSpec.getMode(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
                            if (className.equals(decodeShift(true, offset, 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1) + 5,
                                    "").intern())) {
                                int step = branchState + 103;
                                branchToggle = step % 128;
                                int parity = step % 2;
                                // This plain break leaves the lookup switch rather than a labeled
                                // block, so execution reaches index = 2 and the name resolves to
                                // AdInfo.class.
                                break;
                            }
                            break notFound;
                        }
                    case 1955869213:
                        {
                            int offset = 184 - AndroidCharacter.getMirror('0');
                            int rotation = -ExpandableListView.getPackedPositionChild(0L);
                            float length = PointF.length(0.0F, 0.0F);
                            if (className.equals(decodeShift(false, offset, rotation, 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    "").intern())) {
                                index = 4;
                                break resolved;
                            }
                            break notFound;
                        }
                    case 2117435870:
                        {
                            int offset = Color.red(0) + 134;
                            float maxVolume = AudioTrack.getMaxVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            switch (className.equals(decodeShift(false, offset, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6,
                                    "").intern()) ? 19 : 53) {
                                // On a match, selector 19 stores index 19, which maps to
                                // VideoAd.class; on a mismatch, 53 sends control to notFound.
                                case 19:
                                    index = 19;
                                    break resolved;
                                default:
                                    break notFound;
                            }
                        }
                    default:
                        break notFound;
                }
                // Reached only by leaving the lookup switch without a labeled jump past this line:
                // the plain break in the 1955530641 case or break lookup in the -1115843213 case.
                index = 2;
                break resolved;
            }
            // Reached by every break notFound, including hashes that match no case; the final
            // default then returns null for -1.
            index = -1;
        }
        // Converts the index to a Class. Indexes that are stored above but have no case here (99,
        // 62 and 120) return null, as does -1.
        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                {
                    Class<BannerAdEventListener> listenerClass = BannerAdEventListener.class;
                    // The counter update runs after the class is chosen and affects only later
                    // branch choices.
                    int step = branchState + 89;
                    branchToggle = step % 128;
                    int parity = step % 2;
                    return listenerClass;
                }
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call, keyed by decoded, interned names. Each handler reads its
     * arguments by position, casts them to the Yandex types and calls one static wrapper. Accessor
     * handlers return the wrapper's result, and listener handlers return null after installing the
     * listener. A shorter argument list throws IndexOutOfBoundsException, and a wrong element type
     * throws ClassCastException. Thirteen entries are added; if two decoded names were equal, the
     * later put would replace the earlier handler.
     */
    @Override
    final Map<String, AdapterBase.MethodHandler> getMethodMap() {
        int i = 2 % 2;
        final YandexAdapter yandexAdapter = this;
        // A fresh map is created per call, so changes a caller makes to it do not carry into later
        // calls.
        Map<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        // Each key is decoded just before its put; the platform reads here serve only to build the
        // decoder arguments.
        char adUnitKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 8110);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decodeXor(adUnitKey, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 127,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Reads only index 0; any extra list elements are ignored.
                return YandexAdapter.adUnitIdOf((AdInfo) args.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeXor((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 139,
                (android.os.Process.myTid() >> 22) + 10).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.rawDataOf((ImpressionData) args.get(0));
            }
        });
        int videoListenerOffset = 143 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeShift(true, videoListenerOffset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20,
                "")
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Listener handlers need two arguments: the target object at index 0 and the
                // listener at index 1.
                YandexAdapter.applyVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                // The null return carries no status, so a failure reaches the caller only as a
                // thrown exception.
                return null;
            }
        });
        hashMap.put(decodeShift(true, AndroidCharacter.getMirror('0') + 96, View.MeasureSpec.getSize(0) + 17,
                20 - View.getDefaultSize(0, 0),
                "")
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.interstitialInfoOf((InterstitialAd) args.get(0));
            }
        });
        hashMap.put(decodeShift(false, TextUtils.getCapsMode("", 0, 0) + 143, 14 - (ViewConfiguration.getEdgeSlop() >> 16),
                KeyEvent.keyCodeFromString("") + 15,
                "").intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // The int from rewardAmountOf is autoboxed to Integer to fit the Object return
                // type.
                return YandexAdapter.rewardAmountOf((Reward) args.get(0));
            }
        });
        hashMap.put(decodeXor((char) (ExpandableListView.getPackedPositionGroup(0L) + 36916),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 149, 13 - TextUtils.getOffsetAfter("", 0)).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.rewardTypeOf((Reward) args.get(0));
            }
        });
        int rewardedInfoOffset = TextUtils.indexOf("", "") + 138;
        long packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeShift(false, rewardedInfoOffset, 9 - (packedPositionForGroupAgain < 0L ? -1 : packedPositionForGroupAgain == 0L ? 0 : 1),
                17 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "")
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.rewardedInfoOf((RewardedAd) args.get(0));
            }
        });
        hashMap.put(decodeShift(true, TextUtils.indexOf("", '0', 0) + 142, 13 - TextUtils.indexOf("", '0', 0),
                ImageFormat.getBitsPerPixel(0) + 27,
                "")
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexAdapter.applyRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });
        hashMap.put(decodeXor((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 162 - (KeyEvent.getMaxKeyCode() >> 16),
                29 - TextUtils.indexOf("", '0', 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexAdapter.applyInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        });
        hashMap.put(decodeShift(true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 138,
                10 - ExpandableListView.getPackedPositionChild(0L), TextUtils.indexOf("", "", 0, 0) + 15,
                "").intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.mediaUrlOf((MediaFile) args.get(0));
            }
        });
        hashMap.put(decodeShift(false, TextUtils.indexOf("", '0', 0) + 137,
                15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0) + 20,
                "")
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.mediaFileOf((VideoAd) args.get(0));
            }
        });
        hashMap.put(decodeShift(true, 137 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getTapTimeout() >> 16) + 1,
                View.resolveSizeAndState(0, 0, 0) + 14,
                "").intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexAdapter.videoInfoOf((VideoAd) args.get(0));
            }
        });
        int bannerListenerOffset = TextUtils.getOffsetBefore("", 0) + 140;
        int bannerListenerRotation = 1 - ExpandableListView.getPackedPositionGroup(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decodeShift(false, bannerListenerOffset, bannerListenerRotation, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 24,
                "")
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexAdapter.applyBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });
        // This last counter step changes branchToggle for later calls but does not alter the map.
        int step = branchState + 35;
        branchToggle = step % 128;
        int parity = step % 2;
        return hashMap;
    }

    /**
     * Reads getAdUnitId first and returns it when branchToggle + 93 is even, that is, when
     * branchToggle is odd. On that path the value left in branchState is even, and adUnitIdOf
     * relies on this: adding 95 makes its own check odd, so it returns.
     */
    private static String extractAdUnitId(AdInfo adInfo) {
        int i = 2 % 2;
        int step = branchToggle + 107;
        branchState = step % 128;
        int parity = step % 2;
        String adUnitId = adInfo.getAdUnitId();
        int next = branchToggle + 93;
        branchState = next % 128;
        switch (next % 2 != 0 ? 35 : 72) {
            case 35:
                try {
                    ((YandexAdapter) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return adUnitId;
        }
    }

    /**
     * Returns getRawData() when branchToggle + 63 is even, that is, when branchToggle is odd; the
     * getter also runs on the other branch before that branch leaves. Only branchState is written,
     * so rawDataOf's later read of branchToggle sees the same value as before.
     */
    private static String extractRawData(ImpressionData impressionData) {
        int i = 2 % 2;
        int step = branchToggle + 63;
        branchState = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                {
                    impressionData.getRawData();
                    try {
                        ((YandexAdapter) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            default:
                {
                    String rawData = impressionData.getRawData();
                    int next = branchToggle + 99;
                    branchState = next % 128;
                    int nextParity = next % 2;
                    return rawData;
                }
        }
    }

    /**
     * Sets the controller's listener before checking parity. An odd branchToggle makes
     * branchToggle + 87 even, which gives selector 1 and a normal return.
     */
    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = 2 % 2;
        int step = branchToggle + 87;
        branchState = step % 128;
        int selector = step % 2 != 0 ? 0 : 1;
        videoController.setVideoEventListener(videoEventListener);
        switch (selector) {
            case 0:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    /**
     * Returns getInfo() with no branch. Both steps read branchState and write branchToggle,
     * leaving branchState as the caller set it, which interstitialInfoOf's second check depends
     * on.
     */
    private static AdInfo extractInterstitialInfo(InterstitialAd interstitialAd) {
        int i = 2 % 2;
        int step = branchState + 81;
        branchToggle = step % 128;
        int parity = step % 2;
        AdInfo info = interstitialAd.getInfo();
        int next = branchState + 31;
        branchToggle = next % 128;
        int nextParity = next % 2;
        return info;
    }

    /**
     * Returns getAmount() with no branch. The second step reads the branchState the first step
     * just wrote, so branchToggle ends as branchToggle + 90 modulo 128; for example, 1 becomes 91.
     */
    private static int getRewardAmount(Reward reward) {
        int i = 2 % 2;
        int step = branchToggle + 3;
        branchState = step % 128;
        int parity = step % 2;
        int amount = reward.getAmount();
        int next = branchState + 87;
        branchToggle = next % 128;
        int nextParity = next % 2;
        return amount;
    }

    /**
     * Returns getType() with no branch. Both steps read branchState, which stays unchanged, and
     * branchToggle ends as branchState + 33 modulo 128.
     */
    private static String getRewardType(Reward reward) {
        int i = 2 % 2;
        int step = branchState + 73;
        branchToggle = step % 128;
        int parity = step % 2;
        String type = reward.getType();
        int next = branchState + 33;
        branchToggle = next % 128;
        int nextParity = next % 2;
        return type;
    }

    /**
     * Returns getInfo() when branchState + 63 is odd, that is, when branchState is even; the
     * getter runs on both branches. Starting from the initial counters, rewardedInfoOf leaves
     * branchState at 8, so 71 is odd and the info is returned.
     */
    private static AdInfo extractRewardedInfo(RewardedAd rewardedAd) {
        int i = 2 % 2;
        int step = branchState + 63;
        branchToggle = step % 128;
        switch (step % 2 == 0 ? 1 : 0) {
            case 1:
                {
                    rewardedAd.getInfo();
                    try {
                        ((YandexAdapter) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            default:
                {
                    AdInfo info = rewardedAd.getInfo();
                    int next = branchToggle + 109;
                    branchState = next % 128;
                    int nextParity = next % 2;
                    return info;
                }
        }
    }

    /**
     * Installs the listener with setAdEventListener first. An odd branchToggle makes branchToggle
     * + 31 even, giving selector 0 and a normal exit. The final step reads the branchState written
     * just before it.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = 2 % 2;
        int step = branchToggle + 31;
        branchState = step % 128;
        int selector = step % 2 != 0 ? 1 : 0;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        switch (selector) {
            case 0:
                break;
            default:
                try {
                    int crash = 70 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int next = branchState + 41;
        branchToggle = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Installs the listener with no branch. branchToggle becomes branchState + 115, and
     * branchState then becomes that plus 71, both modulo 128; applyInterstitialListener reads
     * these values afterwards, for example 6, then 121, then 64.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i = 2 % 2;
        int step = branchState + 115;
        branchToggle = step % 128;
        int parity = step % 2;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        int next = branchToggle + 71;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns getUrl() when branchToggle + 87 is even (selector 77), that is, when branchToggle is
     * odd; the URL is read on both branches.
     */
    private static String getMediaUrl(MediaFile mediaFile) {
        int i = 2 % 2;
        int step = branchToggle + 87;
        branchState = step % 128;
        switch (step % 2 != 0 ? 41 : 77) {
            case 41:
                {
                    mediaFile.getUrl();
                    try {
                        ((YandexAdapter) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            default:
                return mediaFile.getUrl();
        }
    }

    /**
     * Returns getMediaFile() unconditionally. Both steps read branchState and write only
     * branchToggle, so mediaFileOf's later check against branchState is unaffected.
     */
    private static MediaFile extractMediaFile(VideoAd videoAd) {
        int i = 2 % 2;
        int step = branchState + 113;
        branchToggle = step % 128;
        int parity = step % 2;
        MediaFile mediaFile = videoAd.getMediaFile();
        int next = branchState + 121;
        branchToggle = next % 128;
        int nextParity = next % 2;
        return mediaFile;
    }

    /**
     * Reads getInfo() and returns it when branchState + 33 is odd, where branchState has just been
     * set to branchToggle + 43; together the return needs branchToggle to be odd. With branchState
     * 0, videoInfoOf sets branchToggle to 61, this method computes 104 and then 137, which is odd,
     * and the info is returned.
     */
    private static String extractVideoInfo(VideoAd videoAd) {
        int i = 2 % 2;
        int step = branchToggle + 43;
        branchState = step % 128;
        int parity = step % 2;
        String info = videoAd.getInfo();
        int next = branchState + 33;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return info;
        }
    }

    /**
     * Installs the listener first. When branchToggle is odd, branchToggle + 123 is even, selector
     * 0 breaks out and the method returns; only branchState is written.
     */
    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int i = 2 % 2;
        int step = branchToggle + 123;
        branchState = step % 128;
        int selector = step % 2 != 0 ? 1 : 0;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        switch (selector) {
            case 0:
                break;
            default:
                try {
                    int crash = 55 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    // Decodes a string by XOR-ing a slice of cipherTable with the key and position.
    private static String decodeXor(char key, int offset, int length) {
        String str;
        // The lock serializes use of the shared static CharDecoderState.index; without it, two
        // threads decoding at once would advance the same counter and write into the wrong
        // positions.
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // Output character i is the table entry at offset + i, XOR i times cipherKey, XOR
                // key, cut to its low 16 bits. offset + length must not exceed the table size, or
                // the read throws ArrayIndexOutOfBoundsException.
                chars[CharDecoderState.index] = (char) (int) (cipherTable[CharDecoderState.index + offset] ^ CharDecoderState.index * cipherKey ^ key);
                CharDecoderState.index++;
            }
            str = new String(chars);
        }
        return str;
    }

    // Decodes a string by shifting each char, rotating the result and optionally reversing it.
    private static String decodeShift(boolean reverse, int shift, int rotation, int length, String str) {
        // str supplies the source characters. A null str leaves storage null, so any positive
        // length throws NullPointerException, and length must not exceed str's length.
        char[] storage = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // Serializes use of the static ShiftDecoderState fields index, current and rotation, which
        // every call overwrites.
        synchronized (ShiftDecoderState.lock) {
            char[] chars = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = storage[ShiftDecoderState.index];
                // Each character becomes current + shift - charShift, wrapped to 16 bits by the
                // char cast and the compound subtraction; for example, a shift of 140 turns 'A'
                // (65) into 166.
                chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                chars[ShiftDecoderState.index] -= charShift;
                ShiftDecoderState.index++;
            }
            // Rotates left by rotation: copy[rotation..length) moves to the front and
            // copy[0..rotation) to the end, so "abcde" with rotation 2 becomes "cdeab". A rotation
            // larger than length makes arraycopy throw, and a rotation of zero or less skips this
            // step.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftDecoderState.rotation,
                        ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, chars, 0,
                        length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so the example above ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly, so an override in this class would not be used.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
