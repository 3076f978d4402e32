package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.ArrayList;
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
 * per-network tasks, which reach its state directly).
 */
public final class SdkCore {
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
    final ServiceRegistry registry = new ServiceRegistry();
    // Each network's report (network id -> JSON), and the message of each network that failed.
    final Map<String, JSONObject> reports = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    final Map<String, String> failures = Collections.synchronizedMap(new HashMap<String, String>());
    // The infos of the networks handled so far, and the managers of the networks whose version is supported.
    final List<InfoProvider> handledProviders = Collections.synchronizedList(new ArrayList<InfoProvider>());
    final List<EventManager> managers = Collections.synchronizedList(new ArrayList<EventManager>());
    // The SDK's state as StartupTask last read it from AppState (whether its start has finished).
    volatile boolean started;
    private boolean initReported;

    public SdkCore(Context context, String appKey, ISAdQualityConfig config) {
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
        LogSettings.getInstance().setCore(this);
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
    void startNetworks(Context context) {
        TaskRunner.postToBackgroundThread(new StartupTask(this, context));
        TaskRunner.postToBackgroundThread(new ValidityCheck(this));
    }

    // Whether a network is still being resolved.
    boolean hasPendingNetworks() {
        return !registry.isIdle();
    }

    // Ends the start once: the host app hears of its success, then what waited for it runs (AppState).
    void finishStart() {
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
    void scheduleValidityCheck() {
        synchronized (this) {
            if (initReported) {
                return;
            }
        }
        TaskRunner.postToBackgroundThread(new ValidityCheck(this));
    }

    // Sends the network reports gathered so far, one Dispatch each.
    void sendReports() {
        Map<String, JSONObject> copy;
        synchronized (reports) {
            copy = new HashMap<>(reports);
        }
        for (Map.Entry<String, JSONObject> report : copy.entrySet()) {
            TaskRunner.postToBackgroundThread(new Dispatch(this, report.getValue(), report.getKey(), null, context));
        }
    }

    // Sends one report as the event named by key, then runs the callback.
    void sendReport(JSONObject info, String key, Runnable callback, Context context) {
        eventSender.send(key, info);
        if (callback != null) {
            callback.run();
        }
    }

    // Runs HandleNetworkTask for each network that has an info whose SDK is present (a retry looks that network up
    // again), then the runnable.
    void checkNetworks(Context context, List items, Runnable runnable) {
        for (Object item : items) {
            String id = (String) item;
            if (ProbeRegistry.hasHandlers(id)) {
                TaskRunner.postToBackgroundThread(new HandleNetworkTask(this, id, context, id, ProbeRegistry.getHandlers(id),
                        Collections.singletonList(id), runnable));
            }
        }
        if (runnable != null) {
            TaskRunner.getBackgroundHandler().post(runnable);
        }
    }

    // A network that may not be handled yet: its report says so; HandleNetworkTask tries again later.
    static void describeWaiting(String id, JSONObject info) {
        try {
            info.put("network", id);
            info.put("handled", false);
        } catch (JSONException ignored) {
        }
    }

    // Each info of a network goes through AddEntryTask (its entry in ServiceRegistry) on to ChainTask.
    void handleNetwork(Context context, String label, String id, List pending, BaseTask next) {
        for (Object info : pending) {
            TaskRunner.postToBackgroundThread(new AddEntryTask(this, id, context, (InfoProvider) info, next));
        }
    }

    // The network's manager: its config (ProviderConfig) read for the app's key and user, its adapter as descriptor.
    // (the network's config as the SDK's server last sent it, asked for again now; the network's id is its session).
    EventManager createManager(Context context, String id, AdapterBase adapter) {
        JSONObject json;
        try {
            String cached = requests.fetch(appKey, id, null);
            json = cached != null ? new JSONObject(cached) : new JSONObject();
            if (!json.has("sessionId")) {
                json.put("sessionId", id);
            }
            if (!json.has("userId")) {
                json.putOpt("userId", userId);
            }
        } catch (JSONException notJson) {
            json = new JSONObject();
        }
        return new EventManager(context, new ProviderConfig(id, json), adEvents, new Storage(), adapter);
    }

    void startResult(Context context, String name, String label, InfoProvider infoProvider, EventManager manager,
                     boolean flag, AdapterBase adapter, BaseTask next) {
        TaskRunner.postToBackgroundThread(new ResultTask(this, manager, infoProvider, name, flag, next, label, adapter, context));
    }

    // The network's report: the one gathered so far, or a new one naming the network.
    JSONObject reportOf(EventManager manager) {
        JSONObject report = reports.get(manager.getSessionId());
        if (report == null) {
            report = new JSONObject();
            describeWaiting(manager.getSessionId(), report);
        }
        return report;
    }

    // Whether the network can be handled: its manager resolves the key of the network's version.
    static boolean isResolvable(EventManager manager) {
        return manager.resolveKey() != null;
    }

    // Whether the network's version is supported by its manager's config.
    static boolean isSupported(EventManager manager, String version) {
        return !TextUtils.isEmpty(version) && manager.resolveKey() != null;
    }

    // A network whose manager loaded: ReportResultTask checks its version.
    void checkVersion(EventManager manager, String tag) {
        TaskRunner.postToBackgroundThread(new ReportResultTask(this, manager, manager.getSessionId(), tag));
    }

    // Whether the network's failure was already told to the host app.
    boolean isFailureReported(String id) {
        return failures.containsKey(id);
    }
}
