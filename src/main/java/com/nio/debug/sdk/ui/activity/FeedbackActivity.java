/*
 * Runs a feedback screen where the user writes a description, attaches pictures or one video,
 * records a voice note and picks a vehicle, then sends it all as a JSON FeedbackRequest through
 * FeedBackPresenter. Media arrives through onActivityResult: images go straight to the picture
 * adapter, while videos are compressed, given a thumbnail in onVideoReady and then added. Voice
 * notes are saved by the recorder, uploaded in uploadAudio and then shown in the player. Upload
 * results build up in uploadedFiles and cdnDomain, and submitCondition together with the title's
 * right button decides whether submitting is allowed. onDestroy saves a draft to
 * SharedPreferences, and initData schedules restoreDraft 250 ms later, which skips everything once
 * isSubmitSuccess was stored as true.
 */
package com.nio.debug.sdk.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import cn.com.evsano.permission.IPermissionsResultListener;
import cn.com.evsano.permission.NPermissions;

import com.google.gson.reflect.TypeToken;
import com.nio.core.log.Logger;
import com.nio.core.utils.SharedPreferencesHelper;
import com.nio.debug.sdk.R;
import com.nio.debug.sdk.adapter.SelectPictureAdapter3;
import com.nio.debug.sdk.adapter.VehicleListAdapter;
import com.nio.debug.sdk.base.BActivityMvp;
import com.nio.debug.sdk.data.DataConvertUtils;
import com.nio.debug.sdk.data.entity.FeedbackRequest;
import com.nio.debug.sdk.listener.OnRetryListener;
import com.nio.debug.sdk.listener.PictureItemListener;
import com.nio.debug.sdk.ui.contract.CFeedBack.IVFeedBack;
import com.nio.debug.sdk.ui.dialog.DialogCollector;
import com.nio.debug.sdk.ui.dialog.base.BaseDialogFragment;
import com.nio.debug.sdk.ui.dialog.base.DialogBuilder;
import com.nio.debug.sdk.ui.model.VehicleListModel;
import com.nio.debug.sdk.ui.presenter.FeedBackPresenter;
import com.nio.debug.sdk.ui.views.AudioBottomView;
import com.nio.debug.sdk.ui.views.AudioBottomView.OnAudioRecordListener;
import com.nio.debug.sdk.ui.views.CusAudioPlayView;
import com.nio.debug.sdk.ui.views.CusAudioPlayView$OnAudioPlayListener;
import com.nio.debug.sdk.ui.views.CusTitleView;
import com.nio.debug.sdk.ui.views.CusTitleView$OnTitleClickListener;
import com.nio.debug.sdk.ui.views.NimblePromptView;
import com.nio.debug.sdk.ui.views.SuperInputView;
import com.nio.debug.sdk.ui.views.SuperInputView.CallBack;
import com.nio.debug.sdk.ui.views.VehicleChoiceView;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.debug.sdk.utils.SubmitCondition;
import com.nio.debug.sdk.utils.UploadUtil;
import com.nio.debug.sdk.utils.event.DebugEvent;
import com.nio.debug.sdk.utils.event.DebugEventType;
import com.nio.fd.uikit.dilaog.UIKitDialogCollector;
import com.nio.fd.uikit.dilaog.UIKitDialogHelper;
import com.nio.fd.uikit.dilaog.UIKitDialogHelper.OnDialogClick;
import com.nio.infrastructure.utils.StatusBarUtils;
import com.nio.infrastructure.utils.StringUtils;
import com.nio.media.sdk.entity.AudioConfig;
import com.nio.media.sdk.utils.media.AudioRecordController;
import com.nio.media.sdk.utils.media.IRecordListener;
import com.nio.media.upload.entity.UploadResponse;
import com.nio.video.compresser.VideoCompresser;
import com.nio.video.compresser.builder.FdCompressOptions;
import com.nio.video.compresser.interfaces.OnCompressProgressListener;
import com.nio.video.compresser.interfaces.OnCompressStatusLisener;
import com.nio.widget.util.DeviceUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nio.com.gallery.GalleryFinal;
import nio.com.gallery.MimeType;
import nio.com.gallery.internal.entity.Item;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IVFeedBack view for FeedBackPresenter and is passed as both constructor arguments of
 * its AudioRecordController. initView reads feedbackPresenter in initVehicleList, so initPresenter
 * must already have run.
 */
public class FeedbackActivity extends BActivityMvp implements IVFeedBack, IRecordListener {

