package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class FrameScheduler$2$2 implements Choreographer.FrameCallback {
    private static long xorKey = -5328011514585813895L;
    private static char[] encodedChars = {
    };

    private BaseTask task;

    FrameScheduler$2$2(BaseTask task) {
        this.task = task;
    }

    @Override
    public void doFrame(long l) {
        try {
            TaskRunner.postToBackgroundThread(task);
        } catch (Throwable th) {
            Logger.logErrorWithFlag(decodeChars((char) (Color.blue(0) + 33781), ViewConfiguration.getKeyRepeatDelay() >> 16, 13 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).intern(), decodeChars((char) View.MeasureSpec.makeMeasureSpec(0, 0), 11 - TextUtils.lastIndexOf("", '0', 0), MotionEvent.axisFromString("") + 15).intern(), th, false);
        }
    }

    private static String decodeChars(char key, int offset, int count) {
        synchronized (CharDecoderState.lock) {
            char[] result = new char[count];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < count) {
                result[CharDecoderState.index] = (char) ((encodedChars[CharDecoderState.index + offset] ^ (CharDecoderState.index * xorKey)) ^ key);
                CharDecoderState.index++;
            }
            return new String(result);
        }
    }
}
