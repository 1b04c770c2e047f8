/*
 * Presenter for the group details screen: each method fetches or changes group data through
 * GroupService or BaseGroupService and pushes the outcome to the GroupDetailsView, guarding most
 * view calls against a null view. Group info reaches the view only after two chained requests, the
 * info and then its permissions. The presenter registers itself with the GroupInfoRefreshEvent
 * singleton on construction, and release must be called to dispose the tracked subscription and
 * unregister.
 */
package cn.com.evsano.user.app.group.presenter;

import android.text.TextUtils;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.data.api.rx2.ConsumerObserver;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.presentation.event.GroupInfoRefreshEvent;
import cn.com.evsano.im.teamtravel.bean.SyncCarRequest;
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse;
import cn.com.evsano.im.teamtravel.feature.teamupJoin.TeamupJoinCall;
import cn.com.evsano.user.app.friend.model.GroupNotice;
import cn.com.evsano.user.app.group.modle.IMGroupInfo;
import cn.com.evsano.user.app.group.modle.socialgroup.GroupPermissionsBean;
import cn.com.evsano.user.app.group.net.BaseGroupService;
import cn.com.evsano.user.app.group.net.GroupService;
import cn.com.evsano.user.app.group.net.IMObserver;

import com.xuwei.serviceproxy.ServiceProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import retrofit.nio.NNetwork;

/**
 * Implements java.util.Observer only so it can receive GroupInfoRefreshEvent notifications in
 * update.
 */
public class GroupDetailsPresenterImpl implements GroupDetailsContract.GroupDetailsPresenter , Observer {

    private GroupDetailsContract.GroupDetailsView view;
    private String groupId;
    /**
     * Shared by quitGroup and leaveGroup: a successful quit hides loading and closes the screen,
     * while a failure falls to IMObserver's error toast.
     */
    IMObserver<String> observer = new IMObserver<String>() {
        @Override
        public void onNext(String s) {
            if (view != null) {
                view.hideLoading();
                view.finish();
            }
        }
    };

    /**
     * Only the teamup-list subscription is added here; release disposes it and sets the field to
     * null, which the null check in that subscription's onSubscribe relies on.
     */
    private CompositeDisposable disposables =new CompositeDisposable() ;

    /**
     * Registering with the singleton keeps a reference to this presenter until release removes it.
     */
    public GroupDetailsPresenterImpl(GroupDetailsContract.GroupDetailsView view, String groupId) {
        this.view = view;
        this.groupId = groupId;
        GroupInfoRefreshEvent.getInstance().addObserver(this);
    }

