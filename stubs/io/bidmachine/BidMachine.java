// Stand-in for this ad SDK class: called members only.
package io.bidmachine;

public class BidMachine {
}
