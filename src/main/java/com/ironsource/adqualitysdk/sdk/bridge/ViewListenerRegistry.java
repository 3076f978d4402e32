package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners of each Activity's root view (its content view, which holds the views the Activity
 * set, and whose context leads to the Activity): attached when the Activity is first resumed
 * (or, for a new listener, the current Activity's at once), detached when the Activity is destroyed.
 * It follows the Activities through {@link ActivityTracker}.
 */
public final class ViewListenerRegistry extends ActivityCallbacks {
    private static final ViewListenerRegistry INSTANCE = new ViewListenerRegistry();
    private final List<ViewAttachListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<View, Boolean> roots = new WeakHashMap<>();
    private boolean following;

    public static ViewListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(ViewAttachListener listener) {
        View root;
        synchronized (this) {
            listeners.add(listener);
            if (!following) {
                ActivityTracker.getInstance().addListener(this);
                following = true;
            }
            root = rootOf(ActivityTracker.getInstance().getCurrentActivity());
            if (root != null) {
                roots.put(root, Boolean.TRUE);
            }
        }
        if (root != null) {
            listener.onViewAttached(root);
        }
    }

    public void unregister(ViewAttachListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        View root = rootOf(activity);
        boolean added;
        synchronized (this) {
            added = root != null && roots.put(root, Boolean.TRUE) == null;
        }
        if (added) {
            for (ViewAttachListener listener : listeners) {
                listener.onViewAttached(root);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        View root = rootOf(activity);
        boolean removed;
        synchronized (this) {
            removed = root != null && roots.remove(root) != null;
        }
        if (removed) {
            for (ViewAttachListener listener : listeners) {
                listener.onViewDetached(root);
            }
        }
    }

    private static View rootOf(Activity activity) {
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }
}
