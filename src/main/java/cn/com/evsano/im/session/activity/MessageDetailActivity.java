package cn.com.evsano.im.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.evsano.im.R;

/** A text message read full screen (a tap on a text message); a tap anywhere closes it. */
public class MessageDetailActivity extends AppCompatActivity {
    public static void start(Context context, String text) {
        context.startActivity(new Intent(context, MessageDetailActivity.class).putExtra("text", text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        initView();
    }

    private void initView() {
        TextView text = findViewById(R.id.message_detail_text);
        text.setText(getIntent().getStringExtra("text"));
        text.setOnClickListener(new MessageDetailActivity$$Lambda$0(this));
    }

    final void onTextClick(View view) {
        finish();
    }
}
