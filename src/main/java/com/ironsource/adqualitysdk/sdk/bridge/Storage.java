package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What an EventManager hands each of its Environments to keep for its scripts.
 */
public final class Storage {
}
