package cn.com.evsano.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.evsano.common.base.activity.CommonBaseActivity;

/** The page that loads a pushed item (its host and id) before showing it. */
public class NioStreamLoadingActivity extends CommonBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("host") + "/" + getIntent().getStringExtra("id"));
        setContentView(text);
    }
}