    /**
     * Toasts only when view is non-null and message is non-empty.
     */
    private void showToast(String message) {
        if (view != null && !TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Fetches the group's permissions, stores them on info and re-emits that same info object, so
     * subscribers receive an IMGroupInfo with permissions attached; a permissions failure errors
     * the whole stream.
     */
    public Observable<Object> loadGroupPermissions(String groupId, IMGroupInfo info) {
        GroupService service = (GroupService) ServiceProxy.of(GroupService.class);
        return service.getGroupPermissionsObservable(groupId)
                .flatMap((Function<GroupPermissionsBean, ObservableSource<Object>>) s -> {
                    info.setPermissionsBean(s);
                    return Observable.just(info);
                });
    }

    @Override
    public void quitGroup(String groupId, String accountId) {
        ((GroupService) ServiceProxy.of(GroupService.class))
                .quit(groupId, accountId).subscribe(observer);
    }

    /**
     * Sends the same quit request as quitGroup and shares its observer.
     */
    @Override
    public void leaveGroup(String groupId, String accountId) {
        ((GroupService) ServiceProxy.of(GroupService.class))
                .quit(groupId, accountId).subscribe(observer);
    }

    /**
     * Does nothing for an empty id. Otherwise fetches group info and, through flatMapGroupInfo,
     * its permissions; the view receives the enriched IMGroupInfo, null for a GroupPermissionsBean
     * result, or only a hidden loading indicator for any other type. If either request fails,
     * onError toasts the message and shows null info, even when the first request had succeeded.
     */
    @Override
    public void loadGroupInfo(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        GroupService service = (GroupService) ServiceProxy.of(GroupService.class);
        service.getGroupInfo(groupId).flatMap((Function) info -> flatMapGroupInfo(groupId, info))
                .subscribe(new ConsumerObserver<Object>() {
                    @Override
                    public void onNext(Object info) {
                        if (view != null) {
                            if (info instanceof IMGroupInfo) {
                                view.showGroupInfo((IMGroupInfo) info);
                            } else if (info instanceof GroupPermissionsBean) {
                                view.showGroupInfo(null);
                            }
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onError(int code, String errorCode, String message, BaseModel model) {
                        showToast(message);
                        if (view != null) {
                            view.showGroupInfo(null);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Chains the permissions request only for an IMGroupInfo; any other value passes through
     * unchanged as a one-item Observable.
     */
    final ObservableSource flatMapGroupInfo(String id, Object info) throws Exception {
        if (info instanceof IMGroupInfo) {
            return loadGroupPermissions(id, (IMGroupInfo) info);
        }
        return Observable.just(info);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Only the first notice of the list is shown; a null or empty list, or a failure, shows null.
     */
    @Override
    public void loadNotice(String groupId) {
        GroupService service = (GroupService) ServiceProxy.of(GroupService.class);
        service.getNotice(groupId).subscribe(new ConsumerObserver<List<GroupNotice>>() {
            @Override
            public void onNext(List<GroupNotice> groupNotices) {
                super.onNext(groupNotices);
                if (view == null) {
                    return;
                }
                if (groupNotices != null && groupNotices.size() > 0) {
                    view.showNotice(groupNotices.get(0));
                } else {
                    view.showNotice(null);
                }
            }

            @Override
            protected void onError(int code, String errorCode, String message, BaseModel model) {
                showToast(message);
                if (view != null) {
                    view.showNotice(null);
                }
            }
        });

    }

    /**
     * Queries the teams the current account has joined, with a fixed app_id, and hands the list to
     * the view. Both error overrides are empty, so failures show no toast, unlike IMObserver's
     * default.
     */
    @Override
    public void loadJoinedTeamups() {
        Map<String, String> params = new HashMap<>();
        params.put("account_id", AccountManager.getInstance().getAccountId());
        params.put("app_id", "10001");
        TeamupJoinCall.queryJoinedList(params).compose(Rx2Helper.applySchedulers()).subscribe(new IMObserver<List<TeamupJoinListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onNext(List<TeamupJoinListResponse> responses) {
                if (view == null) {
                    return;
                }
                view.showTeamupList(responses);
            }

            @Override
            public void onServiceError(int code, String errorCode, String message, BaseModel model) {

            }

            @Override
            public void onUnknownError(Throwable e) {

            }
        });
    }

    /**
     * Stamps the current account id onto the caller's request object before sending it. Success
     * reports true with null details; failure reports false with the message plus the code and
     * type read from the response model.
     */
    @Override
    public void syncCar2(SyncCarRequest request) {
        request.setAccountId(AccountManager.getInstance().getAccountId());
        ((BaseGroupService) NNetwork.c().a(BaseGroupService.class))
                .syncCar(request)
                .compose(Rx2Helper.handleResponse())
                .compose(Rx2Helper.applySchedulers())
                .subscribe(new ConsumerObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        view.showSyncCarResult(true, null, null, null);
                    }

                    @Override
                    protected void onError(int code, String errorCode, String message, BaseModel model) {
                        view.showSyncCarResult(false, message, model.getCode(), model.getType());
                    }
                });
    }

    /**
     * Sends the group id and current account id through handleResponse and applySchedulers;
     * neither callback passes anything to the view.
     */
    @Override
    public void requestGroupPwd(String groupId) {
        Map<String, String> param = new HashMap<>();
        param.put("group_id", groupId);
        param.put("account_id", AccountManager.getInstance().getAccountId());
        ((BaseGroupService) NNetwork.c().a(BaseGroupService.class)).getGroupPwdApi(param)
                .compose(Rx2Helper.handleResponse())
                .compose(Rx2Helper.applySchedulers())
                .subscribe(new ConsumerObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    protected void onError(int code, String errorCode, String message, BaseModel model) {

                    }
                });
    }

    /**
     * Chooses the set or cancel request by isTop, both with session type GROUP. On success
     * doOnNext calls notifyChatTop(isTop); on failure onChatTopResult(!isTop, message) toasts and
     * reverts the toggle. For example, turning pinning on and failing sets the chat-top state back
     * to false.
     */
    public void setChatTop2(String groupId, final boolean isTop) {
        if (isTop) {
            GroupService service = (GroupService) ServiceProxy.of(GroupService.class);
            service.setChatTop("GROUP", groupId)
                    .doOnNext(aVoid -> notifyChatTop(isTop))
                    .subscribe(new ConsumerObserver<BaseModel<Void>>() {
                        @Override
                        protected void onError(int code, String errorCode, String message, BaseModel model) {
                            onChatTopResult(!isTop, message);
                        }
                    });
        } else {
            GroupService service = (GroupService) ServiceProxy.of(GroupService.class);
            service.cancelChatTop("GROUP", groupId)
                    .doOnNext(aVoid -> notifyChatTop(isTop))
                    .subscribe(new ConsumerObserver<BaseModel<Void>>() {
                        @Override
                        protected void onError(int code, String errorCode, String message, BaseModel model) {
                            onChatTopResult(!isTop, message);
                        }
                    });
        }
    }

    /**
     * Called after a successful set or cancel; passes isTop on to setChatTopEnabled.
     */
    @Override
    public void notifyChatTop(boolean isTop) {
        if (view != null) {
            view.setChatTopEnabled(isTop);
        }
    }

    /**
     * Toasts only a non-empty message, but applies the state whenever a view is attached.
     */
    @Override
    public void onChatTopResult(boolean isChatTop, String message) {
        if (view != null) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message);
            }
            view.setChatTopState(isChatTop);
        }
    }

    /**
     * Receives GroupInfoRefreshEvent notifications; the body is empty, so they cause no reload.
     */
    @Override
    public void update(java.util.Observable o, Object arg) {

    }

    @Override
    public void onPause() {

    }

    /**
     * A second call skips disposal because the field is already null, and deleteObserver on an
     * observer that is not registered does nothing.
     */
    @Override
    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        GroupInfoRefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * Reports the teamup id and invite info without touching the view; errors are ignored.
     */
    @Override
    public void reportProbe2(String teamUpId, String inviteInfo) {
        ((GroupService) ServiceProxy.of(GroupService.class)).reportProbe(teamUpId, inviteInfo)
                .subscribe(new ConsumerObserver<Void>() {
                    @Override
                    protected void onError(int code, String errorCode, String message, BaseModel model) {

                    }
                });
    }

    /**
     * Shows loading first; on success the view receives the alias argument rather than the
     * returned string, and on failure the message is toasted and loading hidden.
     */
    @Override
    public void setGroupAlias2(String groupId, String alias) {
        if (view != null) {
            view.showLoading(true);
        }
        GroupService service = (GroupService) ServiceProxy.of(GroupService.class);
        service.setGroupAlias(groupId, alias)
                .subscribe(new ConsumerObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.showGroupAlias(alias);
                        }
                    }

                    @Override
                    protected void onError(int code, String errorCode, String message, BaseModel baseModel) {
                        showToast(message);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
