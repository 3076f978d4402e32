/*
 * Fixes a SensorSampler to the accelerometer; the builder's delay and count go in unchanged, and
 * reading and stopping work as the sampler does.
 */
package org.eldatia.mintlib.sensor;

import android.hardware.Sensor;

/** Readings of the accelerometer, taken at intervals. */
public class IntervalCollector extends SensorSampler {
    IntervalCollector(int delay, int count) {
        super(Sensor.TYPE_ACCELEROMETER, delay, count);
    }

    public static Builder<IntervalCollector> builder() {
        return new Builder<IntervalCollector>() {
            @Override
            public IntervalCollector build() {
                return new IntervalCollector(delay, count);
            }
        };
    }
}
