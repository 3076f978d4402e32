// Stand-in for this ad SDK class: called members only.
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
