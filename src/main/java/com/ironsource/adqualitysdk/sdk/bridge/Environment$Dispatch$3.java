package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment$Dispatch$3 extends BaseTask {
  private BridgeHandler pair;
  private JSONObject object;
  private Object first;
  private Object second;
  private Object third;

  Environment$Dispatch$3(final BridgeHandler pair, final JSONObject object, final Object first, final Object second, final Object third) {
    this.pair = pair;
    this.object = object;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void execute() {
    this.pair.onBridgeEventWithArg(this.object, this.first, this.second, this.third);
  }
}
