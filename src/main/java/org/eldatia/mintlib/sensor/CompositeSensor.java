/*
 * Chains two samplers so that the second starts only once the first has finished, then puts both
 * reading lists into one JSON object.
 */
package org.eldatia.mintlib.sensor;

import android.content.Context;

import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/** Runs two samplers together and hands their readings on as one JSON text once both are done. */
public class CompositeSensor {
    private final SensorSampler first;
    private final SensorSampler second;

    public CompositeSensor(SensorSampler first, SensorSampler second) {
        this.first = first;
        this.second = second;
    }

    public void start(Context context, Consumer<String> callback) {
        first.start(context, () -> second.start(context, () -> {
            JSONObject readings = new JSONObject();
            try {
                // The keys are fixed whatever samplers were passed in; a failure while filling
                // them is swallowed, so the callback still gets the object, possibly with fewer
                // keys.
                readings.put("accelerometer", new JSONArray(first.readings));
                readings.put("gyroscope", new JSONArray(second.readings));
            } catch (Exception ignored) {
            }
            callback.accept(readings.toString());
        }));
    }
}