    private NestedScrollView scrollView;
    private CusTitleView titleView;
    private SuperInputView inputView;
    private RecyclerView pictureRecyclerView;
    private SelectPictureAdapter3 pictureAdapter;
    private CusAudioPlayView audioPlayView;
    private NimblePromptView promptView;
    private AudioBottomView audioBottomView;
    private VehicleChoiceView vehicleChoiceView;
    private DialogFragment vehicleDialog;
    private AudioRecordController audioRecordController;
    private FeedBackPresenter feedbackPresenter;
    private VehicleListAdapter vehicleAdapter;
    private VehicleListItem selectedVehicle;
    /**
     * Responses recovered from the draft by key suffix and handed to the presenter by restoreAudio
     * and restoreVideo.
     */
    private UploadResponse audioUploadResponse;
    private UploadResponse videoUploadResponse;
    /**
     * Local path of the saved recording, played back by the player and written to the draft.
     */
    private String audioUrl;
    /**
     * Local path of the current video as given to onVideoReady; the submit action uploads the file
     * at this path.
     */
    private String videoUrl;
    /**
     * Set by each successful upload, by setCdnDomain and by the draft; the last writer wins.
     */
    private String cdnDomain;
    private String videoThumbUrl;
    /**
     * Timestamp string created in initView and renewed by resetRequestKey; submitFeedback sends it
     * as the request key.
     */
    private String requestKey;
    private final String tag = "FeedbackActivity";
    private VideoCompresser videoCompresser;
    private FdCompressOptions compressOptions;
    /**
     * Pending thumbnail extraction started by onVideoReady; it is disposed before a new one starts
     * and in onDestroy.
     */
    private Disposable loadDisposable;
    /**
     * Video length in milliseconds, measured in compressVideo or restored from the draft, and
     * passed to the adapter along with the video.
     */
    private long videoDurationMs;
    /**
     * True from onSaveSuccess until onAudioReady or an audio upload failure clears it; both the
     * player reset on failure and onAudioReady check it.
     */
    private boolean waitingForUpload = false;
    /**
     * Once true, saveDraft stores only this flag and restoreDraft skips restoring, so the next
     * visit starts empty.
     */
    private boolean submitSuccess = false;
    /**
     * Created in initData; holds the flags and text validity that isSubmittable, hasAudio and
     * hasVideo read.
     */
    private SubmitCondition submitCondition;
    /**
     * Upload responses collected for the request; sent as its files and saved as JSON in the
     * draft.
     */
    private List<UploadResponse> uploadedFiles = new ArrayList<>();
    /**
     * Margin for the title divider, converted from 25 dp once when the class loads.
     */
    private static final int TITLE_LINE_MARGIN = DeviceUtil.dp2px(25f);
    private UIKitDialogHelper permissionDialogHelper;

    public FeedbackActivity() {
        super();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this screen forward instead of stacking
        // a second one in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_act_back_feed;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.main_title);
        titleView.setViewLineVisibility(false);
        inputView = findViewById(R.id.super_input_view);
        pictureRecyclerView = findViewById(R.id.recycler_view);
        audioPlayView = findViewById(R.id.apv_play);
        audioBottomView = findViewById(R.id.audio_bottom_view);
        promptView = findViewById(R.id.tv_nimber_prompt);
        scrollView = findViewById(R.id.nsv_debug_scroll);
        vehicleChoiceView = findViewById(R.id.vehicle_view);
        titleView.setViewLineMargin(TITLE_LINE_MARGIN);
        initInputView();
        initPictureGrid();
        initVehicleList();
        bindListeners();
        // Submit starts disabled and greyed until text checks or media changes re-evaluate it.
        updateRightButton(false);
        promptView.setPromptVisible(false);
        requestKey = String.valueOf(System.currentTimeMillis());
    }

    private void initInputView() {
        inputView.setHintValue(getResources().getString(R.string.debug_feedback_hint));
        inputView.initView();
        inputView.setVisibility(View.VISIBLE);
        inputView.setMinLines(5);
        inputView.setMinLength(10);
        // SuperInputView reports its verdict to inputCheckCallback, which stores it in
        // submitCondition and recolours the submit button.
        inputView.setCheckNullCallBack(inputCheckCallback);
    }

    private void initPictureGrid() {
        pictureRecyclerView.setVisibility(View.VISIBLE);
        // Three columns for picture and video thumbnails.
        pictureRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new SelectPictureAdapter3(this, null);
        pictureRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setPictureItemListener(pictureItemListener);
        pictureAdapter.setOnRetryListener(retryListener);
    }

    private void initVehicleList() {
        vehicleAdapter = new VehicleListAdapter();
        // Reads the presenter's vehicle model, so feedbackPresenter must exist; a null model
        // leaves the choice view without a vehicle.
        VehicleListModel vehicleList = feedbackPresenter.getVehicleModel();
        if (vehicleList == null) {
            return;
        }
        // The current vehicle is preselected even when the vehicle list below turns out to be
        // empty.
        VehicleListItem item = vehicleList.getCurrentVehicle();
        if (item != null) {
            selectedVehicle = item;
            vehicleChoiceView.setVehicle(selectedVehicle.getName(), true);
        }
        List<VehicleListItem> list = vehicleList.getVehicles();
        if (CommUtil.isEmpty(list)) {
            return;
        }
        List<VehicleListItem> data = DataConvertUtils.Companion.convertVehicles(list);
        // With zero or one converted entry there is nothing to pick, so the chooser is disabled;
        // with three entries a click opens the bottom dialog, highlighting whatever
        // selectedVehicle holds at click time.
        if (data.size() <= 1) {
            vehicleChoiceView.disableChoice();
        } else {
            vehicleChoiceView.setOnChoiceClickListener(v -> {
                showVehicleList(data, selectedVehicle);
            });
        }
    }

