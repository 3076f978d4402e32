package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Hears the root views of the app's windows come and go (see {@link ViewListenerRegistry}). */
public interface ViewAttachListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
