package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment$4 implements CallContext {
  final Environment environment;

  Environment$4(final Environment environment) {
    this.environment = environment;
  }

  @Override
  public final void call(final String name, final List<Object> args) {
    Environment.access$17900(this.environment, name, true, false, args);
    Environment.access$17800(this.environment, new Environment$4$5(this, name, false, args), false);
    Environment.access$17800(this.environment, new Environment$4$5(this, name, true, args), true);
  }
}