    private void initAudioRecorder() {
        // Synchronises on the activity so concurrent callers create at most one controller; it
        // stays registered as a lifecycle observer until releaseAudioRecorder removes it.
        synchronized (FeedbackActivity.this) {
            if (audioRecordController == null) {
                // The .m4a suffix here matches the one restoreUploadResponses uses to recognise
                // the audio upload.
                audioRecordController = new AudioRecordController(this, this,
                        new AudioConfig(null, "nio_audio_record", ".m4a")
                );
                getLifecycle().addObserver(audioRecordController);
            }
        }
    }

    private void releaseAudioRecorder() {
        synchronized (FeedbackActivity.this) {
            // Expects a non-null controller, as set by initAudioRecorder when the panel was opened
            // through startRecording; it is paused and destroyed before being detached and
            // dropped, so the next recording builds a fresh one.
            audioRecordController.pause();
            audioRecordController.destroy();
            getLifecycle().removeObserver(audioRecordController);
            audioRecordController = null;
        }
    }

    private void bindListeners() {
        // Tapping the audio entry always goes through the permission check before recording can
        // start.
        findViewById(R.id.tv_audio_entry).setOnClickListener(v -> requestRecordPermission());
        titleView.setOnTitleClickListener(titleClickListener);
        audioPlayView.setOnAudioPlayListener(audioPlayListener);
        audioBottomView.setOnAudioRecordListener(audioRecordListener);
    }

    private boolean canSubmit() {
        // While the right button is enabled, submitCondition decides; otherwise submission is
        // still allowed when at least one picture is attached, e.g. a disabled button with two
        // pictures returns true.
        if (titleView.getRightEnable()) {
            return submitCondition.isSubmittable();
        }
        if (pictureAdapter.getPictures().size() > 0) {
            return true;
        }
        return false;
    }

