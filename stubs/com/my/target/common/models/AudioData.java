// Stand-in for this ad SDK class: called members only.
package com.my.target.common.models;

public class AudioData {
}
