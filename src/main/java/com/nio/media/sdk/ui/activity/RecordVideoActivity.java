package com.nio.media.sdk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nio.media.sdk.ui.fragment.RecordVideoFragment;

/** Shows the record page. */
public class RecordVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordVideoFragment()).commit();
        }
    }
}
