package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment$6$3 extends BaseTask {
  private Environment$6 outer;
  private String name;
  private List args;

  Environment$6$3(final Environment$6 outer, final String name, final List args) {
    this.outer = outer;
    this.name = name;
    this.args = args;
  }

  @Override
  public final void execute() {
    Environment$6.access$14500(this.outer, this.name, this.args);
  }
}