    private void requestRecordPermission() {
        List<String> request = new ArrayList<>();
        request.add(Manifest.permission.RECORD_AUDIO);
        NPermissions.with(this)
                .permissions(request)
                .request(new IPermissionsResultListener() {

                    @Override
                    public void onPermissionsResult(int requestCode, List<String> requestPermission, List<String> grantedPermissions, List<String> deniedPermissions) {
                        // A single denied permission is enough to show the settings dialog; only a
                        // null or empty denied list starts recording.
                        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
                            showPermissionDialog(deniedPermissions);
                        } else {
                            startRecording();
                        }
                    }
                });
    }

    private void startRecording() {
        // The recorder is created before the panel opens, since the panel's complete action calls
        // stop on it.
        this.initAudioRecorder();
        audioBottomView.show(scrollView);
        this.adjustScrollForKeyboard();
    }

    private void adjustScrollForKeyboard() {
        // Adjusts only when the player and the panel's content sit at different heights; the 10 ms
        // timer moves the work to a later main-thread pass.
        if (CommUtil.getLocationY(audioPlayView) - CommUtil.getLocationY(audioBottomView.getContentView()) != 0) {
            Observable.timer(10, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Bottom padding is the panel height minus 40 dp so the content can scroll
                        // above the panel; e.g. a 400 px panel with dp2px(40f) at 120 gives 280 px
                        // of padding.
                        scrollView.setPadding(0, 0, 0, audioBottomView.getContentView().getHeight() - DeviceUtil.dp2px(40f));
                        scrollView.scrollTo(0, CommUtil.getLocationY(audioBottomView.getContentView()));
                    });
        }
    }

    private void scheduleScrollReset() {
        // Undoes adjustScrollForKeyboard after the panel hides: padding returns to zero and the
        // view scrolls to its bottom, again after a 10 ms timer on the main thread.
        Observable.timer(10, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    scrollView.setPadding(0, 0, 0, 0);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                });
    }

    private CallBack inputCheckCallback = new CallBack() {
        @Override
        public void onCheckResult(boolean isValid) {
            // Relies on submitCondition, which initData creates, so initData must have run before
            // the first check arrives.
            submitCondition.setTextValid(isValid);
            updateSubmitButton(submitCondition.isSubmittable());
        }
    };

    private CusTitleView$OnTitleClickListener titleClickListener = new CusTitleView$OnTitleClickListener() {
        @Override
        public void onRightClick(View view) {
            // Loading is shown first; the video upload callbacks or onSubmitSuccess and
            // onSubmitFailed hide it.
            if (canSubmit()) {
                showLoading();
                Logger.info("DEBUG_SDK ", ">>> can submit");
                // Without a local video the request goes straight out; otherwise the file at
                // videoUrl is uploaded first.
                if (!pictureAdapter.hasLocalVideo()) {
                    submitFeedback();
                    return;
                }
                Logger.info("DEBUG_SDK ", ">>> Upload local video start");
                uploadLocalVideo(videoUrl);
            } else {
                Logger.info("DEBUG_SDK ", ">>> can not submit");
                AppToast.showToast(getResources().getString(R.string.debug_feedback_enable_empty));
            }
        }

        @Override
        public void onLeftClick(View view) {
            onBackPressed();
        }
    };

    private CusAudioPlayView$OnAudioPlayListener audioPlayListener = new CusAudioPlayView$OnAudioPlayListener() {
        @Override
        public void onPlayStop() {
        }

        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayComplete() {
            // Reloads the same audioUrl into the player once playback ends.
            audioPlayView.showPlayer();
            audioPlayView.setAudioPath(audioUrl);
        }

        @Override
        public void onDelete() {
            // Clearing flag 2 and deleting the local file through the presenter removes the voice
            // note; the button is then re-evaluated.
            submitCondition.setFlag((byte) 2, false);
            feedbackPresenter.deleteLocalAudio();
            updateSubmitButton(submitCondition.isSubmittable());
        }

        @Override
        public void onReRecord() {
        }
    };

    private OnAudioRecordListener audioRecordListener = new OnAudioRecordListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onRecordComplete() {
            showLoading();
            // Shows loading, then stops the controller; the save result is handled in
            // onSaveSuccess, which starts the upload, or in onSaveFailed.
            audioRecordController.stop();
        }

        @Override
        public void onStartRecord() {
            // The panel's start action runs the permission check again, so a permission revoked
            // since the panel opened leads to the settings dialog.
            requestRecordPermission();
        }
    };

    private PictureItemListener pictureItemListener = new PictureItemListener() {
        @Override
        public void onAddClick() {
        }

        @Override
        public void onPictureClick(ArrayList<String> list, int position) {
        }

        @Override
        public void onPictureChanged() {
            // Any change in pictures or in edit mode re-evaluates the submit button.
            updateSubmitButton(submitCondition.isSubmittable());
        }

        @Override
        public void onEditStateChanged(boolean editing) {
            updateSubmitButton(submitCondition.isSubmittable());
        }
    };

    /**
     * Built in FeedbackActivity$10, whose FeedbackActivity$10$$Lambda$0 Runnable calls
     * showRetryError with the error message.
     */
    private OnRetryListener retryListener = new FeedbackActivity$10(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two request and result code pairs separate the gallery picker from the file picker
        // that returns a filePath extra; any other combination is ignored.
        if (resultCode == RESULT_OK && requestCode == 4097) {
            handleGalleryResult(data);
        } else if (resultCode == 2020 && requestCode == 2010) {
            handleFilePathResult(data);
        }
    }

    private void handleGalleryResult(Intent data) {
        if (data == null) {
            return;
        }
        // The first item that is a video or an image decides the outcome: a video is compressed
        // alone, while an image adds whatever obtainPaths returns, so for [image, video] the image
        // branch wins. Items of neither type are skipped.
        List<Item> items = GalleryFinal.obtainItems(data);
        List<String> pathList = new ArrayList<>();
        for (Item item : items) {
            if (MimeType.isVideo(item.mimeType)) {
                compressVideo(item.getContentPath(this));
                return;
            }
            if (MimeType.isImage(item.mimeType)) {
                pathList = GalleryFinal.obtainPaths(data);
                pictureAdapter.addPictures(pathList);
                return;
            }
        }
    }

    private void handleFilePathResult(Intent data) {
        if (data == null) {
            return;
        }
        String filePath = data.getStringExtra("filePath");
        // Only the .mp4 suffix routes to compression; any other path, whatever its type, is added
        // as a picture.
        if (filePath.endsWith(".mp4")) {
            compressVideo(filePath);
            return;
        }
        List<String> pathList = new ArrayList<>();
        pathList.add(filePath);
        pictureAdapter.addPictures(pathList);
    }

    private void showPermissionDialog(List<String> permissions) {
        // The first click handler does nothing; the second dismisses the dialog through the stored
        // helper and opens the system settings for the denied permissions.
        permissionDialogHelper = UIKitDialogCollector.createConfirmDialog(this,
                getResources().getString(R.string.debug_nio_permission),
                getResources().getString(R.string.debug_cancel),
                getString(R.string.debug_nio_setting),
                view -> {
                },
                new OnDialogClick() {
                    @Override
                    public void onClick(View v) {
                        permissionDialogHelper.getDialog().dismiss();
                        NPermissions.openSettings(FeedbackActivity.this, permissions);
                    }
                });
    }


    private void updateRightButton(boolean isValid) {
        // Enables the button and picks blue when valid and GR2 otherwise, so colour and enabled
        // state change together.
        titleView.setRightEnable(isValid);
        int color = R.color.GR2;
        if (isValid) {
            color = R.color.debug_blue_00bcbc;
        }
        titleView.setRightTvColor(ContextCompat.getColor(this, color));
    }

    private void uploadAudio() {
        // UI work in these callbacks goes through runOnUiThread, so it runs on the main thread
        // whichever thread delivers the result.
        UploadUtil.getInstance().uploadFile(audioUrl, new UploadUtil.UploadCallback() {
            void showAudioUploadError() {
                hideLoading();
                // Only an upload started by onSaveSuccess resets the player and clears the wait
                // flag.
                if (waitingForUpload) {
                    audioPlayView.reset();
                    waitingForUpload = false;
                }
                AppToast.showToast(getResources().getString(R.string.debug_toast_network_error));
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.d("DEBUG_SDK ", ">>> onUploadFailed: ");
                runOnUiThread(() -> showAudioUploadError());
            }

            @Override
            public void onSuccess(List<UploadResponse> list, String domain) {
                // The response list must be non-empty because its first entry is handed to the
                // presenter; all entries join uploadedFiles, flag 2 is added, and onAudioReady
                // shows the player before checkUploadsComplete may trigger submission.
                cdnDomain = domain;
                uploadedFiles.addAll(list);
                submitCondition.addFlag((byte) 2);
                feedbackPresenter.setUploadResponse(list.get(0));
                runOnUiThread(() -> dismissLoading());
                onAudioReady();
                checkUploadsComplete();
            }

            void dismissLoading() {
                hideLoading();
            }
        });
    }

    private void uploadPictures(List<String> paths) {
        // Uploads several paths in one call; success only records the domain and the responses and
        // leaves submission to checkUploadsComplete.
        UploadUtil.getInstance().uploadFiles(paths, new UploadUtil.UploadCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.d("DEBUG_SDK ", ">>> onUploadFailed: ");
                runOnUiThread(() -> {
                    hideLoading();
                    AppToast.showToast(getResources().getString(R.string.debug_toast_network_error));
                });
            }

            @Override
            public void onSuccess(List<UploadResponse> list, String domain) {
                cdnDomain = domain;
                uploadedFiles.addAll(list);
                checkUploadsComplete();
            }
        });
    }

    private void updateSubmitButton(boolean isValid) {
        updateRightButton(isValid);
    }

    // Files still uploading (audio / video) are not counted against the picture list
    private void checkUploadsComplete() {
        // Example: four uploaded responses with both audio and video present leave 4 - 1 - 1 = 2;
        // with two pictures in the adapter the feedback is submitted, with three it waits. A count
        // of zero or less never submits.
        int uploadedFilesSize = uploadedFiles.size();
        if (submitCondition.hasAudio()) {
            uploadedFilesSize = uploadedFilesSize - 1;
        }
        if (submitCondition.hasVideo()) {
            uploadedFilesSize = uploadedFilesSize - 1;
        }
        if (uploadedFilesSize <= 0 || uploadedFilesSize != pictureAdapter.getPictures().size()) {
            return;
        }
        Logger.info("DEBUG_SDK ", ">>> " + uploadedFilesSize + " files upload success");
        submitFeedback();
    }

    private void clearUploadedFiles() {
        uploadedFiles.clear();
    }

    private void compressVideo(String videoPath) {
        // Duration is measured on the source file and later passed to the adapter; compressOptions
        // and videoCompresser come from initData, so this must run after it.
        videoDurationMs = CommUtil.getVideoDuration(videoPath);
        Logger.d("DEBUG_SDK ", ">>> videoDuration: " + videoDurationMs);
        // 裁剪参数
        compressOptions.startMs = null;
        compressOptions.endMs = null;
        // 控制最小边线的分辨率
        compressOptions.isMinResolutionValid = true;
        compressOptions.resolutionRatio = 544;
        compressOptions.bps = null;
        // Listeners are attached on every call, just before compress, so this run's status and
        // progress reach this activity.
        compressOptions.onCompressStatusLisener = compressStatusListener;
        compressOptions.onCompressProgressListener = compressProgressListener;
        videoCompresser.compress(videoPath);
    }

    private void uploadLocalVideo(String localPath) {
        // Uploads the compressed local video; on failure a toast is shown and the adapter's
        // onVideoUploadFailed is called on the main thread.
        UploadUtil.getInstance().uploadFile(localPath, new UploadUtil.UploadCallback() {
            void showVideoUploadError() {
                hideLoading();
                AppToast.showToast(getResources().getString(R.string.debug_toast_video_upload_failed));
                pictureAdapter.onVideoUploadFailed();
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.d("DEBUG_SDK ", ">>> on upload local video success but response is null");
                runOnUiThread(() -> showVideoUploadError());
            }

            @Override
            public void onSuccess(List<UploadResponse> list, String domain) {
                Logger.d("DEBUG_SDK ", "Debug >>> on upload local video success");
                cdnDomain = domain;
                // Like the audio path, takes the first entry of a non-empty list; this response
                // goes to the presenter and is not added to uploadedFiles here.
                feedbackPresenter.setVideoResponse(list.get(0));
                pictureAdapter.onVideoUploadSuccess();
                runOnUiThread(() -> hideLoading());
                updateSubmitButton(submitCondition.isSubmittable());
            }
        });
    }

    /**
     * Progress callbacks go to FeedbackActivity$1, whose FeedbackActivity$1$$Lambda$0 Runnable
     * calls its showCompressing.
     */
    private OnCompressProgressListener compressProgressListener = new FeedbackActivity$1(this);

    private OnCompressStatusLisener compressStatusListener = new OnCompressStatusLisener() {
        @Override
        public void onSuccess(String source, String process, String log) {
            Logger.d("DEBUG_SDK ", ">>> onSuccess of compress video");
            // The compressed output path becomes the video with no thumbnail, so onVideoReady
            // extracts one in the background.
            runOnUiThread(() -> onVideoReady(process, null));
        }

        @Override
        public void onFailure(String source, String process, String log) {
            // do nothing
        }

        @Override
        public void onProgress(String source, String process, String log) {
        }
    };

    public void showVehicleList(List<VehicleListItem> list, VehicleListItem item) {
        // The dialog is built once and reused; bindVehicleDialog runs through the builder's view
        // listener, while the adapter's data and selection are refreshed on every call.
        if (vehicleDialog == null) {
            DialogBuilder builder = DialogBuilder.Companion.newBuilder();
            builder.setGravity(Gravity.BOTTOM);
            builder.setLayoutRes(R.layout.debug_dlg_vihicle_list);
            builder.setViewListener((view, fragment) -> bindVehicleDialog(view, fragment));
            vehicleDialog = builder.build();
        }
        vehicleAdapter.setData(list, item);
        vehicleDialog.show(getSupportFragmentManager(), "FeedbackActivity");
    }

    private void bindVehicleDialog(View view, BaseDialogFragment fragment) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_vehicles);
        // Picking a row updates selectedVehicle, which later supplies the VIN in submitFeedback,
        // and closes the dialog.
        vehicleAdapter.setOnItemClickListener((pos, selected) -> {
            selectedVehicle = selected;
            vehicleChoiceView.setVehicle(selected.getName(), true);
            vehicleDialog.dismiss();
        });
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(v -> vehicleDialog.dismiss());
        recyclerView.setAdapter(vehicleAdapter);
    }

    private void saveDraft() {
        // The success flag is written first; when it is true the rest of the stored draft is left
        // untouched and restoreDraft skips it.
        SharedPreferencesHelper.getInstance(this).putBoolean("isSubmitSuccess", submitSuccess);
        if (submitSuccess) {
            return;
        }
        SharedPreferencesHelper.getInstance(this).putString("feedbackContent", inputView.getText());
        // Media is saved only while its flag holds, and the video fields also need a local video
        // in the adapter; otherwise empty strings and 0 are written, so the restore steps skip
        // them.
        SharedPreferencesHelper.getInstance(this).putString("feedbackAudio", submitCondition.hasAudio() ? audioUrl : "");
        SharedPreferencesHelper.getInstance(this).putString("feedbackVideo", (submitCondition.hasVideo() && pictureAdapter.hasLocalVideo()) ? videoUrl : "");
        SharedPreferencesHelper.getInstance(this).putString("feedbackVideoThumb", (submitCondition.hasVideo() && pictureAdapter.hasLocalVideo()) ? videoThumbUrl : "");
        SharedPreferencesHelper.getInstance(this).putLong("feedbackVideoDuration", (submitCondition.hasVideo() && pictureAdapter.hasLocalVideo()) ? videoDurationMs : 0);
        String picJson = CommUtil.getGson().toJson(pictureAdapter.getPictures());
        SharedPreferencesHelper.getInstance(this).putString("feedbackPic", picJson);
        SharedPreferencesHelper.getInstance(this).putString("feedbackCdnUrl", cdnDomain);
        if (submitCondition.hasVideo()) {
            feedbackPresenter.deleteLocalVideo();
        }
        if (submitCondition.hasAudio()) {
            feedbackPresenter.deleteLocalAudio();
        }
        // Responses are stored as JSON under feedbackKeyHash and the in-memory list is emptied;
        // restoreUploadResponses later reads them back by key suffix.
        String keyJson = CommUtil.getGson().toJson(uploadedFiles);
        SharedPreferencesHelper.getInstance(this).putString("feedbackKeyHash", keyJson);
        clearUploadedFiles();
    }

    private void restoreDraft() {
        // Skips everything when the last visit ended with a successful or discarded submission.
        if (SharedPreferencesHelper.getInstance(this).getBoolean("isSubmitSuccess", false)) {
            return;
        }
        restoreContent();
        // Upload responses are restored before audio and video so restoreAudio and restoreVideo
        // can hand them to the presenter instead of null.
        restoreUploadResponses();
        restoreAudio();
        restoreVideo();
        restorePictures();
        restoreCdnUrl();
        updateSubmitButton(submitCondition.isSubmittable());
    }

    private void restoreContent() {
        String feedbackDraft = SharedPreferencesHelper.getInstance(this).getString("feedbackContent");
        if (StringUtils.isEmpty(feedbackDraft)) {
            return;
        }
        inputView.setText(feedbackDraft);
        // Places the cursor at the end of the restored text.
        inputView.setSelection(feedbackDraft.length());
    }

    private void restoreUploadResponses() {
        String keyJson = SharedPreferencesHelper.getInstance(this).getString("feedbackKeyHash");
        List<UploadResponse> keyHash = CommUtil.getGson().fromJson(keyJson, new TypeToken<List<UploadResponse>>() {
        }.getType());
        // Nothing stored or an empty list ends the restore here.
        if (CommUtil.isEmpty(keyHash)) {
            return;
        }
        for (UploadResponse response : keyHash) {
            // Matches by key suffix; if several responses share a suffix, the last one wins.
            if (response.getKey().endsWith(".m4a")) {
                audioUploadResponse = response;
            }
            if (response.getKey().endsWith(".mp4")) {
                videoUploadResponse = response;
            }
        }
    }

    private void restoreAudio() {
        String audioDraft = SharedPreferencesHelper.getInstance(this).getString("feedbackAudio");
        if (StringUtils.isEmpty(audioDraft)) {
            return;
        }
        // Restoring audio adds flag 2 again and gives the presenter the response recovered by
        // restoreUploadResponses.
        audioUrl = audioDraft;
        audioPlayView.showPlayer();
        audioPlayView.setAudioPath(audioDraft);
        submitCondition.addFlag((byte) 2);
        feedbackPresenter.setUploadResponse(audioUploadResponse);
    }

    private void restoreVideo() {
        String videoDraft = SharedPreferencesHelper.getInstance(this).getString("feedbackVideo");
        String videoThumbDraft = SharedPreferencesHelper.getInstance(this).getString("feedbackVideoThumb");
        long videoDurationDraft = SharedPreferencesHelper.getInstance(this).getLong("feedbackVideoDuration");
        if (StringUtils.isEmpty(videoDraft)) {
            return;
        }
        // The duration must be set before onVideoReady, which passes videoDurationMs to the
        // adapter; a non-empty stored thumbnail lets onVideoReady skip frame extraction.
        setVideoDuration(videoDurationDraft);
        onVideoReady(videoDraft, videoThumbDraft);
        feedbackPresenter.setVideoResponse(videoUploadResponse);
    }

    private void restorePictures() {
        String picDraft = SharedPreferencesHelper.getInstance(this).getString("feedbackPic");
        List<String> restorePictures = CommUtil.getGson().fromJson(picDraft, new TypeToken<List<String>>() {
        }.getType());
        if (CommUtil.isEmpty(restorePictures)) {
            return;
        }
        // Saved pictures come back through addPictures, the same path used for new picks.
        pictureAdapter.addPictures(restorePictures);
    }

    private void restoreCdnUrl() {
        String cdnDomainDraft = SharedPreferencesHelper.getInstance(this).getString("feedbackCdnUrl");
        if (StringUtils.isEmpty(cdnDomainDraft)) {
            return;
        }
        cdnDomain = cdnDomainDraft;
    }

    @Override
    public void initData() {
        // Recording starts disabled; onSaveFailed is the only place in this class that re-enables
        // it.
        audioBottomView.setRecordEnable(false);
        // Registering delivers any waiting sticky DebugEvent to onEvent.
        EventBus.getDefault().register(this);
        submitCondition = new SubmitCondition();
        // restoreDraft runs 250 ms later on the main thread, after initData has returned and
        // submitCondition exists.
        getWindow().getDecorView().postDelayed(this::restoreDraft, 250);
        compressOptions = new FdCompressOptions();
        compressOptions.context = this;
        // The compresser is built with compressOptions; compressVideo fills in its fields before
        // each run.
        videoCompresser = new VideoCompresser(compressOptions);
    }

    @Override
    public void initPresenter() {
        feedbackPresenter = new FeedBackPresenter();
        // Attaches this activity as the presenter's view.
        feedbackPresenter.onAttach(this);
    }

    @Override
    public void onVideoReady(String videoUrl, String videoThumbUrl) {
        // Disposing the previous extraction keeps a late result from overwriting a newer video.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        this.videoUrl = videoUrl;
        // A known thumbnail is used directly, adding the video or replacing the one already in the
        // adapter; only a missing thumbnail triggers the extraction below.
        if (!TextUtils.isEmpty(videoThumbUrl)) {
            this.videoThumbUrl = videoThumbUrl;
            submitCondition.addFlag((byte) 4);
            if (!pictureAdapter.hasVideo()) {
                pictureAdapter.addVideo(videoUrl, videoThumbUrl, videoDurationMs);
            } else {
                pictureAdapter.replaceVideo(videoUrl, videoThumbUrl, videoDurationMs);
            }
            updateSubmitButton(submitCondition.isSubmittable());
            return;
        }
        showLoading();
        // Extract a thumbnail from the video in the background
        loadDisposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Runs on the Schedulers.io() worker and reads the videoUrl field when it runs.
            emitter.onNext(CommUtil.saveBitmap(CommUtil.getVideoFrame(this.videoUrl)));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thumbPath -> {
                            this.videoThumbUrl = thumbPath;
                            submitCondition.addFlag((byte) 4);
                            if (!pictureAdapter.hasVideo()) {
                                // Uses the videoUrl argument captured by this lambda, while the
                                // frame above is read from the field.
                                pictureAdapter.addVideo(videoUrl, thumbPath, videoDurationMs);
                            } else {
                                pictureAdapter.replaceVideo(videoUrl, thumbPath, videoDurationMs);
                            }
                            updateSubmitButton(submitCondition.isSubmittable());
                        }, throwable -> {
                            hideLoading();
                        },
                        FeedbackActivity.this::hideLoading);
    }

    @Override
    public void setCdnDomain(String cdnDomain) {
        this.cdnDomain = cdnDomain;
    }

    @Override
    public void addUploadedFile(UploadResponse response) {
        uploadedFiles.add(response);
    }

    @Override
    public void setVideoDuration(long duration) {
        videoDurationMs = duration;
    }

    @Override
    public void showVehicle(VehicleListItem vehicle) {
        selectedVehicle = vehicle;
        vehicleChoiceView.setVehicle(vehicle.getName(), true);
    }

    @Override
    public void showUploadInfo(UploadResponse uploadInfo) {
        // Same effect as addUploadedFile: the response joins the list sent with the request.
        addUploadedFile(uploadInfo);
    }

    static void refreshSubmitButton(FeedbackActivity activity) {
        // Static and package-private, so other code in this package that holds an activity can
        // re-evaluate the submit button.
        activity.updateSubmitButton(activity.submitCondition.isSubmittable());
    }

    @Override
    public void resetRequestKey() {
        requestKey = String.valueOf(System.currentTimeMillis());
    }

    private void submitFeedback() {
        FeedbackRequest request = new FeedbackRequest();
        request.setRequestKey(requestKey);
        // The domain comes from the latest upload, the presenter or the draft, passed through
        // CommUtil.formatDomain.
        request.setDomain(CommUtil.formatDomain(cdnDomain));
        request.setComments(inputView == null ? "" : inputView.getText());
        request.setFiles(uploadedFiles);
        if (selectedVehicle != null) {
            request.setVin(selectedVehicle.getVin());
        }
        // Voice duration is sent only when submitCondition reports audio.
        if (submitCondition.hasAudio()) {
            request.setVoiceDuration(audioPlayView.getDuration());
        }
        String jsonStr = CommUtil.getGson().toJson(request);
        // The JSON goes to the presenter together with an RxLifecycle transformer bound to the
        // DESTROY event.
        feedbackPresenter.requestData(jsonStr, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onSubmitSuccess() {
        uploadedFiles.clear();
        // Setting submitSuccess before finish makes onDestroy store only the success flag, so the
        // next visit starts empty.
        submitSuccess = true;
        runOnUiThread(() -> hideLoading());
        FeedbackCompleteActivity.start(this);
        finish();
    }

    @Override
    public void onSubmitFailed() {
        // Failure leaves all state in place, so a later destroy still saves the draft.
        runOnUiThread(() -> hideLoading());
        AppToast.showToast(getResources().getString(R.string.debug_toast_server_error));
    }

    @Override
    public void onBackPressed() {
        // An open recording panel is closed first, releasing the recorder and resetting the scroll
        // padding; a later back press then handles leaving.
        if (audioBottomView.getVisibility() == View.VISIBLE) {
            releaseAudioRecorder();
            audioBottomView.hide();
            scheduleScrollReset();
        } else {
            if (canSubmit()) {
                // The first callback finishes with the draft kept; the second sets submitSuccess
                // first, so onDestroy stores only the flag and the draft is dropped.
                DialogCollector.showExitDialog(this, view -> finish(), view -> {
                    submitSuccess = true;
                    FeedbackActivity.this.finish();
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed and consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (inputView != null) {
            inputView.hideKeyboard();
        }
        if (audioPlayView != null) {
            audioPlayView.stopPlay();
        }
    }

    @Override
    protected void onStop() {
        // Cancels uploads in progress whenever the screen is stopped.
        UploadUtil.getInstance().cancel();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (inputView != null) {
            inputView.release();
        }
        // Disposes the thumbnail job and unregisters from EventBus before the draft is saved.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        saveDraft();
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTranslucentForView(this, titleView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down outside the input view, focus and the keyboard are dropped; the
        // event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            if (!CommUtil.isTouchInView(inputView, x, y)) {
                inputView.clearFocus();
                inputView.hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(DebugEvent event) {
        if (DebugEventType.LOADING_VIDEO == event.getType()) {
            // Removing the sticky event stops it from being delivered again on a later
            // registration; the event object is cast to an Intent whose extras go to the
            // presenter.
            EventBus.getDefault().removeStickyEvent(event);
            feedbackPresenter.loadArguments(((Intent) event.getObj()).getExtras());
        }
    }

    @Override
    public void onSaveSuccess(String mUrl) {
        Logger.verbose("DEBUG_SDK ", ">>> onSaveSuccess: " + mUrl);
        // The saved recording path becomes audioUrl, and waitingForUpload marks this upload as one
        // whose success should open the player.
        audioUrl = mUrl;
        waitingForUpload = true;
        uploadAudio();
    }

    @Override
    public void onSaveFailed() {
        Logger.d("DEBUG_SDK ", ">>> 保存录音失败");
        // Re-enables the record button on the main thread so another attempt is possible.
        runOnUiThread(() -> audioBottomView.setRecordEnable(true));
    }

    @Override
    public void onRecordFinished() {
        runOnUiThread(() -> AppToast.showToast(getString(R.string.debug_feedback_recording_success)));
    }

    private void onAudioReady() {
        // Acts only for an upload started from onSaveSuccess with audio flagged; clearing
        // waitingForUpload at the end turns later calls into no-ops.
        if (waitingForUpload && submitCondition.hasAudio()) {
            runOnUiThread(() -> {
                hideLoading();
            });
            updateSubmitButton(submitCondition.isSubmittable());
            audioPlayView.showPlayer();
            audioPlayView.setAudioPath(audioUrl);
            waitingForUpload = false;
        }
    }

}
