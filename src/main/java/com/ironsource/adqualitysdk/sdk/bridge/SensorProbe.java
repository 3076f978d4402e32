/*
 * Counts the device's sensors as this probe's value, asking the system sensor service through the
 * probe's context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Probe: the number of the device's sensors. */
final class SensorProbe extends Probe {
    SensorProbe() {
        super("sensor", SensorManager.class);
    }

    @Override
    public String getIdentifier() {
        Context context = context();
        // A missing context or a missing sensor service makes the probe return null instead of a
        // count.
        SensorManager sensors = context != null ? (SensorManager) context.getSystemService(Context.SENSOR_SERVICE) : null;
        return sensors != null ? String.valueOf(sensors.getSensorList(Sensor.TYPE_ALL).size()) : null;
    }
}
