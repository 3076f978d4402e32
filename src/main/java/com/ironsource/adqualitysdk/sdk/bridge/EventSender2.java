package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's core behind the public entry: it holds the host app's key, user and listener, the parts that
 * send events and config requests to the SDK's server, and runs the start (InitTask, StartupTask and the
 * per-network tasks, which reach its state through the access$ accessors).
 */
public final class EventSender2 {
    private static final ISAdQualityInitListener NO_LISTENER = new ISAdQualityInitListener() {
        @Override public void adQualitySdkInitSuccess() { }
        @Override public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) { }
    };

    private final Context context;
    private final String appKey;
    private final String userId;
    private final ISAdQualityInitListener listener;
    private final EventSender eventSender;
    private final AdEventDispatcher adEvents;
    private final DeferredRequestSender requests;
    private final SegmentJsonMapper segments;
    private final MediationRevenueReporter revenues;
    private final ServiceRegistry registry = new ServiceRegistry();
    // Each network's report (network id -> JSON), and the message of each network that failed.
    private final Map<String, JSONObject> reports = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    private final Map<String, String> failures = Collections.synchronizedMap(new HashMap<String, String>());
    // The SDK's state as StartupTask last read it from AppState (whether its start has finished).
    private volatile boolean started;
    private boolean initReported;

    public EventSender2(Context context, String appKey, ISAdQualityConfig config) {
        this.context = context;
        this.appKey = appKey;
        this.userId = config.getUserId();
        this.listener = config.getInitListener() != null ? config.getInitListener() : NO_LISTENER;
        EventDispatcher dispatcher = new EventDispatcher(context);
        this.eventSender = new EventSender(dispatcher, config.getEventsUrl());
        this.adEvents = new AdEventDispatcher(new Handler(Looper.getMainLooper()), eventSender);
        ErrorReporter.setCallback(adEvents);
        this.requests = new DeferredRequestSender(context, dispatcher, config.getConfigUrl());
        this.segments = new SegmentJsonMapper(eventSender);
        this.revenues = new MediationRevenueReporter(this);
    }

    /** Starts the SDK: InitTask runs the UI-thread part (Activity tracking), then the start on this side. */
    public final void start() {
        LogSettings.getInstance().setEventSender(this);
        SessionStatsProvider.getInstance().startSession();
        TaskRunner.postToBackgroundThread(new InitTask(this, new Runnable() {
            @Override
            public void run() {
                ActivityTracker.getInstance().init((Application) context.getApplicationContext(),
                        context instanceof Activity ? (Activity) context : null);
            }
        }, context));
    }

    public final ISAdQualityInitListener getListener() {
        return listener;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getUserId() {
        return userId;
    }

    public final DeferredRequestSender getRequests() {
        return requests;
    }

    public final void setAdListener(ISAdQualityAdListener adListener) {
        adEvents.setListener(adListener);
    }

    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        revenues.reportRevenue(revenue);
    }

    public final void reportSegment(ISAdQualitySegment segment) {
        segments.reportSegment(segment);
    }

    /** Sends an event with no data. */
    public final void send(String eventName) {
        eventSender.send(eventName, null);
    }

    /** Sends an event whose data holds the given values in order. */
    public final void send(String eventName, List<?> params) {
        JSONObject data = new JSONObject();
        try {
            data.put("params", new JSONArray(params));
        } catch (JSONException ignored) {
        }
        eventSender.send(eventName, data);
    }

    // The start, after InitTask's UI-thread part: the networks' pass, and the check that ends the start.
    private void startNetworks(Context context) {
        TaskRunner.postToBackgroundThread(new ValidityCheck(this));
    }

    // Whether a network is still being resolved.
    private boolean hasPendingNetworks() {
        return !registry.isIdle();
    }

    // Ends the start once: the host app hears of its success, then what waited for it runs (AppState).
    private void finishStart() {
        synchronized (this) {
            if (initReported) {
                return;
            }
            initReported = true;
        }
        listener.adQualitySdkInitSuccess();
        AppState.getInstance().setReady();
    }

    // Checks again after the retry delay whether every network is resolved, while the start is not yet reported.
    private void scheduleValidityCheck() {
        synchronized (this) {
            if (initReported) {
                return;
            }
        }
        TaskRunner.postToBackgroundThread(new ValidityCheck(this));
    }

    // Sends the network reports gathered so far, one Dispatch each.
    private void sendReports() {
        Map<String, JSONObject> copy;
        synchronized (reports) {
            copy = new HashMap<>(reports);
        }
        for (Map.Entry<String, JSONObject> report : copy.entrySet()) {
            TaskRunner.postToBackgroundThread(new Dispatch(this, report.getValue(), report.getKey(), null, context));
        }
    }

    // Sends one report as the event named by key, then runs the callback.
    private void sendReport(JSONObject info, String key, Runnable callback, Context context) {
        eventSender.send(key, info);
        if (callback != null) {
            callback.run();
        }
    }

    static void access$18700(EventSender2 sender, Context context) {
        sender.startNetworks(context);
    }

    static void access$19400(EventSender2 sender, boolean state) {
        sender.started = state;
    }

    static boolean access$17700(EventSender2 sender) {
        return sender.started;
    }

    static Map<String, JSONObject> access$18000(EventSender2 sender) {
        return sender.reports;
    }

    static Map<String, String> access$18600(EventSender2 sender) {
        return sender.failures;
    }

    static boolean access$18300(EventSender2 sender) {
        return sender.hasPendingNetworks();
    }

    static void access$17900(EventSender2 sender) {
        sender.finishStart();
    }

    static void access$17800(EventSender2 sender) {
        sender.scheduleValidityCheck();
    }

    static void access$16500(EventSender2 sender) {
        sender.sendReports();
    }

    static void access$18100(EventSender2 sender, JSONObject info, String key, Runnable callback, Context context) {
        sender.sendReport(info, key, callback, context);
    }

    static ServiceRegistry access$19700(EventSender2 sender) {
        return sender.registry;
    }
}
