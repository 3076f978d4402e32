/*
 * Waits on the store after a request found no network, then sends that request and listener back
 * through the sender's dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionWaitCallback implements Action {
    private ResponseHandlerTask owner;
    private RequestData requestData;
    private ResponseListener listener;

    SessionWaitCallback(ResponseHandlerTask owner, RequestData requestData, ResponseListener listener) {
        this.owner = owner;
        this.requestData = requestData;
        this.listener = listener;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Action
    public final void execute() {
        // Unregisters first so each wait leads to one dispatch.
        this.owner.sender.dispatcher.getStore().removeListener(this);
        this.owner.sender.dispatch(this.requestData, this.listener);
    }
}
