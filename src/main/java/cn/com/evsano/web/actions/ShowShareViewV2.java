/*
 * Handles the "showShareViewV2" web bridge call: it parses the page's content array into share
 * entries, renames some channels, and shows a bottom share panel on the UI thread, replying to the
 * page through a ReturnCallback. Calls that come within 1500 ms of the last accepted one are
 * refused with a cancel reply. On its first call the action registers with BlockFluxController as
 * a store listener, and onDestroy unregisters it; a "click_follow" notice that carries a user id
 * replies success. mActivity and mCompletionHandler are set by each accepted call and read later
 * by callbacks, so replies from those paths go to the most recent accepted call.
 */
package cn.com.evsano.web.actions;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.com.weilaihui.web.R;
import cn.com.evsano.annotation.WebAction;
import cn.com.evsano.app.AppManager;
import cn.com.evsano.base.flux.contract.FluxData;
import cn.com.evsano.base.flux.stores.IStoreChange;
import cn.com.evsano.base.thread.NioThread2UIUtils;
import cn.com.evsano.base.utils.GsonCore;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.common.base.utils.StorageUtil;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.data.api.ApiException;
import cn.com.evsano.data.api.Callback;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.data.report.bean.CreditReportRequest;
import cn.com.evsano.data.report.business.IntegralUpgradeApi;
import cn.com.evsano.link.DeepLinkManager;
import cn.com.evsano.moment.MomentConfig;
import cn.com.evsano.permission.NPermissions;
import cn.com.evsano.share.ShareController;
import cn.com.evsano.share.data.H5ShareContent;
import cn.com.evsano.share.data.ShareAnnotation;
import cn.com.evsano.share.data.ShareData;
import cn.com.evsano.share.iinterface.IShareActionCallback;
import cn.com.evsano.share.iinterface.IShareCallback;
import cn.com.evsano.share.utils.Base64Util;
import cn.com.evsano.utils.WebviewJSInject;
import cn.com.evsano.web.api.CommonApi;
import cn.com.evsano.web.core.BaseWebAction;
import cn.com.evsano.web.core.ReturnCallback;
import cn.com.evsano.web.service.bean.EventBean;

import com.google.gson.reflect.TypeToken;
import com.nio.channels.flux.BlockFluxController;
import com.nio.channels.flux.data.FollowNotifyData;
import com.nio.share.system.ShareSystemHelper;
import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@WebAction(name = "showShareViewV2")
public class ShowShareViewV2 extends BaseWebAction implements IStoreChange {
    /**
     * Checked with contains against the first entry's shareUrl only, so any URL that embeds this
     * text, for example with extra query parameters, marks the page as an activity page.
     */
    public static final String SHARE_ACTIVITY_LINK = "https://app.carmaker.example/activity/2/detail";
    private static final int UPLOAD_TYPE_CONTENT = 0;
    private static final int UPLOAD_TYPE_ACTIVITY = 1;
    /**
     * Parameter keys added to the credit report that shareOther builds.
     */
    private static final String SHARE_TO = "share_to";
    private static final String RESOURCE_ID = "resource_id";
    private static final String RESOURCE_TYPE = "resource_type";
    private static final String ACTION_ATTENTION = "actionAttention";
    private static final String ACTION_CANCEL_ATTENTION = "actionCancelAttention";
    private static final String ACTION_REMARK_NAME = "actionRemarkName";
    /**
     * String.format fills the user id, nickname and intro into %1$s, %2$s and %3$s in that order.
     */
    private static final String SCHEMA_USER_REMARK_LINK = "nio://im.user/remark?user_id=%1$s&user_nick=%2$s&user_intro=%3$s";
    private static final String ACTION_REPORT = "actionReport";
    /**
     * Filled with the resource id and resource type, in that order.
     */
    private static final String SCHEMA_REPORT_USER_LINK = "nio://scam/report?resourceID=%1$s&resourceType=%2$s";
    private Activity mActivity;
    private ReturnCallback mCompletionHandler;
    /**
     * Time of the last accepted call; starting at 0 lets the first call through, since the current
     * time is far more than 1500 ms past 0.
     */
    private long mPreTime = 0;
    private boolean isStoreRegisted = false;
    /**
     * Only showShareWindow sets this in this class, and only to true, so once an activity link is
     * seen it stays true for later calls on this instance.
     */
    boolean isActivityPage;

