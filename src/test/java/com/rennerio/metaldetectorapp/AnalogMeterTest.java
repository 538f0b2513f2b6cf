/*
 * Drives AnalogMeter under Robolectric. setUp gives the shadow sensor manager a magnetic-field
 * sensor and the shadow media player a clip for the beep resource, then runs the activity to
 * resumed. Each test pushes readings through read() and inspects the screen text, the shadow
 * vibrator, the activity's mp player and the gauge, or steps the lifecycle through the controller.
 */
package com.rennerio.metaldetectorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AnalogMeterTest {
    private ShadowSensorManager sensors;
    private Sensor magnetic;
    private ActivityController<AnalogMeter> controller;
    private AnalogMeter meter;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers a clip of 100 ms with no preparation delay under the android.resource URI of
        // R.raw.beep, so the shadow player can be given that resource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo(100, 0));
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        magnetic = SensorBuilder.newBuilder().setType(Sensor.TYPE_MAGNETIC_FIELD).build();
        sensors.addSensor(magnetic);
        // The clip and the sensor are added before setup(), which runs the activity from create
        // through resume.
        controller = Robolectric.buildActivity(AnalogMeter.class).setup();
        meter = controller.get();
    }

    /**
     * Delivers one event from the magnetic sensor to every registered listener before returning,
     * so assertions can follow at once.
     */
    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[] {x, y, z}).build());
    }

    private String text() {
        return ((TextView) meter.findViewById(R.id.text)).getText().toString();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) meter.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Gives the resource id the view's drawable was loaded from, to compare with R.drawable ids.
     */
    private int imageOf(int viewId) {
        return shadowOf(((ImageView) meter.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readingSetsGaugeToMagnitudeAndNoAlertAtThreshold() throws Exception {
        // The magnitude is sqrt(30² + 40² + 0²) = 50, half the gauge scale; a reading of exactly
        // 50 raises no alert.
        read(30f, 40f, 0f);
        // The field is private and GaugeView has no getter, so reflection reads it.
        Field value = GaugeView.class.getDeclaredField("targetValue");
        value.setAccessible(true);
        assertEquals(50f, value.getFloat(meter.findViewById(R.id.gauge_view1)), 0.001f);
        assertEquals("", text());
        assertFalse(vibrator().isVibrating());
        assertFalse(meter.mp.isPlaying());
    }

    @Test
    public void strongFieldAlongYAlertsWithTextVibrationAndBeep() {
        // The magnitude is sqrt(0 + 60² + 0) = 60, above 50, so text, vibration and beep all fire;
        // the vibration lasts 1000 ms.
        read(0f, 60f, 0f);
        assertEquals("Metal detected..", text());
        assertEquals(1000, vibrator().getMilliseconds());
        assertTrue(meter.mp.isPlaying());
    }

    @Test
    public void togglesSwapIconsAndSilenceTheAlert() {
        meter.findViewById(R.id.sound).performClick();
        meter.findViewById(R.id.vibrate).performClick();
        assertEquals(R.drawable.mute, imageOf(R.id.sound));
        assertEquals(R.drawable.unvibration, imageOf(R.id.vibrate));

        // Muted and without vibration, a strong reading still shows the text.
        read(0f, 60f, 0f);
        assertEquals("Metal detected..", text());
        assertFalse(vibrator().isVibrating());
        assertFalse(meter.mp.isPlaying());

        // A second click of each toggle brings back the original icons.
        meter.findViewById(R.id.sound).performClick();
        meter.findViewById(R.id.vibrate).performClick();
        assertEquals(R.drawable.speaker, imageOf(R.id.sound));
        assertEquals(R.drawable.vibration, imageOf(R.id.vibrate));
    }

    @Test
    public void pauseUnregistersTheListener() {
        // The activity itself is the sensor listener, registered during setup().
        assertTrue(sensors.hasListener(meter));
        controller.pause();
        assertFalse(sensors.hasListener(meter));
    }

    @Test
    public void backWithNoInterstitialReturnsToMainActivityAndReleasesThePlayer() {
        // The InterstitialAd stub never reports a loaded ad, so back takes the path that starts
        // MainActivity and finishes the meter.
        meter.onBackPressed();
        Intent next = shadowOf(meter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(meter.isFinishing());
        // Running the remaining lifecycle steps releases the player, which the shadow shows as the
        // END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(meter.mp).getState());
    }
}
