/*
 * Collects text readings from one Android sensor and stops when count readings are in or when a
 * main-thread timer fires, whichever comes first. Both paths run finish, which unregisters the
 * listener and runs the done action once.
 */
package org.eldatia.mintlib.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Takes up to count readings of one sensor, delay milliseconds apart, then says it is done; a device without the sensor gives none. */
public abstract class SensorSampler implements SensorEventListener {
    final int type;
    final int delay;
    final int count;
    final List<String> readings = new ArrayList<>();
    private long last;
    private SensorManager manager;
    private Runnable done;

    SensorSampler(int type, int delay, int count) {
        this.type = type;
        this.delay = delay;
        this.count = count;
    }

    void start(Context context, Runnable done) {
        this.done = done;
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(type);
        // The sampling period is given in microseconds, hence delay × 1000; with no sensor,
        // nothing registers and only the timer ends the run.
        if (sensor != null) manager.registerListener(this, sensor, delay * 1000);
        // The timer allows one period more than the readings need: delay 20 and count 10 end the
        // run after 220 ms at most.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, (long) delay * (count + 1));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Timestamps are turned from nanoseconds into milliseconds; a reading closer than delay to
        // the last kept one is dropped, but the first is kept.
        if (event.timestamp / 1_000_000 - last < delay && !readings.isEmpty()) return;
        last = event.timestamp / 1_000_000;
        readings.add(Arrays.toString(event.values));
        if (readings.size() >= count) finish();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void finish() {
        // Clearing done before running it makes a later call, from the other path, do nothing.
        if (done == null) return;
        if (manager != null) manager.unregisterListener(this);
        Runnable then = done;
        done = null;
        then.run();
    }

    /** The builder of a sampler: delay between readings (ms) and their count. */
    public abstract static class Builder<T extends SensorSampler> {
        int delay;
        int count;

        public Builder<T> setDelay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder<T> setCount(int count) {
            this.count = count;
            return this;
        }

        public abstract T build();
    }
}
