package cn.com.evsano.im.recent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;
import cn.com.evsano.im.presentation.event.ConversationRefrenshEvent;
import cn.com.evsano.im.presentation.model.Conversation;
import cn.com.evsano.im.presentation.model.ExclusiveGroupConversationGroup;
import cn.com.evsano.im.presentation.presenter.ExclusiveGroupConversationPresenter;
import cn.com.evsano.im.recent.adapter.ConversationListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * The conversation list: the exclusive service groups under their header, then the other chats under theirs;
 * it follows ConversationRefrenshEvent. The title counts the unread messages.
 */
public class ConversationListActivity extends AppCompatActivity implements ExclusiveGroupConversationPresenter.ExclusiveGroupView {
    private final ConversationListAdapter mAdapter = new ConversationListAdapter();
    private final Observer mRefresh = (o, arg) -> refresh();
    private ExclusiveGroupConversationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_list_activity);
        RecyclerView list = findViewById(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mPresenter = new ExclusiveGroupConversationPresenter(this);
        ConversationRefrenshEvent.getInstance().addObserver(mRefresh);
        refresh();
    }

    @Override
    protected void onDestroy() {
        ConversationRefrenshEvent.getInstance().deleteObserver(mRefresh);
        mPresenter.stop();
        super.onDestroy();
    }

    private void refresh() {
        mPresenter.getConversation();
    }

    @Override
    public void showExclusiveConversations(List<Conversation> exclusive) {
        List<ConversationEntity> rows = new ArrayList<>();
        if (!exclusive.isEmpty()) {
            rows.add(ConversationEntity.section(getString(R.string.conversation_section_exclusive)));
            for (Conversation conversation : exclusive) {
                rows.add(ConversationEntity.of(conversation));
            }
        }
        rows.add(ConversationEntity.section(getString(R.string.conversation_section_chats)));
        for (Conversation conversation : ConversationListDataFetcher.getConversationList()) {
            if (!(conversation instanceof ExclusiveGroupConversationGroup)) {
                rows.add(ConversationEntity.of(conversation));
            }
        }
        mAdapter.setData(rows);
        setTitle(getString(R.string.conversation_list_title_unread, ConversationListDataFetcher.getInstance().getTotalUnreadNum().blockingFirst()));
    }
}
