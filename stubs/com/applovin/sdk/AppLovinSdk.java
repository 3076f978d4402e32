// Stand-in for this ad SDK class: called members only.
package com.applovin.sdk;

public class AppLovinSdk {
}
