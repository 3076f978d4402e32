/*
 * Subscribes with an identifier given at construction, passed to the base adapter and returned as
 * the communicator id; incoming messages are accepted and ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber extends AdapterBase implements AppLovinCommunicatorSubscriber {

    private String communicatorId;

    CommunicatorSubscriber(String communicatorId) {
        super(communicatorId);
        this.communicatorId = communicatorId;
    }

    @Override
    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }
}
