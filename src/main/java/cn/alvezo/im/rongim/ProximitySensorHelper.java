/*
 * Reports whether something is close to the screen during a call, so the screen can be turned off.
 * startListening stores the callback and registers the inner sensor listener at the fastest rate;
 * stopListening unregisters it and drops the callback.
 */
package cn.alvezo.im.rongim;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 描述：接打电话中距离传感器监听，以便息屏
 */
public class ProximitySensorHelper {
    private ProximityListener listener;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private boolean near;

    public ProximitySensorHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent se) {
            // When the constructor found no proximity sensor, events are ignored.
            if (null == proximitySensor) {
                return;
            }
            float distance = se.values[0];
            // Near means a reading below the sensor's maximum range: with a 5 cm maximum, a
            // reading of 0 is near and 5 is far.
            near = distance < se.sensor.getMaximumRange();
            if (null != listener) {
                listener.onProximityChanged(near);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    public void startListening(ProximityListener listener) {
        this.listener = listener;
        if (null != sensorManager) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void stopListening() {
        if (null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
        }
        // The callback is dropped so the helper keeps no reference to the old listener.
        this.listener = null;
    }

    public interface ProximityListener {
        void onProximityChanged(boolean near);
    }
}
