package cn.com.evsano.im.session.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.message.QuoteMessage;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.presentation.presenter.ChatPresenter;
import cn.com.evsano.im.presentation.viewfeatures.ChatView;
import cn.com.evsano.im.session.fragment.MessageFragment;
import cn.com.evsano.im.session.input.InputExtension;
import cn.com.evsano.im.session.input.InputExtensionManager;
import cn.com.evsano.im.session.input.plugin.IPluginModule;
import cn.com.evsano.im.session.viewholder.ChatMessageAdapter;
import cn.com.evsano.im.userinfo.IUserInfoManager;
import cn.com.evsano.im.userinfo.UserInfo;
import cn.com.evsano.user.app.group.modle.IMGroupInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat screen (extras targetId, type, title): the history, newest at the bottom, an input to send text, and the
 * input's extension plugins. Subclasses adjust it in onViewInit and onPluginChange.
 */
public class ChatActivity extends AppCompatActivity implements ChatView, ChatMessageAdapter.Host {
    private String mTargetId;
    private int mType;
    private ChatPresenter mPresenter;
    private InputExtension mInputExtension;
    private final TitleBar mTitleBar = new TitleBar();
    private final MessageUiConfig mMessageUiConfig = new MessageUiConfig();
    private final List<UIMessage> mMessages = new ArrayList<>();
    private RecyclerView mMessageList;
    private ChatMessageAdapter mAdapter;
    private EditText mInput;
    private UIMessage mQuote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        mTargetId = getIntent().getStringExtra("targetId");
        mType = getIntent().getIntExtra("type", V2TIMConversation.V2TIM_C2C);
        mMessageList = findViewById(R.id.chat_messages);
        mMessageList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatMessageAdapter(this, this);
        mMessageList.setAdapter(mAdapter);
        mInput = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(v -> onSendClick());
        findViewById(R.id.chat_more).setOnClickListener(v -> ChatDetailsActivity.start(this, mTargetId, mType));
        initTitleBar();
        mInputExtension = new InputExtension(mTargetId, InputExtensionManager.getInstance().getPluginModules(mType));
        onPluginChange();
        showPlugins();
        if (mType == V2TIMConversation.V2TIM_GROUP && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chat_teamup_container, MessageFragment.newInstance(mTargetId)).commit();
        }
        onViewInit();
        mPresenter = new ChatPresenter(this, mTargetId, mType);
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        mPresenter.stop();
        super.onDestroy();
    }

    /** The input's plugins, one entry each under the input; a tap runs it with a fragment of this screen as host. */
    private void showPlugins() {
        Fragment host = getSupportFragmentManager().findFragmentByTag("chat_plugins");
        if (host == null) {
            host = new Fragment();
            getSupportFragmentManager().beginTransaction().add(host, "chat_plugins").commitNow();
        }
        LinearLayout panel = findViewById(R.id.chat_plugins);
        for (IPluginModule plugin : mInputExtension.getPluginModules()) {
            TextView entry = new TextView(this);
            entry.setText(plugin.obtainTitle(this));
            entry.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(this), null, null);
            entry.setPadding(24, 12, 24, 12);
            Fragment fragment = host;
            entry.setOnClickListener(v -> plugin.onClick(fragment, mInputExtension));
            panel.addView(entry);
        }
    }

    /** The plugins were set up; subclasses may drop some. */
    public void onPluginChange() {
    }

    /** The views are set up; subclasses may adjust them. */
    public void onViewInit() {
    }

    public InputExtension getInputExtension() {
        return mInputExtension;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public MessageUiConfig getMessageUiConfig() {
        return mMessageUiConfig;
    }

    private void onSendClick() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mInput.setText("");
        mInput.setHint(null);
        send(mQuote != null ? new QuoteMessage(text, mQuote.getMessage()).toV2TIMMessage()
                : V2TIMManager.getMessageManager().createTextMessage(text));
        mQuote = null;
    }

    /** Sends a message into this chat; it shows when sent. */
    public void send(V2TIMMessage message) {
        mPresenter.sendMessage(message);
    }

    private void render() {
        mAdapter.setNewData(mMessages);
        mMessageList.scrollToPosition(mMessages.size() - 1);
    }

    @Override
    public String senderName(UIMessage message) {
        boolean nick = !message.isSelf() && (mType == V2TIMConversation.V2TIM_GROUP || mMessageUiConfig.showNickNameInSingleChat);
        if (!nick) {
            return null;
        }
        String sender = message.getMessage().getSender();
        UserInfo user = ARouter.getInstance().navigation(IUserInfoManager.class).getUserInfo(sender);
        return user != null && user.getName() != null ? user.getName() : sender;
    }

    @Override
    public void quote(UIMessage message) {
        setQouteMsg(message);
    }

    @Override
    public void initTitleBar() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.chat_title)).setText(title != null ? title : mTargetId);
    }

    @Override
    public void showConversationInfo() {
    }

    @Override
    public void showProgressDialog(boolean show) {
    }

    @Override
    public String getTargetId() {
        return mTargetId;
    }

    @Override
    public void showMessage(List<UIMessage> messages) {
        showMessage(messages, false, false);
    }

    @Override
    public void showMessage(List<UIMessage> collectingList, boolean isOld, boolean hasMore) {
        if (isOld) {
            mMessages.addAll(0, collectingList);
        } else {
            // messages that arrived while the first page loaded stay, below it
            Set<String> page = new HashSet<>();
            for (UIMessage message : collectingList) {
                page.add(message.getMessage().getMsgID());
            }
            mMessages.removeIf(message -> page.contains(message.getMessage().getMsgID()));
            mMessages.addAll(0, collectingList);
        }
        render();
    }

    @Override
    public void showMessage(UIMessage message) {
        mMessages.add(message);
        render();
    }

    @Override
    public void loadFail() {
        Toast.makeText(this, R.string.chat_load_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendMessage(V2TIMMessage v2TIMMessage) {
    }

    @Override
    public void onSendMessageFail(int errorCode, String desc, V2TIMMessage v2TIMMessage) {
        Toast.makeText(this, getString(R.string.chat_send_fail, desc), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendMessageSuccess(V2TIMMessage v2TIMMessage) {
        UIMessage message = UIMessage.obtain(v2TIMMessage);
        if (message != null) {
            showMessage(message);
        }
    }

    @Override
    public void updateDownloadStatu(String fileId) {
    }

    @Override
    public void refrenshMessage() {
        render();
    }

    @Override
    public void isShowCommunityPlugin(boolean show) {
    }

    @Override
    public void clearAllMessage() {
        mMessages.clear();
        render();
    }

    @Override
    public void showDraft(String draft) {
        mInput.setText(draft);
    }

    @Override
    public void showGroup(IMGroupInfo imGroupInfo) {
    }

    @Override
    public void showTeamupStatusBar(boolean show) {
    }

    @Override
    public void onGroupInvalid() {
        finish();
    }

    @Override
    public void showMessageBySeq(List<UIMessage> collectingList, boolean isOld, boolean hasMore) {
        showMessage(collectingList, isOld, hasMore);
    }

    @Override
    public void setQouteMsg(UIMessage message) {
        mQuote = message;
        mInput.setHint(getString(R.string.chat_quote_hint, message.getSummary()));
    }

    @Override
    public void showCanceledDialog() {
    }

    @Override
    public void showRevokeMessage(String s) {
    }

    /** The chat's title bar. */
    public class TitleBar {
        public void setMoreEnable(boolean enable) {
            findViewById(R.id.chat_more).setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /** How messages are shown. */
    public static class MessageUiConfig {
        /** Shows the sender's name above messages of a single chat too (always in groups). */
        public boolean showNickNameInSingleChat;
    }
}
