package cn.com.evsano.im.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.evsano.im.R;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/** A chat's details (the chat's "more"): clearing the chat's history. Extras targetId: the user or group, type. */
public class ChatDetailsActivity extends AppCompatActivity {
    public static void start(Context context, String targetId, int type) {
        context.startActivity(new Intent(context, ChatDetailsActivity.class).putExtra("targetId", targetId).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_details_activity);
        findViewById(R.id.chat_details_clear).setOnClickListener(v -> clearHistory());
    }

    private void clearHistory() {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        if (getIntent().getIntExtra("type", V2TIMConversation.V2TIM_C2C) == V2TIMConversation.V2TIM_GROUP) {
            option.setGroupID(getIntent().getStringExtra("targetId"));
        } else {
            option.setUserID(getIntent().getStringExtra("targetId"));
        }
        option.setCount(Integer.MAX_VALUE);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                V2TIMManager.getMessageManager().deleteMessages(messages, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new ChatDetailsActivity$$Lambda$6(ChatDetailsActivity.this));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        runOnUiThread(() -> Toast.makeText(ChatDetailsActivity.this, desc, Toast.LENGTH_SHORT).show());
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                runOnUiThread(() -> Toast.makeText(ChatDetailsActivity.this, desc, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /** The history was cleared. */
    final void onHistoryCleared() {
        Toast.makeText(this, R.string.chat_details_cleared, Toast.LENGTH_SHORT).show();
        finish();
    }
}
