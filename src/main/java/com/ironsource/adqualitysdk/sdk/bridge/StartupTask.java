/*
 * Starts the SDK. execute copies AppState's state into sender.started, checks every name from
 * ProbeRegistry with a CheckPendingTask as the follow-up, and registers an init callback with
 * AppState. When that callback fires, it reads the state into started again, logs a debug line and
 * has the sender send its reports. started is therefore written twice, so anything reading it
 * between the two writes sees the earlier value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class StartupTask extends BaseTask
{

    StartupTask(final SdkCore sender, final Context context)
    {
        this.sender = sender;
        this.context = context;
    }

    @Override
    public final void execute()
    {
        sender.started = AppState.getInstance().getState();
        sender.checkNetworks(context, ProbeRegistry.getNames(), new CheckPendingTask(this));
        AppState.getInstance().addInitCallback(new InitCallback()
        {
            private static int flowSeed = 0;
            private static int flowState = 1;
            private static char[] encoded = {};
            private static long key = 8597199915590810390L;

            {
                // The instance initializer captures the enclosing task, so the callback can reach
                // its sender later.
                owner = StartupTask.this;
            }

            @Override
            public final void onInitialized()
            {
                int zero = 2 % 2;
                int step = flowSeed + 33;
                flowState = step % 128;
                int parity = step % 2;
                // The state is read again here so that started reflects its value when
                // initialization finished.
                owner.sender.started = AppState.getInstance().getState();
                // View.getDefaultSize(0, 0) is 0, so the tag is 16 chars long. For the message
                // below, indexOf of '0' in an empty string is -1 and of "" is 0, giving offset 16
                // and length 32.
                String tag = decode((char) (ImageFormat.getBitsPerPixel(0) + 1), android.os.Process.myTid() >> 22,
                        View.getDefaultSize(0, 0) + 16).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Logger.logDebug(tag, decode((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        15 - TextUtils.indexOf("", '0'), 32 - TextUtils.indexOf("", "")).intern());
                // Reports are sent only from this callback, after AppState has signalled
                // initialization.
                owner.sender.sendReports();
                int nextStep = flowSeed + 63;
                flowState = nextStep % 128;
                switch (nextStep % 2 == 0 ? 66 : 74) {
                    case 74:
                        return;
                    default:
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                }
            }

            // Decodes an obfuscated string from the static table.
            private static String decode(char seed, int offset, int length)
            {
                String result;
                // The lock guards XorCipherState's shared position field.
                synchronized (XorCipherState.lock) {
                    char[] chars = new char[length];
                    XorCipherState.position = 0;
                    while (XorCipherState.position < length) {
                        // Each char is the table entry at position plus offset, XORed with
                        // position times key and with seed, then narrowed to char. At position 0
                        // the key term is 0, so out[0] is encoded[offset] ^ seed.
                        chars[XorCipherState.position] = (char) (int) (encoded[XorCipherState.position + offset] ^ XorCipherState.position * key ^ seed);
                        XorCipherState.position++;
                    }
                    result = new String(chars);
                }
                return result;
            }

            private StartupTask owner;
        });
    }

    final SdkCore sender;
    private final Context context;
}
