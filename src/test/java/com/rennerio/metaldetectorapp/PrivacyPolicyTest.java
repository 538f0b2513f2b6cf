/*
 * Builds the privacypolicy screen to resumed and checks its action bar title and the text in its
 * privacy view, from the first heading to the contact line.
 */
package com.rennerio.metaldetectorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void showsTitleOnActionBarAndTheWholePolicy() {
        privacypolicy screen = Robolectric.buildActivity(privacypolicy.class).setup().get();
        assertEquals("Privacy Policy", screen.getSupportActionBar().getTitle().toString());
        String policy = ((TextView) screen.findViewById(R.id.privacy)).getText().toString();
        // The policy text begins with a space before its first numbered heading.
        assertTrue(policy.startsWith(" 1. Information We will Collect"));
        assertTrue(policy.contains("please contact us. support@mail.example"));
    }
}
