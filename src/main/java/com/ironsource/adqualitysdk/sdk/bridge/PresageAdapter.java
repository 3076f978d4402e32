package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends AdapterBase {

    public PresageAdapter(final String sdk) {
        super(sdk);
    }

    @Override
    final Class resolveClass(final String classType) {

        // The type name is matched by its hash first, then against the decoded name
        switch (classType.hashCode()) {
            case -2101347995:
                if (classType.equals(decodeString(new int[]{}, 8 - (android.os.Process.myTid() >> 22)).intern())) {
                    return AdConfig.class;
                }
                break;
            case -1907784110: {
                final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (classType.equals(unscrambleString(17 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "",
                        (byte) (126 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))).intern())) {
                    return PresageOptinVideo.class;
                }
                break;
            }
            case -1704786309:
                if (classType.equals(decodeString(new int[]{}, KeyEvent.getDeadChar(0, 0) + 20).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -938422005:
                if (classType.equals(decodeString(new int[]{}, android.os.Process.getGidForName("") + 11).intern())) {
                    return PresageSdk.class;
                }
                break;
            case -610604286: {
                final int length = 10 - Color.green(0);
                final float maxVolume = AudioTrack.getMaxVolume();
                if (classType.equals(unscrambleString(length, "",
                        (byte) (75 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                    return RewardItem.class;
                }
                break;
            }
            case -126768170: {
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                if (classType.equals(decodeString(new int[]{},
                        45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            }
            case 76142724: {
                final float pointLength = PointF.length(0.0F, 0.0F);
                if (classType.equals(unscrambleString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5, "",
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 73)).intern())) {
                    return Ogury.class;
                }
                break;
            }
            case 698887547:
                if (classType.equals(decodeString(new int[]{}, KeyEvent.normalizeMetaState(0) + 19).intern())) {
                    return PresageInterstitial.class;
                }
                break;
            case 1067648736: {
                final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (classType.equals(decodeString(new int[]{},
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 27).intern())) {
                    return PresageInterstitialCallback.class;
                }
                break;
            }
            case 1346371759:
                if (classType.equals(decodeString(new int[]{}, 7 - KeyEvent.normalizeMetaState(0)).intern())) {
                    return Presage.class;
                }
                break;
            case 1871097647:
                if (classType.equals(unscrambleString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22, "",
                        (byte) (9 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2109755994:
                if (classType.equals(decodeString(new int[]{},
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 47).intern())) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2128976055:
                if (classType.equals(unscrambleString(24 - TextUtils.indexOf("", '0', 0, 0), "",
                        (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 103)).intern())) {
                    return PresageOptinVideoCallback.class;
                }
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    final Map<String, Callback> createCallbacks() {

        final Map<String, Callback> callbacks = new HashMap<String, Callback>();

        callbacks.put(decodeString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern(),
                new Callback() {
                    @Override
                    public Object call(final List<Object> args, final CallContext context) {
                        return getPresage();
                    }
                }
        );

        callbacks.put(decodeString(new int[]{}, Color.rgb(0, 0, 0) + 16777239).intern(),
                new Callback() {
                    @Override
                    public Object call(final List<Object> args, final CallContext context) {
                        bindInterstitialCallback((PresageInterstitial) args.get(0), (PresageInterstitialCallback) args.get(1));
                        return null;
                    }
                }
        );

        final float complexToFloat = TypedValue.complexToFloat(0);
        callbacks.put(unscrambleString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21, "",
                        (byte) (View.resolveSize(0, 0) + 70)).intern(),
                new Callback() {
                    @Override
                    public Object call(final List<Object> args, final CallContext context) {
                        bindOptinVideoCallback((PresageOptinVideo) args.get(0), (PresageOptinVideoCallback) args.get(1));
                        return null;
                    }
                }
        );

        return callbacks;
    }

    @Override
    public final String getVersionName() {

        final String version = readSdkVersion();
        if (version != null) {
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            return version.split(unscrambleString(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, "",
                    (byte) (23 - View.MeasureSpec.getMode(0))).intern())[0];
        }
        return null;
    }

    @Override
    public final String readSdkVersion() {

        String version = null;

        try {
            final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            final Class sdkClass = Class.forName(decodeString(new int[]{},
                    46 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
            version = (String) sdkClass.getMethod(decodeString(new int[]{},
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern()).invoke(null);
        } catch (Exception e1) {
            try {
                version = PresageSdk.getAdsSdkVersion();
            } catch (final Throwable e2) {
            }
        }

        return version;
    }

    private static Presage getPresage() {

        return Presage.getInstance();
    }

    private static void bindInterstitialCallback(final PresageInterstitial interstitial, final PresageInterstitialCallback callback) {

        interstitial.setInterstitialCallback(callback);
    }

    private static void bindOptinVideoCallback(final PresageOptinVideo optinVideo, final PresageOptinVideoCallback callback) {

        optinVideo.setOptinVideoCallback(callback);
    }

    private static String decodeString(int[]data,int length){String str;synchronized(CipherState.lock){final char[]temp=new char[4];final char[]in=new char[data.length<<1];final int[]workingKey=cipherKey.clone();CipherState.index=0;while(CipherState.index<data.length){temp[0]=(char)(data[CipherState.index]>>16);temp[1]=(char)(data[CipherState.index]);temp[2]=(char)(data[CipherState.index+1]>>16);temp[3]=(char)(data[CipherState.index+1]);CipherState.left=(temp[0]<<16)+temp[1];CipherState.right=(temp[2]<<16)+temp[3];CipherState.reverseWords(workingKey);for(int round=0;round < 16;round++){CipherState.left=CipherState.left^workingKey[round];CipherState.right=CipherState.transformWord(CipherState.left)^CipherState.right;int swap=CipherState.left;CipherState.left=CipherState.right;CipherState.right=swap;}
int swap=CipherState.left;CipherState.left=CipherState.right;CipherState.right=swap;CipherState.right=CipherState.right^workingKey[16];CipherState.left=CipherState.left^workingKey[17];temp[0]=(char)(CipherState.left>>>16);temp[1]=(char)CipherState.left;temp[2]=(char)(CipherState.right>>>16);temp[3]=(char)CipherState.right;CipherState.reverseWords(workingKey);in[CipherState.index<<1]=temp[0];in[(CipherState.index<<1)+1]=temp[1];in[(CipherState.index<<1)+2]=temp[2];in[(CipherState.index<<1)+3]=temp[3];CipherState.index+=2;}
str=new String(in,0,length);}
return str;}

private static String unscrambleString(int length,String s,byte trailerValue){char[]input=(s!=null)?s.toCharArray():null;String str;synchronized(CipherState3.lock){final char[]keyChars=gridChars;final char numCols=gridWidth;final char[]out=new char[length];if(length%2!=0){length--;out[length]=(char)(input[length]-trailerValue);}
if(length>1){CipherState3.index=0;while(CipherState3.index<length){CipherState3.first=input[CipherState3.index];CipherState3.second=input[CipherState3.index+1];if(CipherState3.first==CipherState3.second){out[CipherState3.index]=(char)(CipherState3.first-trailerValue);out[CipherState3.index+1]=(char)(CipherState3.second-trailerValue);}else{CipherState3.row1=CipherState3.first/numCols;CipherState3.col1=CipherState3.first%numCols;CipherState3.row2=CipherState3.second/numCols;CipherState3.col2=CipherState3.second%numCols;if(CipherState3.col1==CipherState3.col2){CipherState3.row1=(CipherState3.row1+numCols-1)%numCols;CipherState3.row2=(CipherState3.row2+numCols-1)%numCols;final int pos1=CipherState3.row1*numCols+CipherState3.col1;final int pos2=CipherState3.row2*numCols+CipherState3.col2;out[CipherState3.index]=keyChars[pos1];out[CipherState3.index+1]=keyChars[pos2];}else if(CipherState3.row1==CipherState3.row2){CipherState3.col1=(CipherState3.col1+numCols-1)%numCols;CipherState3.col2=(CipherState3.col2+numCols-1)%numCols;final int pos1=CipherState3.row1*numCols+CipherState3.col1;final int pos2=CipherState3.row2*numCols+CipherState3.col2;out[CipherState3.index]=keyChars[pos1];out[CipherState3.index+1]=keyChars[pos2];}else{final int pos1=CipherState3.row1*numCols+CipherState3.col2;final int pos2=CipherState3.row2*numCols+CipherState3.col1;out[CipherState3.index]=keyChars[pos1];out[CipherState3.index+1]=keyChars[pos2];}}
CipherState3.index+=2;}}
str=new String(out);}
return str;}

private static int[]cipherKey;private static char gridWidth;private static char[]gridChars;static{cipherKey=new int[]{};gridWidth='\u0006';gridChars=new char[]{};}
}
