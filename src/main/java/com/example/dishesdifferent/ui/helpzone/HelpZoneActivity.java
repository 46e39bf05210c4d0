/*
 * Shows the activity_help_zone layout and registers itself with ResponseUtil every time it
 * resumes.
 */
package com.example.dishesdifferent.ui.helpzone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dishesdifferent.R;
import com.example.dishesdifferent.net.ResponseUtil;

public class HelpZoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_zone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume makes this screen the registered one again whenever it returns
        // to the front.
        ResponseUtil.setActivity(this);
    }
}
