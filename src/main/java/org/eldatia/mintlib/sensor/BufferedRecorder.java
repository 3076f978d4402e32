/*
 * Fixes a SensorSampler to the gyroscope; the builder's delay and count go in unchanged, and
 * reading and stopping work as the sampler does.
 */
package org.eldatia.mintlib.sensor;

import android.hardware.Sensor;

/** Readings of the gyroscope, kept until all are taken. */
public class BufferedRecorder extends SensorSampler {
    BufferedRecorder(int delay, int count) {
        super(Sensor.TYPE_GYROSCOPE, delay, count);
    }

    public static Builder<BufferedRecorder> builder() {
        return new Builder<BufferedRecorder>() {
            @Override
            public BufferedRecorder build() {
                return new BufferedRecorder(delay, count);
            }
        };
    }
}
