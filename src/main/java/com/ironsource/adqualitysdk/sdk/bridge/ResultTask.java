/*
 * Finishes starting one network once a manager exists. Unless the sender has already handled this
 * info provider, it posts a callback attach for the id to the UI thread. An unresolvable manager
 * is handed to FailureNotifyTask. A resolvable one is logged, its adapter is released, and, when
 * logging is disabled, its version is checked. The follow-up task is posted at most once per run:
 * from the first check if the manager is disabled, or after the release if it is enabled and
 * resolvable. An enabled manager that cannot be resolved never posts it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ResultTask extends BaseTask
{
    private static int flowSeed = 0;
    private static int flowState = 1;
    /**
     * decode uses k2 and k3 to fold block[0] into block[1], and k0 and k1 to fold block[1] into
     * block[0].
     */
    private static char k2 = '\ufbc4';
    private static char k1 = '\u916f';
    private static char k3 = '\uc30d';
    private static char k0 = '\uba9f';

    ResultTask(final SdkCore sender, final EventManager manager, final InfoProvider infoProvider, String id, boolean flag, final BaseTask task, String tag, final AdapterBase adapter, final Context context)
    {
        this.sender = sender;
        this.manager = manager;
        this.infoProvider = infoProvider;
        this.id = id;
        this.flag = flag;
        this.task = task;
        this.tag = tag;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void execute()
    {
        int zero = 2 % 2;
        // A null manager ends the task with nothing done.
        if(manager != null){
        	int step = flowSeed + 5;
        	flowState = step % 128;
        	int parity = step % 2;
        	// handledProviders works as a once-only set: a provider added at the end of a run
        	// makes any later run for it skip everything below.
        	if(!sender.handledProviders.contains(infoProvider)){
        		TaskRunner.runOnUiThread(new AttachCallbackTask(sender.registry, id, manager, flag));
            if (!manager.isEnabled())
            {
                int disabledStep = flowState + 59;
                flowSeed = disabledStep % 128;
                int disabledParity = disabledStep % 2;
                // With a disabled manager the follow-up is posted here, before resolvability is
                // checked, so it is queued even when the failure path follows.
                if (task != null)
                {
                    TaskRunner.postToBackgroundThread(task);
                }
            }
        	if(!SdkCore.isResolvable(manager)){
        		// FailureNotifyTask reads the sender and manager from this task, so both fields
        		// must be set when it runs.
        		TaskRunner.runOnUiThread(new FailureNotifyTask(this));
        	} else{
        		String logTag = decode("",
        				(ViewConfiguration.getDoubleTapTimeout() >> 16) + 16).intern();
        		StringBuilder builder = new StringBuilder()
        				.append(decode("",
        				(ViewConfiguration.getLongPressTimeout() >> 16) + 13).intern()).append(tag)
        				.append(decode("",
        				(ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern());
        		int none = 0;
        		String mode;
        		// The flag picks which of two decoded words ends the log message. The same flag
        		// goes to AttachCallbackTask above.
        		if (flag) {
        			mode = decode("", Drawable.resolveOpacity(0, 0) + 8)
        					.intern();
        			int flagStep = flowSeed + 89;
        			flowState = flagStep % 128;
        			switch (flagStep % 2 != 0 ? 1 : none) {
        				default:
        					break;
        			}
        		} else {
        			mode = decode("",
        					TextUtils.lastIndexOf("", '0', 0) + 10).intern();
        		}
        		Logger.logInfo(logTag, builder.append(mode).toString());
	                    // The adapter is released only on the resolvable path, after the log line
	                    // and before the follow-up is posted.
	                    adapter.release();
	                    if (manager.isEnabled() && task != null)
	                    {
	                        TaskRunner.postToBackgroundThread(task);
	                    }
            	// Version checking and marking the provider as handled happen only while
            	// LogSettings reports disabled.
            	if(!LogSettings.getInstance().isEnabled()){
            		sender.checkVersion(manager, tag);
            		// The provider is recorded only if no failure was reported for the session, so
            		// a failed session is not skipped by the handledProviders check next time.
            		if(!sender.isFailureReported(manager.getSessionId())){
            			sender.handledProviders.add(infoProvider);
            		}
            	}
            	}
        	}
        	}
    }

    // Decodes an obfuscated string block by block with the static key parts.
    private static String decode(String source, int length)
    {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        synchronized (BlockCipherState.lock) {
            // Chars are processed two at a time, and position+1 is read, so the source must have
            // an even length.
            char[] out = new char[chars.length];
            BlockCipherState.position = 0;
            char[] block = new char[2];
            while (BlockCipherState.position < chars.length) {
                block[0] = chars[BlockCipherState.position];
                block[1] = chars[BlockCipherState.position + 1];
                // Each block restarts from the same sum, so blocks decode independently of one
                // another. Over 16 rounds the sum drops by 40503 each time, 648048 in total.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The compound -= narrows each result back to char, so the arithmetic wraps
                    // modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + k2 ^ (block[0] >>> 5) + k3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + k0 ^ (block[1] >>> 5) + k1;
                    sum -= 40503;
                }
                out[BlockCipherState.position] = block[0];
                out[BlockCipherState.position + 1] = block[1];
                BlockCipherState.position += 2;
            }
            // Only the first length chars are returned, which drops trailing padding; length must
            // not exceed the source length.
            result = new String(out, 0, length);
        }
        return result;
    }

    final SdkCore sender;
    final EventManager manager;
    private InfoProvider infoProvider;
    private String id;
    private boolean flag;
    private BaseTask task;
    private String tag;
    private AdapterBase adapter;
    private Context context;
}
