/*
 * Singleton that connects the app to the IM SDK and drives the IM login. onCreate sets up file
 * managers, custom message types, MMKV and a network listener, then init starts the SDK with
 * connection callbacks. innerLogin reads the stored id and sig, or fetches them from the network,
 * and calls LoginBusiness.loginIm with IMCallBack. That callback clears the mOnLogin guard and
 * forwards to onSuccess, which loads conversations, chat tops and exclusive groups, or to onError,
 * which may retry. Registered IMEventListeners are asked about conversation navigation and
 * notification intents. All shared state lives in instance fields that are reached through
 * getInstance().
 */
package cn.com.evsano.im;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.account.common.data.Medal;
import cn.com.evsano.account.common.data.NioUserInfo;
import cn.com.evsano.base.config.ServerConfig;
import cn.com.evsano.base.utils.AppInfoUtils;
import cn.com.evsano.base.utils.BroadcastUtils;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.common.config.PreferenceFile;
import cn.com.evsano.common.watcher.Watchers;
import cn.com.evsano.data.api.ApiException;
import cn.com.evsano.data.api.Callback;
import cn.com.evsano.data.api.rx2.RetryWithDelay;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.api.SystemApiImpl;
import cn.com.evsano.im.api.model.TencentAccount;
import cn.com.evsano.im.config.IMEventListener;
import cn.com.evsano.im.config.ImPreferences;
import cn.com.evsano.im.message.CustomMsgParser;
import cn.com.evsano.im.message.TIMNotifyOpenRedPacketMessage;
import cn.com.evsano.im.message.TIMRedPacketMessage;
import cn.com.evsano.im.message.UnknowMessage;
import cn.com.evsano.im.presentation.ImPresentation;
import cn.com.evsano.im.presentation.business.InitBusiness;
import cn.com.evsano.im.presentation.business.LoginBusiness;
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;
import cn.com.evsano.im.presentation.business.recent.ImServiceConfig;
import cn.com.evsano.im.presentation.event.UserInfoRefreshEvent;
import cn.com.evsano.im.presentation.event.V2GroupEvent;
import cn.com.evsano.im.presentation.event.V2MessageEvent;
import cn.com.evsano.im.presentation.event.V2MessageRevokedManager;
import cn.com.evsano.im.presentation.event.V2RefreshEvent;
import cn.com.evsano.im.presentation.model.Conversation;
import cn.com.evsano.im.presentation.model.GroupInfo;
import cn.com.evsano.im.search.model.SearchDataHolder;
import cn.com.evsano.im.search.model.SearchResultData;
import cn.com.evsano.im.search.model.SearchTitile;
import cn.com.evsano.im.search.model.SearchTitleType;
import cn.com.evsano.im.session.emoji.StickerManager;
import cn.com.evsano.im.session.file.MsgFileManager;
import cn.com.evsano.im.session.input.DefaultExtensionModule;
import cn.com.evsano.im.session.input.InputExtensionManager;
import cn.com.evsano.im.session.video.VideoFileManager;
import cn.com.evsano.im.statistics.PerformanceEvent;
import cn.com.evsano.im.teamtravel.net.TeamSocketManager;
import cn.com.evsano.im.thirdpush.ThirdPushTokenMgr;
import cn.com.evsano.im.userinfo.IUserInfoManager;
import cn.com.evsano.im.userinfo.UserInfo;
import cn.com.evsano.im.utils.Foreground;
import cn.com.evsano.im.utils.NetworkStateUtil;
import cn.com.evsano.im.utils.PushUtil;
import cn.com.evsano.redpacket.app.common.http.RedPacketHttpCore;
import cn.com.evsano.user.app.group.net.GroupService;
import cn.com.evsano.user.app.group.net.model.ConversationId;
import cn.com.evsano.user.app.group.net.model.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nio.statistics.NioStats;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.mmkv.MMKV;
import com.xuwei.serviceproxy.ServiceProxy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class IMManager {
    private static final String TAG = "im_module_log";
    private static final String TOP_CONVERSATION_GATEGORY_FELLOW = "fellow";
    /**
     * Assigned in onCreate and null before it. logout's error path checks it for null before
     * showing a toast.
     */
    private Context context;
    /**
     * Blocks overlapping logins. It is set in innerLogin and cleared by IMCallBack, or when the account fetch fails
     * or brings no user.
     */
    private boolean mOnLogin = false;

    /**
     * Assigned only in the legacy branch of initTopsConfigInfo. It holds conversation ids joined
     * by '|' and is stored per IM id.
     */
    private PreferenceFile.SharedPreference<String> mTopConversationPreference;
    /**
     * A per-IM-id flag that defaults to true. syncChatTop sets it to false once a batch upload
     * succeeds, which stops the legacy upload from running again.
     */
    private PreferenceFile.SharedPreference<Boolean> mSyncTopsPreference;

    /**
     * Bound to the main looper, so delayed login retries run on the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Counts login retries that onError has scheduled. They stop once it reaches 3, and only
     * onSuccess resets it to 0.
     */
    private int mImLoginRetryTimes;

    /**
     * Counts credential fetches that failed in a row. Any successful fetch resets it, and
     * isAccountError reports true once it reaches 3.
     */
    private int mImAuthRetryTimes;

    /**
     * Kept as a field so the listener added to NetworkStateUtil stays referenced by the singleton.
     */
    private NetworkStateUtil.NetworkStateChangeListener mNetChangeReceiver;


    /**
     * The order of registration decides which listener obtainNotification asks first.
     */
    private List<IMEventListener> mEventListeners = new LinkedList<IMEventListener>();


    public static void addEventListener(IMEventListener callback) {
        // Duplicates are checked with equals, so the same listener added twice is still called
        // only once.
        if(!getInstance().mEventListeners.contains(callback)) {
            getInstance().mEventListeners.add(callback);
        }
    }

    /**
     * Returns the permissions from these two that are not yet granted. Below API 23 (M) the list
     * is always empty, because runtime checks do not apply there.
     */
    public static List<String> checkSelfPermission(Activity activity) {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return list;
    }

    public static void getAccountAndLogin() {
        // Passing true makes innerLogin fetch fresh credentials from the network even when a sig
        // and id are stored.
        innerLogin(true);
    }

    public static Context getContext() {
        return getInstance().context;
    }

    public static IMManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Starts the SDK with a connection listener and then registers the conversation and group
     * listeners. Both onCreate and onMainActivityCreate can call it, and the latter does so only
     * when InitBusiness reports the SDK as not initialised.
     */
    private void init(){
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(0);
        InitBusiness.start(context, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {

            }

            @Override
            public void onConnectSuccess() {
                Log.i(TAG, "im sdk onConnected");
                Timber.tag(TAG).i("im sdk onConnected");
                // A successful connection and a failed one both trigger a user-info refresh, so
                // the UI reflects the new connection state either way.
                UserInfoRefreshEvent.getInstance().onRefresh();
            }

            @Override
            public void onConnectFailed(int code, String error) {
                Log.i(TAG, "im sdk onDisconnected");
                Timber.tag(TAG).i("im sdk onDisconnected");
                UserInfoRefreshEvent.getInstance().onRefresh();
            }

            @Override
            public void onKickedOffline() {
                Log.i(TAG, "im sdk onForceOffline");
                Timber.tag(TAG).i("im sdk onForceOffline");
                ToastUtils.show(R.string.chat_force_offline);
                // After a forced offline the conversation list is treated as logged out and the
                // team socket is notified. No automatic re-login is started here.
                ConversationListDataFetcher.getInstance().onImLogout();
                TeamSocketManager.Companion.getInstance().beKicked();
            }

            @Override
            public void onUserSigExpired() {
                Log.i(TAG, "im sdk onUserSigExpired");
                Timber.tag(TAG).i("im sdk onUserSigExpired");
                // The stored sig is stale at this point, so the login forces a network fetch
                // instead of reusing the saved credentials.
                getAccountAndLogin();
            }
        });

        // These listeners are set after InitBusiness.start, so the SDK has been started before
        // they are attached.
        V2TIMManager.getConversationManager().setConversationListener(V2RefreshEvent.listener());
        V2TIMManager.getInstance().setGroupListener(V2GroupEvent.listener());

        Timber.tag(TAG).i("im sdk version "+V2TIMManager.getInstance().getVersion());
        Log.i(TAG, "im sdk version "+V2TIMManager.getInstance().getVersion());
        V2GroupEvent.getInstance().init();


        //触发群聊信息预加载
        GroupInfo.getInstance();
    }


    /**
     * Fetches the exclusive groups of the current account and asks the SDK for the conversations
     * with their conversationIDs. The result goes to ExclusiveGroupConversationCallback. A null or
     * empty group list makes no SDK call, and errors are dropped by the empty observer.
     */
    private void initExclusiveGroup(){
        ServiceProxy.of(GroupService.class)
                .getExclusiveGroup(AccountManager.getInstance().getAccountId())
                .subscribe(new Observer<List<Group>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final List<Group> myGroup) {
                        if(myGroup != null && !myGroup.isEmpty()){
                            List<String> list = new ArrayList<>();
                            for(Group group : myGroup){
                                list.add(group.conversationID);
                                Timber.tag(TAG).i("getExclusiveGroup group id=" +group.id+",name="+group.name);
                            }
                            V2TIMManager.getConversationManager().getConversationList(list,
                                    new ExclusiveGroupConversationCallback());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Has two parts. If the version code is below 169 and the per-account sync flag is still true,
     * it uploads the locally stored top-conversation ids in batches. It then fetches the server's
     * chat-top ids regardless of that branch and passes them to ConversationListDataFetcher.
     */
    private void initTopsConfigInfo(){
        // The key is the current TENCENT_ID plus a suffix, so each IM account keeps its own flag.
        // The flag defaults to true when nothing has been stored.
        mSyncTopsPreference= ImPreferences.sImPreferenceFile.booleanPreference(ImPreferences.TENCENT_ID.get(), true).withSuffix("sync_tops_conversation");
        if(AppInfoUtils.getVersionCode() < 169 && mSyncTopsPreference.get()){
            mTopConversationPreference = ImPreferences.sImPreferenceFile.stringPreference(ImPreferences.TENCENT_ID.get(), "").withSuffix("top_conversation");
            String topJson = mTopConversationPreference.get();
            if(!TextUtils.isEmpty(topJson)){
                String[] tops = topJson.split("\\|");
                if(tops == null || tops.length<1){
                    return;
                }
                List<String> list = Arrays.asList(tops);
                if(list == null || list.size()<1){
                    return;
                }
                // Batch size. For example, 120 ids give the batches [0,50), [50,100) and
                // [100,120), and each subList is uploaded by its own syncChatTop call.
                int len = 50;
                for (int i=0;i<list.size();i=i+len){
                    int end = i+len;
                    if(end > list.size()){
                        end = list.size();
                    }
                    List<String> temp = list.subList(i,end);
                    // True only for the batch that reaches the end of the list, so in the 120-id
                    // example only [100,120) shows the success toast.
                    boolean needNotify = end == list.size();
                    syncChatTop(temp,needNotify);
                }
            }
        }
        ServiceProxy.of(GroupService.class)
                .getChatTops()
                .doOnNext(new Consumer<ArrayList<ConversationId>>() {
                    @Override
                    public void accept(ArrayList<ConversationId> ids) throws Exception {
                        ConversationListDataFetcher.getInstance().setFriendTopId(ids);
                    }
                })
                .subscribe(new Observer<ArrayList<ConversationId>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<ConversationId> ids) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static boolean onConversationNav(Conversation conversation) {
        boolean handle = false;
        for(IMEventListener callback:getInstance().mEventListeners) {
            // The compound |= evaluates its right side every time, so every listener is called
            // even after one has returned true. The result is true if any listener returned true.
            handle |= callback.onConversationNav(conversation);
        }
        return handle;
    }

    /**
     * Runs the setup in order and wraps it in begin and end stats events. Presentation and file
     * managers come first, then the context and server config. Message types are registered and
     * MMKV is initialised before the network listener is added and init starts the SDK.
     */
    public static void onCreate(Application context) {
        NioStats.d(context.getApplicationContext(), PerformanceEvent.APP_IM_SDK_INIT_DURATION);
        ImPresentation.onCreate(context);

        MsgFileManager.INSTANCE.init(context);
        VideoFileManager.INSTANCE.init(context);

        // The context has to be set before NetworkStateUtil.init and before init(), which passes
        // it to InitBusiness.start.
        getInstance().context = context;
        ImServiceConfig.SERVER_TYPE = ServerConfig.environment;
        Foreground.init(context);
        ImServiceConfig.initImAppKey(context.getApplicationContext());

        InputExtensionManager.init(context, "");
        InputExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        com.nio.gallery.GalleryConfig.a().a(new cn.com.evsano.im.session.image.ImageGalleryListener());

        // Custom message classes are registered with the parser before the SDK starts, so messages
        // received after start can be parsed as these types.
        registerMessage();
        //初始化MMKV
        String root = MMKV.initialize(context.getApplicationContext());
        Timber.tag(TAG).i("MMKV root dir" + root);


        Watchers.bind((Watchers.Watcher) ServiceProxy.of(GroupService.class), AndroidSchedulers.mainThread());
        NetworkStateUtil.init(getInstance().context);

        // Adds the network listener before the SDK is started, so a later change to a connected
        // network can trigger a login through NetChangeBroadcastReceiver.
        getInstance().mNetChangeReceiver = new NetChangeBroadcastReceiver();
        NetworkStateUtil.addListener(getInstance().mNetChangeReceiver);

        getInstance().init();
        NioStats.e(context.getApplicationContext(), PerformanceEvent.APP_IM_SDK_INIT_DURATION);
    }

    public static void onMainActivityCreate() {
        cn.com.evsano.redpacket.security.SecurityManager.report(getContext());
        //init im sdk
        if(!InitBusiness.isInit()) {
            getInstance().init();
        }

        getInstance().mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },500);

        UnknowMessage.reInitConfig();
    }

    /**
     * The account login forces a fresh credential fetch, because any stored sig may belong to the
     * previous user.
     */
    public static void onNioAccountLogIn() {
        getAccountAndLogin();
    }

    public static void onSplashActivityCreate(AppCompatActivity activity) {
        // Login is skipped while the SDK is not initialised, and also when the SDK already reports
        // a logged-in user.
        if(!InitBusiness.isInit()) {
            return;
        }
        if(!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        getAccountAndLogin();
    }

    /**
     * Builds a UserInfo from the account profile with the stored TENCENT_ID and saves it under
     * that IM id. It returns without saving when there is no profile, and any exception thrown
     * while building or saving is caught and printed.
     */
    public static void refreshInfo() {
        try {
            IUserInfoManager userInfoManager = (IUserInfoManager) ARouter.getInstance().navigation(IUserInfoManager.class);
            NioUserInfo nioUserInfo = AccountManager.getInstance().getUserInfo();
            if (nioUserInfo == null) {
                return;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.setAccountId(nioUserInfo.getUserId());
            userInfo.setName(nioUserInfo.getName());
            userInfo.setImId(ImPreferences.TENCENT_ID.get());
            userInfo.setAvatarUrl(nioUserInfo.getHeadImageUrl());
            userInfo.setMedalPath(nioUserInfo.getMedalImg());
            Medal medal = nioUserInfo.getMedal();
            // A profile without a medal counts as not authorised.
            boolean verified = medal == null ? false : medal.is_nio_authorized;
            userInfo.setNioAuthorized(verified);
            userInfoManager.saveUserInfo(userInfo.getImId(), userInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void registerMessage() {
        // All registrations share one try block, so an exception on one class skips the classes
        // after it.
        try {
            CustomMsgParser.registerMessageType(TIMRedPacketMessage.class);

            CustomMsgParser.registerMessageType(TIMNotifyOpenRedPacketMessage.class);
            CustomMsgParser.registerMessageType(cn.com.evsano.im.message.PoiMessage.class);
            CustomMsgParser.registerMessageType(cn.com.evsano.im.message.RichContentMessage.class);
            CustomMsgParser.registerMessageType(cn.com.evsano.im.message.OrderNotifycationMessage.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeEventListener(IMEventListener callback) {
        getInstance().mEventListeners.remove(callback);
    }

    /**
     * Uses the fetched account's im_id when an account is given, and the stored TENCENT_ID
     * otherwise. innerLogin calls it right after logIn in both the network and the local branch. A
     * non-null account is passed only after its user has been checked for null.
     */
    private static void saveUserInfo(TencentAccount account) {
        String id = ImPreferences.TENCENT_ID.get();
        if (account != null) {
            id = account.user.im_id;
        }
        IUserInfoManager userInfoManager = (IUserInfoManager) ARouter.getInstance().navigation(IUserInfoManager.class);
        NioUserInfo nioUserInfo = AccountManager.getInstance().getUserInfo();
        if (nioUserInfo == null) {
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setAccountId(nioUserInfo.getUserId());
        userInfo.setName(nioUserInfo.getName());
        userInfo.setImId(id);
        userInfo.setAvatarUrl(nioUserInfo.getHeadImageUrl());
        userInfo.setMedalPath(nioUserInfo.getMedalImg());
        Medal medal = nioUserInfo.getMedal();
        boolean is_nio_authorized = medal == null ? false : medal.is_nio_authorized;
        userInfo.setNioAuthorized(is_nio_authorized);
        userInfoManager.saveUserInfo(userInfo.getImId(), userInfo);
        Timber.tag(TAG).d("current user account id =" + nioUserInfo.getUserId());
    }


    /**
     * Set by search and read by searchSubList. It stays null until search has been called.
     */
    SearchDataHolder mSearchDataHolder;
    public static void search(SearchDataHolder searchDataHolder){
        getInstance().mSearchDataHolder = searchDataHolder;
    }

    /**
     * Returns the friend list for the FRIEND title type and the conversation list for every other
     * type. It returns null when no holder has been set.
     */
    public static List<SearchResultData> searchSubList(SearchTitile serachTitile){
        List<SearchResultData> list = null;
        if(getInstance().mSearchDataHolder == null){
            return null;
        }
        if(serachTitile.getType() == SearchTitleType.INSTANCE.getFRIEND()){
            list = getInstance().mSearchDataHolder.getFriendList();
        }else{
            list = getInstance().mSearchDataHolder.getConversationList();
        }
        return list;
    }



    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, when getInstance first loads
     * this class.
     */
    private static class SingletonHolder {
        private static final IMManager INSTANCE = new IMManager();
    }

    /**
     * Uploads one batch of top-conversation ids on an io thread and handles the result on the main
     * thread. On failure it resubscribes as RetryWithDelay(5) directs. Errors that remain are
     * dropped by the empty observer.
     */
    private void syncChatTop(List<String> list, boolean showToast) {
        ServiceProxy.of(GroupService.class).syncChatTop(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(5))
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Every successful batch clears the flag, so the legacy upload is not
                        // attempted again on a later start.
                        mSyncTopsPreference.set(false);
                        if(showToast){
                            ToastUtils.show(R.string.sync_tops_chat_success);
                        }
                        // Rebuilds the conversation list so the newly synced tops are shown.
                        ConversationListDataFetcher.getInstance().reInitConversation();
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Requests the send permission for the current user and ignores the response. Errors go to
     * Rx2Helper.logError.
     */
    public void getUserSendRedpacketPreission(){
        RedPacketHttpCore.getSendPermission()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object preissionResponse) throws Exception {
                    }
                }, Rx2Helper.logError());
    }

    //登录失败处理
    public void onError(final int code, String msg) {
        // Called by IMCallBack after the mOnLogin guard has been cleared. Code 6200 shows a
        // timeout toast and code 6208 stays silent, and neither is retried. Any other code shows a
        // generic toast and schedules a new login 1500 ms later, forcing a credential fetch.
        // Example: three failures raise the counter 0→1→2→3, and a fourth failure schedules
        // nothing because the counter is only reset in onSuccess.
        Timber.tag(TAG).d("login error : code " + code + " " + msg);
        boolean retry = true;
        switch (code) {
            case 6200:
                Toast.makeText(context, context.getString(R.string.login_error_timeout),Toast.LENGTH_SHORT).show();
                retry = false;
                break;
            case 6208:
                retry = false;
                break;
            default:
                Toast.makeText(context, context.getString(R.string.login_error),Toast.LENGTH_SHORT).show();
                break;
        }
        // login error retry
        if (retry && mImLoginRetryTimes<3) {
            mImLoginRetryTimes++;
            Timber.tag(TAG).d("login error retry login times="+mImLoginRetryTimes);
            getInstance().mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAccountAndLogin();
                }
            }, 1500);
        }
    }


    //登录成功后的回调
    public void onSuccess() {
        Timber.tag(TAG).d("login onSuccess");
        // Resetting the counter here gives the next login error a fresh budget of three retries.
        mImLoginRetryTimes =0;
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        // The returned instances are discarded, so these getInstance calls only make sure the
        // singletons exist once a user is logged in.
        PushUtil.getInstance();

        V2MessageEvent.getInstance();
        V2MessageRevokedManager.getInstance();
        // The reset comes before loadConversation below, so conversations load into a cleared
        // refresh state.
        V2RefreshEvent.getInstance().reset();
        // Tells other components that the IM login has completed.
        BroadcastUtils.sendBroadcast(context, new Intent("cn.com.evsano.broadcast.tencent_im.login"));
        ConversationListDataFetcher.getInstance().onImLogin();
        initTopsConfigInfo();
        initExclusiveGroup();
        getUserSendRedpacketPreission();

        V2RefreshEvent.getInstance().loadConversation();
        GroupInfo.getInstance().refresh();
    }

    /**
     * Requires a logged-in app account, and mOnLogin blocks a second login while one is running.
     * It fetches credentials from the network when the stored sig or id is empty or when forced,
     * and otherwise logs in with the stored values. A fetch that succeeds but lacks a user, user
     * id or sig clears the guard without logging in.
     */
    public static void innerLogin(boolean forceNetfetch) {
        if(!AccountManager.getInstance().isLogin()) {
            Timber.tag(TAG).d("innerLogin !isLogin");
            return;
        }
        if(getInstance().mOnLogin) {
            Timber.tag(TAG).d("innerLogin OnLogin");
            return;
        }
        ServiceProxy.of(StickerManager.class).onLogIn();
        // Set before the asynchronous fetch. It is cleared in IMCallBack, on fetch failure or when
        // the fetch brings an incomplete user.
        getInstance().mOnLogin=true;
        String sig = ImPreferences.TENCENT_SIG.get();
        String id = ImPreferences.TENCENT_ID.get();
        if (TextUtils.isEmpty(sig) || TextUtils.isEmpty(id) || forceNetfetch) {
            NioStats.d(getContext(), PerformanceEvent.APP_IM_FETCH_TOKEN_DURATION);
            SystemApiImpl.getTencentAccount(new Callback<TencentAccount>() {

                @Override
                public void onSuccess(TencentAccount account) {
                    getInstance().mImAuthRetryTimes=0;
                    NioStats.e(getContext(), PerformanceEvent.APP_IM_FETCH_TOKEN_DURATION);
                    if (account.user == null || TextUtils.isEmpty(account.user.im_userId)
                            || TextUtils.isEmpty(account.user.im_sig)) {
                        Timber.tag(TAG).d("login from net: login info = null");
                        getInstance().mOnLogin = false;
                    } else {
                        Timber.tag(TAG).d("login from net im id: " + account.user.im_id);
                        Timber.tag(TAG).d("login from net im user id: " + account.user.im_userId);

                        // The credentials are stored before logIn, so a later innerLogin(false)
                        // can log in locally without a fetch.
                        ImPreferences.TENCENT_ID.set(account.user.im_id);
                        ImPreferences.TENCENT_SIG.set(account.user.im_sig);
                        logIn(account.user.im_id, account.user.im_sig);
                        saveUserInfo(account);
                        return;
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    Timber.tag(TAG).i("get login info error:" + e.message());
                    // A failed fetch counts toward isAccountError. The IM session is logged out
                    // only if the SDK is initialised.
                    getInstance().mImAuthRetryTimes+=1;
                    getInstance().mOnLogin = false;
                    if(InitBusiness.isInit()) {
                        logout();
                    }
                }
            });
        } else {
            Timber.tag(TAG).d("local login");
            logIn(id, sig);
            saveUserInfo(null);
        }
    }

    //判断是否为账号错误
    public static boolean isAccountError() {
       // True after three or more credential fetches have failed in a row. Any successful fetch
       // sets the count back to 0.
       return getInstance().mImAuthRetryTimes>=3 ? true:false;
    }

    public static void logIn(String userId, String userSig) {
        // The result goes to IMCallBack, which clears mOnLogin and then calls onSuccess or onError
        // on this singleton.
        LoginBusiness.loginIm(userId, userSig, new IMCallBack());
    }

    /**
     * Clears sticker data and then logs out of the SDK. On success it clears cached messages and
     * groups, marks the conversation list as logged out and blanks the stored id and sig, so the
     * next innerLogin has to fetch from the network. On failure it shows a toast only if the
     * context has been set.
     */
    public static void logout() {
        Timber.tag(TAG).d("im logout");
        ServiceProxy.of(StickerManager.class).clearData();
        LoginBusiness.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Timber.tag(TAG).d("im logout sucess");
                V2MessageEvent.getInstance().clear();
                GroupInfo.getInstance().clear();
                ConversationListDataFetcher.getInstance().onImLogout();
                ImPreferences.TENCENT_ID.set("");
                ImPreferences.TENCENT_SIG.set("");
            }

            @Override
            public void onError(int code, String desc) {
                Timber.tag(TAG).d("im logout onerror code=" + code + ", msg=" + desc);
                if (getInstance().context != null) {
                    Toast.makeText(getInstance().context, getInstance().context.getString(R.string.setting_logout_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the listeners in registration order and stops at the first one that returns a non-null
     * PendingIntent. It returns null when there are no listeners or none answers.
     */
    public static PendingIntent obtainNotification(V2TIMMessage message) {
        PendingIntent pendingIntent = null;
        for(IMEventListener callback: getInstance().mEventListeners) {
            pendingIntent = callback.obtainNotification(message);
            if(pendingIntent != null) {
                break;
            }
        }
        return pendingIntent;
    }

    /**
     * On any connected network type it starts a login with a forced fetch, but only when the SDK
     * has no logged-in user. NET_NO and any other value do nothing.
     */
    private static class NetChangeBroadcastReceiver implements NetworkStateUtil.NetworkStateChangeListener {

        @Override
        public void onNetChange(int netMobile) {
            Timber.tag(TAG).d("netMobile = " + netMobile);
            switch (netMobile) {
                case NetworkStateUtil.NET_2G:
                case NetworkStateUtil.NET_3G:
                case NetworkStateUtil.NET_4G:
                case NetworkStateUtil.NET_WIFI:
                    if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                        getAccountAndLogin();
                    }
                    break;
                case NetworkStateUtil.NET_NO:
                    break;
            }
        }
    }

    // 登录结果转交给 IMManager 处理
    private static class IMCallBack implements V2TIMCallback {

        @Override
        public void onError(int code, String desc) {
            // The guard is cleared before delegating, so the retry that onError schedules through
            // getAccountAndLogin is not stopped by the mOnLogin check in innerLogin.
            getInstance().mOnLogin = false;
            getInstance().onError(code, desc);
        }

        @Override
        public void onSuccess() {
            // Clearing the guard here lets later forced logins, such as one after an expired sig
            // or a network change, go ahead.
            getInstance().mOnLogin = false;
            getInstance().onSuccess();
        }
    }

}
