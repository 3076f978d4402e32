// Stand-in for this ad SDK class: called members only.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
