/*
 * Runs one network step for an id. When AppState allows the id, the work goes to
 * SdkCore.handleNetwork with a RetryCheckTask that wraps this task. Otherwise a waiting report is
 * stored for the id, and this same task is posted again to the main thread, through RetryTask,
 * after AppState's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class HandleNetworkTask extends BaseTask
{

    HandleNetworkTask(final SdkCore sender, String id, final Context context, String label, final List pending, final List items, final Runnable runnable)
    {
        this.sender = sender;
        this.id = id;
        this.context = context;
        this.label = label;
        this.pending = pending;
        this.items = items;
        this.runnable = runnable;
    }

    @Override
    public final void execute()
    {
        if(AppState.getInstance().isAllowed(id, sender.started)){
        	sender.handleNetwork(context, label, id, pending, new RetryCheckTask(this));
        } else{
        	JSONObject info = new JSONObject();
        	SdkCore.describeWaiting(id, info);
        	// Keyed by id, so each new wait replaces the report stored for that id before.
        	sender.reports.put(id, info);
        	TaskRunner.postToMainThreadDelayed(new RetryTask(this), AppState.getInstance().getRetryDelay());
        }
    }

    final Context context;
    private String id;
    final List items;
    private String label;
    private List pending;
    final Runnable runnable;
    final SdkCore sender;
}
