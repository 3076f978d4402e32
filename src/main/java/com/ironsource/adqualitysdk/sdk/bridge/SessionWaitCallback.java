package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionWaitCallback implements Action {
    private ResponseHandlerTask owner;
    private RequestData requestData;
    private ResponseListener listener;

    SessionWaitCallback(ResponseHandlerTask responseHandlerTask, RequestData requestData, ResponseListener responseListener) {
        this.owner = responseHandlerTask;
        this.requestData = requestData;
        this.listener = responseListener;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Action
    public final void execute() {
        this.owner.sender.session.getStore().removeListener(this);
        this.owner.sender.dispatch(this.requestData, this.listener);
    }
}
