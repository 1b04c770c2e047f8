package cn.com.evsano.okpower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.evsano.common.base.activity.CommonBaseActivity;

/** The service notice of an area (shown once per area by the power-up screen). */
public class OkPowerServicePromptActivity extends CommonBaseActivity {
    private static final String EXTRA_INFO = "popup_info";

    public static void start(Context context, String popupInfo) {
        Intent intent = new Intent(context, OkPowerServicePromptActivity.class).putExtra(EXTRA_INFO, popupInfo);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(getIntent().getStringExtra(EXTRA_INFO));
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
