/*
 * Shows the activity_main layout and wires its two buttons: the meter button replaces this screen,
 * while the policy button stacks the policy on top, so back from it returns here.
 */
package com.rennerio.metaldetectorapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: opens the metal meter or the privacy policy. The meter returns here by
 * starting a new MainActivity, so this one finishes when it opens the meter.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.open_meter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AnalogMeter.class));
                // Finishing here keeps only one launcher screen alive once the meter later starts
                // a fresh MainActivity.
                finish();
            }
        });
        findViewById(R.id.open_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, privacypolicy.class));
            }
        });
    }
}
