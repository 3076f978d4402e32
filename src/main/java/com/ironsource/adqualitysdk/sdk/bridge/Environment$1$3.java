package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class Environment$1$3 extends BaseTask {
  private Environment$1 outer;
  private String name;
  private Activity activity;

  Environment$1$3(final Environment$1 outer, final String name, final Activity activity) {
    this.outer = outer;
    this.name = name;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    Environment.access$17900(this.outer.environment, this.name, false, false, Collections.<Object>singletonList(this.activity));
  }
}
