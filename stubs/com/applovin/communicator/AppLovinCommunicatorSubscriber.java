// Stand-in for this ad SDK class: called members only.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {

    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
