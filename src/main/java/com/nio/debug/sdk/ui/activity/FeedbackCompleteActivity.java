package com.nio.debug.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nio.debug.sdk.R;

/** Shown once a feedback is sent; its button closes it. */
public class FeedbackCompleteActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackCompleteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_act_feedback_complete);
        findViewById(R.id.tv_complete_close).setOnClickListener(v -> finish());
    }
}
