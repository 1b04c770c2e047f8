package cn.com.evsano.im.session.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.evsano.im.R;
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;
import cn.com.evsano.im.presentation.model.Conversation;
import cn.com.evsano.im.presentation.presenter.TeamTravelPresenter;
import cn.com.evsano.im.presentation.presenter.TeamupView;
import cn.com.evsano.im.teamtravel.bean.TeamupDetail;
import cn.com.evsano.im.teamtravel.bean.TeamupDetailResponse;
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity;

/**
 * The group chat's car-team bar: shows the group's running trip, and a tap joins the group's car team
 * (TeamTravelPresenter) and opens the trip; in an exclusive service group, the service panel (ExclusiveServiceController)
 * with the user's service orders. Argument targetId: the group id.
 */
public class MessageFragment extends Fragment implements TeamupView {
    private TeamTravelPresenter mTeamTravelPresenter;
    private TextView mTeamup;
    private View mProgress;
    private ExclusiveServiceController mExclusiveService;

    public static MessageFragment newInstance(String targetId) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTargetId() {
        return requireArguments().getString("targetId");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment, container, false);
        mTeamup = view.findViewById(R.id.message_teamup);
        mProgress = view.findViewById(R.id.message_teamup_progress);
        mTeamTravelPresenter = new TeamTravelPresenter(this, this);
        mTeamup.setOnClickListener(v -> {
            mProgress.setVisibility(View.VISIBLE);
            mTeamTravelPresenter.addTeamTravelGroup(getTargetId(), false);
        });
        view.post(new MessageFragmentInitRunnable(this));
        for (Conversation group : ConversationListDataFetcher.getInstance().getExclusiveGroup().getConversations()) {
            if (getTargetId().equals(group.getTargetId())) {
                mExclusiveService = new ExclusiveServiceController(this, view.findViewById(R.id.exclusive_panel));
                mExclusiveService.start();
            }
        }
        return view;
    }

    /** The view is laid out: the group's running trip is looked up. */
    final void loadTeamupDetail() {
        mTeamTravelPresenter.getTeamupDetail(getTargetId(), false);
    }

    @Override
    public void onDestroyView() {
        mTeamTravelPresenter.stop();
        if (mExclusiveService != null) {
            mExclusiveService.stop();
        }
        super.onDestroyView();
    }

    /** The notice's button: it closes the notice. */
    static void onNoticeButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void joinTeamupSuccess(@NonNull TeamupDetail detail) {
        startActivity(new Intent(requireContext(), TeamTravelActivity.class).putExtra("group_id", getTargetId()));
    }

    @Override
    public void setTeamupDetail(@NonNull TeamupDetailResponse response) {
        TeamupDetail detail = response.getTeamupDetail();
        mTeamup.setText(detail == null ? getString(R.string.message_teamup_start)
                : getString(R.string.message_teamup_running, detail.getName()));
    }

    @Override
    public void hiddenProgress() {
        mProgress.setVisibility(View.GONE);
    }
}
