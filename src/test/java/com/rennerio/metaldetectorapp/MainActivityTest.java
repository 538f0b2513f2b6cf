/*
 * Launches MainActivity the way the home screen would and checks where each button leads; the
 * policy is clicked first, since the meter click finishes the activity.
 */
package com.rennerio.metaldetectorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(pkg);
        // Fails early if the manifest's launcher entry names another activity; the launch intent
        // is then handed to buildActivity so the activity starts as from the home screen.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Intent clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click does not read
        // back the policy intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheMeterAndThePrivacyPolicy() {
        MainActivity main = launch();
        Intent policy = clickAndGetStarted(main, R.id.open_privacy_policy);
        assertEquals(privacypolicy.class.getName(), policy.getComponent().getClassName());
        assertFalse(main.isFinishing());

        Intent meter = clickAndGetStarted(main, R.id.open_meter);
        assertEquals(AnalogMeter.class.getName(), meter.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
