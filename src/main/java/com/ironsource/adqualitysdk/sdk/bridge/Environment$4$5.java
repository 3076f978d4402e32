package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment$4$5 extends ListenerTask {
  private Environment$4 outer;
  private String name;
  private boolean flag;
  private List args;

  Environment$4$5(final Environment$4 outer, final String name, final boolean flag, final List args) {
    this.outer = outer;
    this.name = name;
    this.flag = flag;
    this.args = args;
  }

  @Override
  public final void execute() {
    Environment.access$17900(this.outer.environment, this.name, false, this.flag, this.args);
  }
}
