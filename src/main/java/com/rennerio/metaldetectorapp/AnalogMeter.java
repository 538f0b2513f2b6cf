/*
 * Turns magnetometer readings into a metal-detector screen. onResume registers this activity for
 * magnetic-field events at normal rate, and onPause and onStop unregister it. Each reading's field
 * strength drives both gauges. Above 50 it shows a message and, depending on the two toggles wired
 * up in onCreate, beeps through playAlarm and vibrates. A banner and an interstitial ad load at
 * start, and pressing back returns to MainActivity, after the interstitial has been shown and
 * closed if one is ready.
 */
package com.rennerio.metaldetectorapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.ProgressiveGauge;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AnalogMeter extends AppCompatActivity implements SensorEventListener {

    private GaugeView mGaugeView;
    DecimalFormat DECIMAL_FORMATTER;
    ProgressiveGauge progressiveGauge;
    private SensorManager sensorManager;
    MediaPlayer mp;
    /**
     * Starts true because MediaPlayer.create hands back an already prepared player, so playAlarm
     * calls prepare only after this flag has been cleared.
     */
    boolean isPrepared = true;
    ImageView sound, vibrate;
    /**
     * Both toggles start on, are flipped by the icon click listeners in onCreate, and are read
     * again on every sensor event.
     */
    boolean soundOn = true ;
    Vibrator mVibrator;
    boolean vibrationOn = true ;
    TextView text;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog_meter);
        getSupportActionBar().hide();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial is requested up front so it may be ready by the time onBackPressed
        // checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView banner = findViewById(R.id.adView);
        banner.loadAd(new AdRequest.Builder().build());

        // US symbols keep the formatting independent of the device locale, and the "##" pattern
        // prints no fractional digits.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        DECIMAL_FORMATTER = new DecimalFormat("##", symbols);

        progressiveGauge = findViewById(R.id.progressiveGauge);
        progressiveGauge.setUnit("");
        progressiveGauge.setSpeedTextSize(0);

        mGaugeView = findViewById(R.id.gauge_view1);
        sound = findViewById(R.id.sound);
        vibrate = findViewById(R.id.vibrate);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        text = findViewById(R.id.text);

        Typeface.createFromAsset(getAssets(), "font/digital.ttf");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // MediaPlayer.create returns null if the sound cannot be loaded, which is why playAlarm
        // checks for null before using it.
        mp   = MediaPlayer.create(this, R.raw.beep);
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the flag and swaps the icon together, so the icon always shows
                // the current state. The vibrate listener below follows the same pattern.
                if (soundOn){
                    sound.setImageResource(R.drawable.mute);
                    soundOn = false;
                }else{
                    sound.setImageResource(R.drawable.speaker);
                    soundOn = true;
                }
            }
        });
        vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vibrationOn){
                    vibrate.setImageResource(R.drawable.unvibration);
                    vibrationOn = false;
                }else{
                    vibrate.setImageResource(R.drawable.vibration);
                    vibrationOn = true;
                }
            }
        });


    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType()== Sensor.TYPE_MAGNETIC_FIELD) {

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Field strength in microtesla is the vector length, for example x=30, y=40, z=0 gives
            // 50, which does not pass the check below, while z=10 gives about 50.99, which does.
            double magnitude = Math.sqrt(x * x + y * y + z * z) ;
            progressiveGauge.realSpeedTo((float) magnitude);

            mGaugeView.setTargetValue((float) magnitude);
            // The check is strict and runs on every event, so a reading that stays above 50
            // repeats the vibration of 1000 ms each time and keeps the message shown.
            if (magnitude>50f){
               if (soundOn) {
                   playAlarm();
               }
                if (vibrationOn) {
                    mVibrator.vibrate(1000);
                }
                text.setText("Metal detected..");
            }else{
                // Clears the message as soon as a reading falls back to 50 or below.
                text.setText("");
            }

        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void playAlarm(){
        if (mp == null) {
            return ;
        }
        try {
            // Returning while a beep is still playing keeps rapid events from restarting it. If
            // isPlaying throws because the player is in a bad state, the exception is logged and
            // no sound is played.
            if (mp.isPlaying()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!isPrepared) {
                mp.prepare();
                isPrepared = true;
            }
            // prepare and start failures are only logged, so a broken player never stops the
            // readings from updating.
            mp.start();
        }  catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in both onPause and onStop means no readings arrive while the screen is
        // not in the foreground, and onResume registers the listener again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The listener is attached right after show, and only its onAdClosed callback acts, moving
        // to MainActivity once the user dismisses the ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    startActivity(new Intent(AnalogMeter.this, MainActivity.class));
                    finish();
                }
            });
        } else
        {
            // With no ad ready, navigation happens at once. finish removes this screen, so back
            // from MainActivity does not return here.
            startActivity(new Intent(AnalogMeter.this,MainActivity.class));
            finish();
        }

    }
}
