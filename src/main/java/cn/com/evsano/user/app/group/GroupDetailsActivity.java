package cn.com.evsano.user.app.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.im.R;
import cn.com.evsano.im.teamtravel.bean.SyncCarRequest;
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse;
import cn.com.evsano.user.app.friend.model.GroupNotice;
import cn.com.evsano.user.app.group.modle.IMGroupInfo;
import cn.com.evsano.user.app.group.modle.IMGroupMembers;
import cn.com.evsano.user.app.group.presenter.GroupDetailsContract;
import cn.com.evsano.user.app.group.presenter.GroupDetailsPresenterImpl;

import java.util.List;

/** A user group's details: name, notice, the user's alias in it, chat-top, car sync, joined teams, quitting. Extra group_id. */
public class GroupDetailsActivity extends AppCompatActivity implements GroupDetailsContract.GroupDetailsView {
    private GroupDetailsPresenterImpl mPresenter;
    private String mGroupId;
    private TextView mName;
    private TextView mNotice;
    private EditText mAlias;
    private CheckBox mChatTop;
    private TextView mTeamups;
    private final CompoundButton.OnCheckedChangeListener mChatTopListener = (button, checked) -> mPresenter.setChatTop2(mGroupId, checked);

    public static void start(Context context, String groupId) {
        context.startActivity(new Intent(context, GroupDetailsActivity.class).putExtra("group_id", groupId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_details_activity);
        mGroupId = getIntent().getStringExtra("group_id");
        mName = findViewById(R.id.group_details_name);
        mNotice = findViewById(R.id.group_details_notice);
        mAlias = findViewById(R.id.group_details_alias);
        mChatTop = findViewById(R.id.group_details_chat_top);
        mTeamups = findViewById(R.id.group_details_teamups);
        mPresenter = new GroupDetailsPresenterImpl(this, mGroupId);
        mChatTop.setOnCheckedChangeListener(mChatTopListener);
        mAlias.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            mPresenter.setGroupAlias2(mGroupId, mAlias.getText().toString().trim());
            return true;
        });
        ((CheckBox) findViewById(R.id.group_details_sync_car)).setOnCheckedChangeListener((button, checked) -> {
            SyncCarRequest request = new SyncCarRequest();
            request.setGroupId(mGroupId);
            request.setValue(checked);
            mPresenter.syncCar2(request);
        });
        findViewById(R.id.group_details_quit).setOnClickListener(v -> mPresenter.quitGroup(mGroupId, AccountManager.getInstance().getAccountId()));
        mPresenter.loadGroupInfo(mGroupId);
        mPresenter.loadNotice(mGroupId);
        mPresenter.loadJoinedTeamups();
        mPresenter.requestGroupPwd(mGroupId);
    }

    @Override
    protected void onDestroy() {
        mPresenter.release();
        super.onDestroy();
    }

    @Override
    public void showGroupInfo(IMGroupInfo info) {
        mName.setText(info == null ? "" : info.getName());
    }

    @Override
    public void showGroupMembers(IMGroupMembers members) {
    }

    @Override
    public void showNotice(GroupNotice notice) {
        mNotice.setText(notice == null ? "" : notice.getContent());
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.show(this, msg);
    }

    /** The chat-top state after a failed change: back to what it was, without asking the service again. */
    @Override
    public void setChatTopState(boolean isTop) {
        mChatTop.setOnCheckedChangeListener(null);
        mChatTop.setChecked(isTop);
        mChatTop.setOnCheckedChangeListener(mChatTopListener);
    }

    @Override
    public void setChatTopEnabled(boolean enable) {
        setChatTopState(enable);
    }

    @Override
    public void showTeamupList(List<TeamupJoinListResponse> responses) {
        mTeamups.setText(getString(R.string.group_details_teamups, responses == null ? 0 : responses.size()));
    }

    @Override
    public void showLoading(boolean visible) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showGroupAlias(String alias) {
        mAlias.setText(alias);
    }

    @Override
    public void showSyncCarResult(Boolean success, String message, String errorCode, String errorType) {
        if (!Boolean.TRUE.equals(success)) {
            ToastUtils.show(this, message);
        }
    }
}
