/*
 * Shows nothing and closes itself. onCreate turns on edge-to-edge, then schedules finish() 50 ms
 * later on the main thread, unless the activity is already finishing.
 */
package com.nortalor.cyranix;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.EdgeToEdge;

public class DummyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        if (getApplicationContext() == null || isFinishing())
            return;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may have started finishing during the delay.
                if (getApplicationContext() == null || isFinishing())
                    return;
                finish();
            }
        }, 50);
    }

}
