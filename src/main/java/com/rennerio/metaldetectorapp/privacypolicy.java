/*
 * Shows a fixed privacy-policy text in one TextView under an action-bar title. Nothing is read,
 * stored or sent.
 */
package com.rennerio.metaldetectorapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class privacypolicy extends AppCompatActivity {
    TextView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        // Replaces the action-bar title, which depends on the activity having a support action
        // bar.
        getSupportActionBar().setTitle("Privacy Policy");

        privacy = findViewById(R.id.privacy);
        // The policy is a hard-coded literal rather than a resource, so changing it means editing
        // this string. Pairs of newlines put a blank line between the numbered sections.
        privacy.setText(" 1. Information We will Collect\n" +
                "\n" +
                "We do not store and collect any Personal Information about you such as your name, email address, physical address, contact list, files, photos, etc. \n" +
                "\n" +
                " 2. Third-Parties\n" +
                "\n" +
                "The Apps not contain links to other websites and online services, including third-party advertisements.\n" +
                "\n" +
                " 3. Changes in Privacy Policy\n" +
                "\n" +
                "This Privacy Policy may be change from time to time for any reason. We will notify you of any changes to our Privacy Policy by posting the new Privacy\n" +
                "\n" +
                " 4. Children’s Privacy\n" +
                "\n" +
                "The App not contain any adult content so any one can use our application. \n" +
                "\n" +
                " 5. Contact Us\n" +
                "\n" +
                "If you have any problem or suggestions about Privacy Policy, so please contact us. support@mail.example\n");
    }
}