    @Override
    public void onAction(final WebviewJSInject webviewJSInject, JSONObject event, final ReturnCallback completionHandler) throws JSONException {
        if (!isStoreRegisted) {
            isStoreRegisted = true;
            // Registering here rather than in onCreate ties the listener to the first real call;
            // the flag keeps a repeat call from registering twice.
            BlockFluxController.getInstance().register(this);
        }
        // Both fields are set only for an accepted call. A call dropped by the 1500 ms window is
        // answered with cancel on its own completionHandler.
        long currentTime = System.currentTimeMillis();
        // Measured from the last accepted call, because a rejected call does not move mPreTime:
        // with the last accepted call at 10,000 ms, a call at 11,200 ms (gap 1,200) is cancelled
        // and one at 11,600 ms (gap 1,600) is accepted.
        if (currentTime - mPreTime < 1500) {
            if (completionHandler != null) {
                completionHandler.complete("{\"result\":\"cancel\"}");
            }
            return;
        }
        mPreTime = currentTime;
        mActivity = webviewJSInject.getActivity();
        mCompletionHandler = completionHandler;
        String meEvent = event.optString("event");
        JSONArray content = event.optJSONArray("content");
        // Success, fail and cancel reply with JSON such as {"result":"cancel"} on the handler
        // captured for this call.
        final IShareCallback shareCallback = new IShareCallback() {
            @Override
            public void onSuccess(int channel) {
                if (completionHandler != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("result", "success");
                    } catch (Exception e1) {
                    }
                    completionHandler.complete(obj.toString());
                }
            }

            @Override
            public void onFail(int channel) {
                if (completionHandler != null) {
                    completionHandler.complete("{\"result\":\"fail\"}");
                }
            }

            @Override
            public void onCancel(int channel) {
                if (completionHandler != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("result", "cancel");
                    } catch (Exception e1) {
                    }
                    completionHandler.complete(obj.toString());
                }
            }

        };
        // A missing or empty content array is answered with a plain string, not a JSON object.
        if (content == null || content.length() < 1) {
            completionHandler.complete("wrong data format");
        } else {
            // showShareWindow builds and shows a view, so it is posted to the UI thread, and it
            // receives this call's own handler.
            NioThread2UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareWindow(content, webviewJSInject, shareCallback, completionHandler);
                }
            });
        }
    }

    /**
     * Records a share-channel event only when the current page matched SHARE_ACTIVITY_LINK; an
     * empty channel or result is sent as a single space, and any exception is swallowed.
     */
    private void nioStatVoucherShare(String channel, String result) {
        try {
            if (isActivityPage) {
                NioStats.d(AppManager.currentContext(), "eventpage_share_channel_click", new StatMap()
                        .a("page", "event_page")
                        .a("channel", TextUtils.isEmpty(channel) ? " " : channel)
                        .a("result", TextUtils.isEmpty(result) ? " " : result));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Resetting the timestamp lets the next call pass at once, and the unregister pairs with
        // the one-time register in onAction.
        mPreTime = 0;
        if (isStoreRegisted) {
            isStoreRegisted = false;
            BlockFluxController.getInstance().unregister(this);
        }
    }

    private void showShareWindow(JSONArray shareContent, WebviewJSInject webviewJSInject, IShareCallback shareCallback, ReturnCallback completionHandler) {
        try {
            List<ShareData> data = null;
            // The content array is parsed as a list of ShareData; a null or empty result skips the
            // rewrites below but is still passed to the panel.
            data = (List<ShareData>)
                    GsonCore.parse(shareContent.toString(), new TypeToken<List<ShareData>>() {
                    }.getType());
            // Starts true; each "weibo" entry overwrites it with whether its desc is empty, so the
            // last weibo entry wins. A weibo entry with desc "hi" sets false.
            boolean isWeibo = true;
            if (null != data && data.size() > 0) {
                String shareUrl = data.get(0).shareUrl;
                if (shareUrl != null && shareUrl.contains(SHARE_ACTIVITY_LINK)) {
                    isActivityPage = true;
                }
                // Page-side channel names are mapped to the panel's names, and "postugc" entries
                // are rebuilt by handleNioCurrent; other channels pass through unchanged.
                for (ShareData shareData :
                        data) {
                    if ("weibo".equals(shareData.channel)) {
                        isWeibo = TextUtils.isEmpty(shareData.desc);
                    } else if ("postugc".equals(shareData.channel)) {
                        handleNioCurrent(shareData);
                    } else if ("qrCode".equals(shareData.channel)) {
                        shareData.channel = "nio_face_to_face";
                    } else if (TextUtils.equals(ACTION_REMARK_NAME, shareData.channel)) {
                        shareData.channel = "nio_remarks";
                    } else if (TextUtils.equals(ACTION_REPORT, shareData.channel)) {
                        shareData.channel = "nio_report";
                    } else if (TextUtils.equals(ACTION_ATTENTION, shareData.channel)) {
                        shareData.channel = "nio_attention";
                    } else if (TextUtils.equals(ACTION_CANCEL_ATTENTION, shareData.channel)) {
                        shareData.channel = "nio_cancel_attention";
                    }
                }
            }
            // Panel actions are routed to handleShareSystem, while share results go to the
            // callback built in onAction.
            new ShareController.ShareAtBottomBuilder(webviewJSInject.getActivity())
                .setData(data)
                .setWeiboTextOnly(isWeibo)
                .setShareCallback(shareCallback)
                .setActionCallback(new IShareActionCallback() {
                    @Override
                    public void onAction(ShareData shareData) {
                        handleShareSystem(shareData);
                    }
                })
                .setCancelListener(which -> onShareCancel(completionHandler, which))
                .show();
        } catch (Exception e) {
            // Gson parse errors or panel build errors are printed and answered with the same
            // reply as a missing content array.
            e.printStackTrace();
            if (completionHandler != null) {
                completionHandler.complete("wrong data format");
            }
        }
    }

    /**
     * Replies success on mCompletionHandler, the handler of the latest accepted call, not
     * necessarily the call that started the action now finishing.
     */
    private void handleCommonResult() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("result", "success");
        } catch (Exception e1) {
        }
        if (mCompletionHandler != null) {
            mCompletionHandler.complete(obj.toString());
        }
    }

    private void handleNioCurrent(ShareData shareData) {
        shareData.channel = "postugc";
        List<H5ShareContent> content = shareData.content;
        if (content != null) {
            List<ShareAnnotation> annotations = new ArrayList<>();
            String title = "";
            for (H5ShareContent temp : content) {
                ShareAnnotation shareAnnotation = temp.getShareAnnotation(title);
                String tempStr = temp.getString();
                title += tempStr;
                if (shareAnnotation != null) {
                    annotations.add(shareAnnotation);
                }
            }
            shareData.title = title;
            shareData.setShareAnnotation(annotations);
        }
    }

    /**
     * 显示提示消息
     * @param message
     */
    private void sendMsg(String message) {
        // Empty text, such as a null exception message, shows no toast.
        if(!TextUtils.isEmpty(message)) {
            ToastUtils.show(MomentConfig.getContext(), message);
        }
    }

    /**
     * 上报分享的资源
     *
     * @param type
     * @param id
     * @param resourceType
     * @param share
     */
    private void shareOther(final String type, final String id, final String resourceType, final String share) {
        // The type is the report builder's key, and the id, target channel and resource type are
        // added as parameters; both callbacks ignore the outcome.
        IntegralUpgradeApi.report(CreditReportRequest.CreditReportRequestBuilder.getInstance(type)
                .addParams(RESOURCE_ID, id).addParams(SHARE_TO, share)
                .addParams(RESOURCE_TYPE, resourceType).build(), new Callback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    //处理各个页面的积分
    private void handleH5ResourceType(String event, String shareTo) {
        // Parse failures are printed and dropped; an empty event string or a missing resource id
        // or resource type returns before any report is sent.
        try {
            if (TextUtils.isEmpty(event)) {
                return;
            }
            EventBean eventBean = GsonCore.parse(event, EventBean.class);
            String pageType = eventBean.getType();
            String resourceId = eventBean.getResourceId();
            String resourceType = eventBean.getResourceType();
            if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(resourceType)) {
                return;
            }
            shareOther(pageType, resourceId, resourceType, shareTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleFollowResult(FluxData.OnNotifyData action) {
        // Only a FollowNotifyData with a non-empty user id triggers the success reply; the id is
        // not compared with any user this action asked about.
        if (!(action instanceof FollowNotifyData)) {
            return;
        }
        String followUserId = ((FollowNotifyData) action).getUserId();
        if (TextUtils.isEmpty(followUserId)) {
            return;
        }
        handleCommonResult();
    }

    @Override
    public void onStoreChange(String event, FluxData.OnNotifyData onNotifyData) {
        // Only "click_follow" is acted on; a null event string would throw NullPointerException
        // from the switch.
        switch (event) {
            case "click_follow":
                handleFollowResult(onNotifyData);
                break;
        }
    }

    private void followUser(String targetUserId, boolean status) {
        BlockFluxController.follow(targetUserId, status);
    }

    private void handleDownloadAction(final ShareData data) {
        // Without an activity there is nothing to request permissions from; if permission is
        // denied, nothing happens.
        if (mActivity == null) {
            return;
        }
        NPermissions.with(mActivity)
                .permissionsOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new NPermissions.NPermissionCallBack() {
                    @Override
                    public void onResult(NPermissions.NPermissionResult result) {
                        if (result.isAllGranted()) {
                            saveBase64Pic(data.icon, mActivity);
                        }
                    }
                });
    }

    private void handleShareSystem(final ShareData data) {
        if (mActivity == null || data == null) {
            return;
        }
        // The text is the first non-empty of title, desc or name, with shareUrl appended directly
        // and no separator: title "Trip" and shareUrl "/a" give "Trip/a".
        final StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.title)) {
            builder.append(data.title);
        } else if (!TextUtils.isEmpty(data.desc)) {
            builder.append(data.desc);
        } else if (!TextUtils.isEmpty(data.name)) {
            builder.append(data.name);
        }
        if (!TextUtils.isEmpty(data.shareUrl)) {
            builder.append(data.shareUrl);
        }
        // The image branch returns before the system share, so the built text is used only for
        // plain-text shares; the image is the base64 icon, saved only when both storage
        // permissions are granted.
        if (TextUtils.equals("share_image", data.function)) {
            //判断权限
            NPermissions.with(mActivity)
                    .permissionsOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new NPermissions.NPermissionCallBack() {
                        @Override
                        public void onResult(NPermissions.NPermissionResult result) {
                            if (result.isAllGranted()) {
                                saveBase64Pic(data.icon, mActivity);
                            }
                        }
                    });
            return;
        }
        ShareSystemHelper.with(mActivity)
                .setText(builder.toString())
                .setType("text/plain")
                .share();
    }

    private void handleBlackListTips(final String targetUserId, final boolean status) {
        // The dialog needs a live activity, so a finishing or destroyed one ends the call with no
        // reply. A true status asks for confirmation first, and a false status updates the list at
        // once.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (status) {
            new CommonAlertDialog.Builder(mActivity)
                    .setTitle(ResUtil.getString(mActivity, R.string.web_add_block_lists_title))
                    .setMessage(ResUtil.getString(mActivity, R.string.web_add_block_lists_content))
                    .setCancelButton(R.string.web_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBlackListCancel(dialog, which);
                        }
                    })
                    .setConfirmButton(R.string.web_action_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBlackListConfirmed(targetUserId, status, dialog, which);
                        }
                    })
                    .create()
                    .show();
        } else {
            handleBlackList(targetUserId, status);
        }
    }

    private void handleBlackList(final String targetUserId, final boolean status) {
        // A result from the update replies success on the latest handler, and an error shows its
        // message as a toast.
        CommonApi.updateBlackList(status, targetUserId)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object result) {
                        handleCommonResult();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        sendMsg(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void remarkUserName(String targetUserId, String targetUserName, String targetUserIntro) {
        if (mActivity == null) {
            return;
        }
        // Opens the remark screen by deep link built from SCHEMA_USER_REMARK_LINK.
        DeepLinkManager.open(mActivity, String.format(SCHEMA_USER_REMARK_LINK, targetUserId, targetUserName, targetUserIntro));
    }

    private void report(String targetUserId, String targetUserName) {
        // Same reply pattern as handleBlackList: a result replies success on the latest handler,
        // and an error shows a toast.
        CommonApi.reportUser(targetUserId, targetUserName).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object result) {
                handleCommonResult();
            }

            @Override
            public void onError(Throwable t) {
                sendMsg(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void saveBase64Pic(final String base64Str, final Activity activity) {
        // An empty string returns at once, with no toast either way.
        if (TextUtils.isEmpty(base64Str)) {
            return;
        }
        // fromCallable defers decoding and writing to the pictures directory until subscription,
        // with scheduling taken from Rx2Helper.ioMain(); any error shows the image_down_fail
        // toast.
        Observable.fromCallable(() -> Base64Util.saveImage(base64Str, StorageUtil.getPicturesDir(activity).getAbsolutePath()))
                .compose(Rx2Helper.ioMain())
                .subscribe(file -> onPicSaved(activity, file), throwable -> ToastUtil.showToast(activity, R.string.image_down_fail));
    }

    /**
     * If addToGallery throws here, RxJava passes the exception to the error consumer in
     * saveBase64Pic, so the failure toast shows instead of the success one.
     */
    private static void onPicSaved(Activity activity, File file) throws Exception {
        Base64Util.addToGallery(activity, file);
        ToastUtil.show(activity, ResUtil.getString(activity, R.string.image_down_success, file.getAbsolutePath()));
    }

    void onBlackListConfirmed(String targetUserId, boolean status, DialogInterface dialog, int which) {
        // The request starts before the dialog is dismissed, and its reply comes later through
        // handleBlackList's observer.
        handleBlackList(targetUserId, status);
        dialog.dismiss();
    }

    static void onBlackListCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onShareCancel(ReturnCallback mCompletionHandler, int which) {
        // A which value other than 0 sends no reply to the page.
        if (which == 0) {
            mCompletionHandler.complete("{\"result\":\"cancel\"}");
        }
    }


}
