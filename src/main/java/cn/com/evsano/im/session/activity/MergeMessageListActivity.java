package cn.com.evsano.im.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.message.RichContentMessage;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.viewholder.BaseMessageHolder;
import cn.com.evsano.im.session.viewholder.MergeListShareMessageHolder;
import cn.com.evsano.im.session.viewholder.MergeListVideoMessageHolder;
import cn.com.evsano.im.session.viewholder.TextMessageHolder;

import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.util.List;

/** A forwarded chat history (a merged message): its title and its messages, read-only; the back arrow leaves. */
public class MergeMessageListActivity extends AppCompatActivity {
    private static V2TIMMessage sPending;
    private MergeListAdapter mAdapter;

    /** Opens the merged message (handed over in memory: an IM message does not travel in an Intent). */
    public static void start(Context context, V2TIMMessage message) {
        sPending = message;
        context.startActivity(new Intent(context, MergeMessageListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merge_message_list_activity);
        init();
    }

    private void init() {
        V2TIMMergerElem merger = sPending == null ? null : sPending.getMergerElem();
        if (merger == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.merge_title)).setText(merger.getTitle());
        findViewById(R.id.merge_back).setOnClickListener(new MergeMessageListActivity$$Lambda$1(this));
        RecyclerView list = findViewById(R.id.merge_messages);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MergeListAdapter(this);
        list.setAdapter(mAdapter);
        merger.downloadMergerMessage(new MergeMessageListActivity$2(this));
    }

    final void onBackClick(View view) {
        finish();
    }

    void showMessages(List<UIMessage> messages) {
        mAdapter.setNewData(messages);
    }

    void showError(String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
    }

    /** The merged messages: shared pages and videos get their merged-list holders, others their text. */
    static class MergeListAdapter extends BaseMultiItemFetchLoadAdapter {
        MergeListAdapter(Context context) {
            super(context);
        }

        @Override
        public String senderName(UIMessage message) {
            return message.getMessage().getSender();
        }

        @Override
        protected int getViewType(UIMessage message) {
            Object content = message.getContent();
            return content instanceof RichContentMessage ? 1 : content instanceof V2TIMVideoElem ? 2 : 0;
        }

        @Override
        protected BaseMessageHolder createHolder(int viewType) {
            return viewType == 1 ? new MergeListShareMessageHolder(this)
                    : viewType == 2 ? new MergeListVideoMessageHolder(this) : new TextMessageHolder(this);
        }
    }
}
