/*
 * Holds ServiceEntry objects in a map keyed by name, offers package-level insertion and value
 * lookup, and reports idle when no entry is active; AttachCallbackTask and ClearEntryTask read the
 * same map directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceRegistry {

    /**
     * Package-visible so that the task classes can look entries up without an accessor.
     */
    Map<String, ServiceEntry> entries;

    public interface Listener extends BaseListener {
    }

    public ServiceRegistry() {
        this.entries = new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    final void addEntry(String name) {
        // A repeated name replaces the earlier entry with a fresh ServiceEntry.
        this.entries.put(name, new ServiceEntry(name));
    }

    public final synchronized boolean isIdle() {
        // The loop walks a snapshot copy of the values, not the map itself; an empty registry
        // counts as idle.
        List<ServiceEntry> activeEntries = new ArrayList<>(this.entries.values());

        for (ServiceEntry entry : activeEntries) {
            if (entry.isActive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null both for an unknown name and when the entry's own value is null.
     */
    final String getValue(String name) {
        ServiceEntry serviceEntry = null;
        if (entries != null) {
            serviceEntry = entries.get(name);
        }
        return ((serviceEntry
        ) != null) ? serviceEntry.getValue() :
                null;
    }
}
