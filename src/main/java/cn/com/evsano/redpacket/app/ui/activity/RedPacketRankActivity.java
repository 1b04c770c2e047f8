package cn.com.evsano.redpacket.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.evsano.common.base.activity.TransBaseActivity;
import cn.com.evsano.redpacket.R;

/**
 * A red packet's ranking (extras red_packet_id, from). Its list's presenter (RedPacketRankPresenter) has no
 * implementation in the code, so the screen shows the red packet it is about.
 */
public class RedPacketRankActivity extends TransBaseActivity {
    public static void start(Context context, String redPacketId, String from) {
        context.startActivity(new Intent(context, RedPacketRankActivity.class)
                .putExtra("red_packet_id", redPacketId).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getString(R.string.red_packet_rank_title, getIntent().getStringExtra("red_packet_id")));
        setContentView(title);
    }
}
