// Stand-in for this ad SDK class: called members only.
package com.ogury.sdk;

public class Ogury {
}
