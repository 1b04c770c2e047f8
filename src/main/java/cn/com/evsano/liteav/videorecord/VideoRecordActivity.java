/*
 * Runs a short-video recording screen on the Tencent UGC recorder and hands the resulting video
 * path back to the calling screen. onCreate gets the recorder, starts an orientation listener,
 * registers for audio focus and wires the views; onStart checks permissions and then calls
 * startPreview, which the isConfigured flag limits to once per start/stop cycle. Pressing the
 * record button starts or resumes a take and releasing it pauses it, then either stops recording
 * or discards all parts, depending on the total length. The recorder's onRecordComplete callback
 * checks the file and returns its paths, while a video picked from the media store returns its
 * path directly. The isRecording, isPaused and isConfigured flags are shared by the button
 * handlers, lifecycle methods and recorder callbacks, and onStop and releaseRecorder reset them.
 */
package cn.com.evsano.liteav.videorecord;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.common.base.utils.AndroidSysUtil;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.common.base.widget.NioProgressDialog;
import cn.com.evsano.liteav.common.statistics.LiteavAnalytics;
import cn.com.evsano.liteav.common.utils.AudioStateUtils;
import cn.com.evsano.liteav.common.utils.Utils;
import cn.com.evsano.liteav.common.widget.FilterSettingPannel;
import cn.com.evsano.liteav.common.widget.GestDetectorController;
import cn.com.evsano.liteav.videoeditor.utils.EditerUtil;
import cn.com.evsano.permission.IPermissionResultEnd;
import cn.com.evsano.permission.NPermissions;

import com.gcssloop.widget.RCImageView;
import com.jakewharton.rxbinding2.view.RxView;
import com.nio.gallery.Query;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoInfoReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nio.com.gallery.GalleryFinal;

/**
 * Module:   VideoRecordActivity
 * <p>
 * Function: 短视频录制
 * <p>
 * 1. 支持拍摄一段或者多段小视频
 * 2. 支持最大拍摄时长、最小拍摄时长
 * 3. 支持采集界面的滤镜以及美颜
 * 4. 支持视频拍摄重力感应和手动对焦功能
 */
public class VideoRecordActivity extends CommonBaseActivity implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnClickListener, View.OnTouchListener, AudioStateUtils.OnAudioStateChangeListener, FilterSettingPannel.IOnBeautyParamsChangeListener, TXRecordCommon.ITXVideoRecordListener {

    /**
     * Column projection that pairs the file path column with a row-count aggregate.
     */
    public static final String[] PROJECTION = {"_data", "COUNT(*) AS count"};
    private int mode = 3;
    private GestDetectorController gestureController;
    /**
     * Set only by a successful startRecord and cleared by stopRecord or onRecordComplete; it stays
     * true while a take is paused, so isPaused is what separates recording from paused.
     */
    private boolean isRecording = false;
    /**
     * Makes startPreview apply the camera config and beauty settings once; onStop and
     * releaseRecorder clear it so the next onStart configures the preview again.
     */
    private boolean isConfigured = false;
    /**
     * Starts on the rear camera; while this is true the torch button is hidden.
     */
    private boolean isFrontCamera = false;
    /**
     * Local copy of the torch state, set back to false when the camera is switched and in onStop.
     */
    private boolean isTorchOn = false;
    private boolean isPaused = false;

    /**
     * Checked by onSingleTapUp before a tap is turned into a focus point.
     */
    private boolean isFocusEnabled = true;
    /**
     * Also compared in seconds by the release handler with a strict greater-than, so a take of
     * exactly 3000 ms (3.0 > 3.0 is false) is discarded.
     */
    private int minDuration = 3 * 1000;//单位：ms
    /**
     * onRecordProgress clamps progress to this value, and a release at or past it delays the stop
     * by 1500 ms.
     */
    private int maxDuration = 60 * 1000;//单位：ms
    /**
     * Last render rotation sent to the recorder; the orientation listener updates it only when it
     * changes.
     */
    private int renderRotation = 0;
    /**
     * Last home orientation sent to the recorder, derived from the display rotation in the
     * orientation listener.
     */
    private int homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
    private int recordSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;

    private RelativeLayout recordBtnsLayout = null;
    private NioProgressDialog progressDialog;
    /**
     * Holds the delayed stopRecord posted on release; closeActivity removes all of its callbacks,
     * so a pending stop cannot run after the recorder is released.
     */
    private Handler stopHandler = new Handler();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom as a fraction from 0 to 1 that builds up across pinch events; onScale multiplies it by
     * the camera's maximum zoom.
     */
    private float currentZoom;
    /**
     * Scale factor seen at the previous onScale or onScaleBegin, so that each event adds only the
     * change since then.
     */
    private float lastScale;
    private OrientationEventListener orientationListener;
    /**
     * Replaced in onCreate according to the screen orientation before the preview starts.
     */
    private int aspectRatio = TXRecordCommon.VIDEO_ASPECT_RATIO_9_16;
    /**
     * Base path passed to EditerUtil.createOutputPath for each new take; null when the caller
     * supplied no extra.
     */
    private String outputPath;
    /**
     * Index of the filter currently chosen in the beauty panel, used to read back that filter's
     * strength.
     */
    private int beautyFilterLevel = 0;
    private TXCloudVideoView videoView;
    private boolean isIconVisible = true;
    private Handler blinkHandler = new Handler();
    /**
     * Posts itself again every 500 ms before swapping the drawable, so the icon keeps alternating
     * between visible and transparent (a 1 s cycle) until stopProgressBlink clears blinkHandler's
     * queue.
     */
    private Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            isIconVisible = !isIconVisible;
            blinkHandler.postDelayed(blinkRunnable, 500);
            //切换录制时间前的图标，以达到闪烁的效果
            if (isIconVisible) {
                progressTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_progress_time_icon, 0, 0, 0);
            } else {
                progressTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_progress_time_transparent_icon, 0, 0, 0);
            }
            progressTime.invalidate();
        }
    };
    private View switchCameraButton;
    private ImageView torchButton;
    private RecordBtn recordButton;
    private RelativeLayout beautyContainer;
    private RelativeLayout uploadContainer;
    private TextView progressTime;
    private RCImageView uploadButton;
    private LinearLayout backLayout;
    private View nextButton;
    private View guideView;
    //三级美颜控制面板
    private FilterSettingPannel beautyPanel;
    private View topLayout;
    private TXUGCRecord recorder;
    private RoundRecordProgressView roundProgressView;
    private FrameLayout maskView;
    private SharedPreferences preferences;
    /**
     * Defaults that startPreview applies to the recorder; afterwards only filterBitmap is updated,
     * in onBeautyParamsChanged case 5.
     */
    private FilterSettingPannel.BeautyParams beautyParams = new FilterSettingPannel.BeautyParams();

    /**
     * Must run after initViews because it configures roundProgressView, which initViews looks up;
     * if there is no intent it returns before touching the progress view.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        outputPath = intent.getStringExtra("key_video_output_path");

        mode = 3;
        roundProgressView.setMaxDuration(maxDuration);
        roundProgressView.setMinDuration(minDuration);
    }


    /**
     * Converts milliseconds to seconds with one decimal before the unit string, e.g. 12345 ms is
     * shown as 12.3.
     */
    private void showProgressTime(long progress) {
        float progressTimeSeconds;
        progressTimeSeconds = progress / (float) 1000;
        progressTimeSeconds = progressTimeSeconds > Float.valueOf(60000f) ? Float.valueOf(60000f) : progressTimeSeconds;
        progressTime.setText(String.format(Locale.CHINA, "%.1f", progressTimeSeconds) + getResources().getString(R.string.unit_second));
    }

    /**
     * Returns the recorded video and cover paths with from=from_recorder, plus an editor bundle
     * holding the same video path; closeActivity then releases the recorder and finishes.
     */
    private void finishWithResult(TXRecordCommon.TXRecordResult result) {
        Intent intent = new Intent();
        intent.putExtra("key_video_output_path", result.videoPath);
        intent.putExtra("key_cover_output_path", result.coverPath);
        intent.putExtra("from", "from_recorder");

        Bundle editerBuffer = new Bundle();
        editerBuffer.putString("liteav_editer_origin_video_path", result.videoPath);
        intent.putExtra("liteav_editer_extra", editerBuffer);

        setResult(RESULT_OK, intent);
        closeActivity();
    }

    /**
     * Sends the named event with an empty parameter map.
     */
    private void trackEvent(String eventName) {
        sendAnalytics(eventName, new HashMap<>());
    }

    /**
     * Exceptions thrown by the analytics call are printed instead of propagated, so tracking does
     * not stop the recording flow.
     */
    private void sendAnalytics(String event, Map<String, Object> params) {
        try {
            LiteavAnalytics.track(this, event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static final private void printThrowable(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * Looks up a display string for each denied permission by the resource name liteav_ plus the
     * permission text and joins them with commas and no trailing comma, e.g. two denials give A,B.
     * A failed lookup throws, is caught and printed, and no dialog appears.
     */
    private void showPermissionDialog(List<String> deniedPermissions) {
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            try {
                StringBuilder msg = new StringBuilder();
                for (int i = 0; i < deniedPermissions.size(); i++) {
                    if (i == deniedPermissions.size() - 1) {
                        msg.append(getString(getResources().getIdentifier("liteav_" + deniedPermissions.get(i), "string", getPackageName()), 0));
                    } else {
                        msg.append(getString(getResources().getIdentifier("liteav_" + deniedPermissions.get(i), "string", getPackageName()), 0)).append(",");
                    }
                }
                CommonAlertDialog permissionDialog = new CommonAlertDialog.Builder(this)
                        .setMessage(getString(R.string.liteav_permission_need_tips, msg))
                        .setNegativeButton(R.string.cancel, this::onPermissionDialogCancel)
                        .setPositiveButton(R.string.liteav_go_setting_permissions, this::openAppSettings)
                        .create();
                // The dialog ignores back and outside touches, so the user has to either cancel
                // (which finishes the screen) or open settings.
                permissionDialog.setCancelable(false);
                permissionDialog.setCanceledOnTouchOutside(false);
                permissionDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Declining to grant permissions closes the recording screen, since the preview cannot start.
     */
    final private void onPermissionDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Opens the system settings page for this app and leaves this activity open; onStart checks
     * permissions again when the user returns.
     */
    final private void openAppSettings(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        AndroidSysUtil.openAppSettings(getCurrentActivity());
    }

    /**
     * 更新拍摄进度条。
     *
     * @param duration 当前已拍摄长度
     * @return 进度条不存在时返回 true
     */
    private boolean updateProgress(int duration) {
        if (roundProgressView == null)
            return true;

        roundProgressView.setProgress(duration);
        return false;
    }

    /**
     * Reached from onStart when all permissions are already held, or from the permission request's
     * success callback. It sets the listener and orientation values, starts the preview into
     * videoView, and then applies the aspect ratio and every stored beauty parameter.
     */
    private void startPreview() {
        if (isConfigured) {
            return;
        }

        isConfigured = true;

        recorder.setVideoRecordListener(this);

        //自定义UGC配置
        TXRecordCommon.TXUGCCustomConfig customParam = new TXRecordCommon.TXUGCCustomConfig();
        //设置视频录制的最小录制时间
        customParam.minDuration = minDuration;
        //设置视频录制的最大录制时间
        customParam.maxDuration = maxDuration;
        //设置是否使用前置摄像头
        customParam.isFront = isFrontCamera;
        //设置是否显示手动聚集焦点的动画
        customParam.touchFocus = false;
        //设置视频分辨率
        customParam.videoResolution = 1;
        //设置视频GOP大小
        customParam.videoGop = 3;
        //设置视频录制帧率
        customParam.videoFps = 20;
        //设置录制完视频后是否进入短视频编辑界面
        customParam.needEdit = true;

        recorder.setMute(false);

        // The current orientation values are pushed here as well, so a preview restarted after
        // onStop uses the rotation the listener last saw.
        recorder.setHomeOrientation(homeOrientation);
        recorder.setRenderRotation(renderRotation);

        //启动视频录制的Camera预览
        recorder.startCameraCustomPreview(customParam, videoView);

        //设置预览宽高比例
        recorder.setAspectRatio(aspectRatio);

        recorder.setBeautyDepth(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whitenessLevel, beautyParams.ruddinessLevel);
        recorder.setFaceScaleLevel(beautyParams.faceSlimLevel);
        recorder.setEyeScaleLevel(beautyParams.bigEyeLevel);
        // Filter strength is divided by 10 before it reaches the recorder, e.g. a strength of 5 is
        // passed as 0.5.
        recorder.setSpecialRatio(beautyParams.filterStrength / 10.0f);
        recorder.setFilter(beautyParams.filterBitmap);
        recorder.setGreenScreenFile(beautyParams.greenScreenFile, true);
        recorder.setMotionTmpl(beautyParams.motionTmplPath);
        recorder.setFaceShortLevel(beautyParams.faceShortLevel);
        recorder.setFaceVLevel(beautyParams.faceVLevel);
        recorder.setChinLevel(beautyParams.chinLevel);
        recorder.setNoseSlimLevel(beautyParams.noseSlimLevel);
    }

    /**
     * Finds and wires every view. The beauty panel must exist before GestDetectorController is
     * built around it, and roundProgressView must be set before readIntentExtras uses it.
     * throttleFirst lets the first click through and drops further clicks within 1000 ms, or 500
     * ms for the next button.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        progressDialog = new NioProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        nextButton = findViewById(R.id.btn_next);

        backLayout = findViewById(R.id.back_ll);
        backLayout.setOnClickListener(this);

        guideView = findViewById(R.id.guide);
        preferences = getSharedPreferences("liteav_sharedprefrence", Context.MODE_PRIVATE);
        // The guide appears only on the first launch, because the flag is written as false right
        // away, even if this session ends early.
        if (preferences.getBoolean("liteav_sharedprefrence_key_first_use", true)) {
            guideView.setVisibility(View.VISIBLE);
            preferences.edit().putBoolean("liteav_sharedprefrence_key_first_use", false).apply();
        } else {
            guideView.setVisibility(View.GONE);
        }

        topLayout = findViewById(R.id.layout_top);

        maskView = findViewById(R.id.mask);
        maskView.setOnTouchListener(this);


        switchCameraButton = findViewById(R.id.btn_switch_camera);
        RxView.clicks(switchCameraButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onSwitchCameraClick);

        //三级美颜控制面板
        beautyPanel = findViewById(R.id.beauty_pannel);
        beautyPanel.setBeautyParamsChangeListener(this);


        // The controller handles single-finger gestures on maskView together with the beauty
        // panel; of its callbacks, only onFilterHide does anything, and it closes the panel.
        gestureController = new GestDetectorController(this, maskView, beautyPanel, this);
        gestureController.setVideoGestListener(new GestDetectorController.IVideoGestListener() {
            @Override
            public void onGestDoubleClick() {

            }

            @Override
            public void onFilterChanged(FilterSettingPannel.BeautyParams beautyParams) {

            }

            @Override
            public void onFilterHide() {
                hideBeautyPanel();
            }
        });
        gestureController.setIsHorizontal(true);

        uploadButton = findViewById(R.id.btn_upload);
        uploadButton.setImageDrawable(Utils.drawableOnColor(this, getResources().getColor(R.color.liteav_image_bg), R.drawable.public_circle_logo_icon));
        // Opens a video picker with request code 4097, which onActivityResult handles; if no app
        // can handle the intent, the exception is printed and nothing happens.
        RxView.clicks(uploadButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            //选择本地视频
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            try {
                startActivityForResult(intent, 4097);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        // The placeholder drawable stays until loadLatestVideoThumb delivers a frame from the
        // newest video on the device.
        uploadButton.setRadius(getResources().getDimensionPixelOffset(R.dimen.upload_radius));
        uploadButton.setImageDrawable(Utils.drawableOnColor(this, getResources().getColor(R.color.liteav_image_bg), R.drawable.public_circle_logo_icon));
        loadLatestVideoThumb();


        videoView = findViewById(R.id.video_view);

        progressTime = findViewById(R.id.progress_time);
        progressTime.setText(0.0f + getResources().getString(R.string.unit_second));

        beautyContainer = findViewById(R.id.layout_beauty_container);
        uploadContainer = findViewById(R.id.layout_upload_container);

        recordBtnsLayout = findViewById(R.id.layout_record_btns);

        roundProgressView = findViewById(R.id.record_round_progress_view);

        scaleDetector = new ScaleGestureDetector(this, this);

        torchButton = findViewById(R.id.btn_torch);
        RxView.clicks(torchButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> onTorchClick(aVoid));
        RxView.clicks(nextButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> hideBeautyPanel());
        // Sets the same torch state as updateTorchButton: hidden for the front camera, and the off
        // icon for the rear camera.
        if (isFrontCamera) {
            torchButton.setVisibility(View.GONE);
            torchButton.setImageResource(R.drawable.ugc_torch_disable);
        } else {
            torchButton.setImageResource(R.drawable.selector_torch_close_btn);
            torchButton.setVisibility(View.VISIBLE);
        }

        recordButton = (RecordBtn) findViewById(R.id.compose_record_btn);
        recordButton.setOnRecordButtonListener(new RecordBtn.IRecordButtonListener() {
            @Override
            public void onPress() {
                // A press starts a new take when nothing is recording and resumes a paused one;
                // while a take is already running it only hides the guide and restarts blinking.
                if (!isRecording) {
                    TXCLog.i("liteav_log", "startRecord");
                    startRecord();
                } else if (isPaused) {
                    TXCLog.i("liteav_log", "resumeRecord");
                    resumeRecord();
                }
                hideGuide();
                startProgressBlink();
                trackEvent("shortvideopage_shoot_longpress");
            }

            @Override
            public void onRelease() {
                // The length checked here is the total of all recorded parts. Above minDuration
                // the stop is posted with a delay of 0, or 1500 ms once maxDuration is reached
                // (e.g. 10000 ms stops at once, 60000 ms waits). Otherwise all parts are deleted
                // and the user is warned, and isRecording stays true, so the next press goes
                // through resumeRecord.
                if (recorder != null && isRecording) {
                    int result = recorder.pauseRecord();
                    Log.i("liteav_log", "pauseRecord, result = " + result + ", duratiion " + recorder.getPartsManager().getDuration());
                    AudioStateUtils.abandonFocus();
                    if (recorder.getPartsManager().getDuration() / 1000f > minDuration / 1000f) {
                        int mHandlerTimeout = 0;
                        if (recorder.getPartsManager().getDuration() >= maxDuration) {
                            mHandlerTimeout = 1500;
                        }
                        stopHandler.postDelayed(() -> {
                            Log.i("liteav_log", "mStopRecorderHandler");
                            // Checked again inside the delayed task because the recorder may have
                            // been released, or the recording stopped, before it runs.
                            if ((recorder != null) && isRecording) {
                                stopRecord();
                            }
                        }, mHandlerTimeout);
                    } else {
                        // The idle layout is restored only if the take was not already marked
                        // paused.
                        if (isRecording && !isPaused) {
                            isPaused = true;
                            progressTime.setVisibility(View.GONE);
                            uploadContainer.setVisibility(View.VISIBLE);
                            beautyContainer.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.VISIBLE);
                            switchCameraButton.setVisibility(View.VISIBLE);
                            if (isFrontCamera) {
                                torchButton.setVisibility(View.GONE);
                            } else {
                                torchButton.setVisibility(View.VISIBLE);
                            }
                        }
                        recorder.getPartsManager().deleteAllParts();
                        ToastUtil.showToast(VideoRecordActivity.this, R.string.liteav_video_record_size_ill);
                        Map<String, Object> params = new HashMap<>();
                        params.put("text", getString(R.string.liteav_video_record_size_ill));
                        sendAnalytics("shortvideo_feedbacks", params);
                    }
                    stopProgressBlink();
                }
            }
        });
    }

    /**
     * Record buttons become INVISIBLE rather than GONE, so they keep their layout space while the
     * panel covers them.
     */
    private void showBeautyPanel() {
        nextButton.setVisibility(View.VISIBLE);
        recordBtnsLayout.setVisibility(View.INVISIBLE);
        beautyPanel.setVisibility(View.VISIBLE);
        trackEvent("shortvideopage_filter_click");
    }

    private void hideBeautyPanel() {
        nextButton.setVisibility(View.GONE);
        recordBtnsLayout.setVisibility(View.VISIBLE);
        beautyPanel.setVisibility(View.GONE);
    }

    /**
     * Clears the progress ring, stops listening for orientation, and tears down and nulls the
     * recorder, deleting any recorded parts. onDestroy calls it only while recorder is still set,
     * so after closeActivity the recorder teardown is not repeated.
     */
    private void releaseRecorder() {
        if (roundProgressView != null) {
            roundProgressView.clearProgress();
        }
        orientationListener.disable();
        if (recorder != null) {
            recorder.stopBGM();
            recorder.stopCameraPreview();
            recorder.setVideoRecordListener(null);
            recorder.getPartsManager().deleteAllParts();
            recorder.release();
            // With recorder null, later gestures, torch clicks and orientation events return
            // early.
            recorder = null;
            isConfigured = false;
        }
        AudioStateUtils.abandonFocus();
    }

    /**
     * The front camera hides the torch; the rear camera always comes back showing the off icon.
     */
    private void updateTorchButton() {

        if (isFrontCamera) {
            torchButton.setVisibility(View.GONE);
            torchButton.setImageResource(R.drawable.ugc_torch_disable);
            return;
        }

        torchButton.setImageResource(R.drawable.selector_torch_close_btn);
        torchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter for the throttled RxView click stream; the click value itself is ignored.
     */
    final private void onTorchClick(Object o) throws Exception {
        toggleTorch();
    }

    /**
     * The flag is flipped only after the recorder call and the icon change, so each call turns the
     * torch to the opposite of the current flag.
     */
    private void toggleTorch() {
        if (recorder == null) {
            return;
        }

        if (isTorchOn) {
            recorder.toggleTorch(false);
            torchButton.setImageResource(R.drawable.selector_torch_close_btn);
        } else {
            recorder.toggleTorch(true);
            torchButton.setImageResource(R.drawable.selector_torch_open_btn);
        }
        isTorchOn = !isTorchOn;
        trackEvent("shortvideopage_flash_click");
    }

    /**
     * Clears the torch flag before refreshing the button, so the rear camera always returns
     * showing the off state. The camera flag changes even without a recorder, and startPreview
     * later uses it as isFront.
     */
    final private void onSwitchCameraClick(Object o) throws Exception {
        isFrontCamera = !isFrontCamera;
        isTorchOn = false;

        updateTorchButton();

        if (recorder != null) {
            TXCLog.i("liteav_log", "switchCamera = " + isFrontCamera);
            recorder.switchCamera(isFrontCamera);
        }
        trackEvent("shortvideopage_changecamera_click");
    }

    /**
     * Applies the recording speed again before resuming and hides the controls that are only
     * usable between takes.
     */
    private void resumeRecord() {
        roundProgressView.show();
        progressTime.setVisibility(View.VISIBLE);
        isPaused = false;
        if (recorder != null) {
            recorder.setRecordSpeed(recordSpeed);
            recorder.resumeRecord();
        }
        AudioStateUtils.requestFocus();
        beautyContainer.setVisibility(View.GONE);
        uploadContainer.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
    }

    /**
     * Used for audio focus loss and when exiting during a running take; it brings back the
     * between-takes controls and gives up audio focus.
     */
    private void pauseRecord() {
        isPaused = true;
        progressTime.setVisibility(View.GONE);
        if (recorder != null) {
            int result = recorder.pauseRecord();
            TXLog.i("liteav_log", "pauseRecord, result = " + result);
        }
        AudioStateUtils.abandonFocus();
        uploadContainer.setVisibility(View.VISIBLE);
        beautyContainer.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns early only when nothing is recording and the recorder holds no parts. Otherwise it
     * shows the blocking progress dialog, which onRecordComplete dismisses, and clears isRecording
     * before that callback arrives.
     */
    private void stopRecord() {
        Log.i("liteav_log", "stopRecord");
        if (!isRecording && (recorder != null) && (recorder.getPartsManager().getPartsPathList().size() == 0)) {
            return;
        }

        showProgressDialog(true);
        if (recorder != null) {
            recorder.pauseBGM();
            recorder.stopRecord();
        }
        isRecording = false;
        isPaused = true;
        AudioStateUtils.abandonFocus();
    }

    private void startRecord() {
        Log.i("liteav_log", "startRecord");
        if (recorder == null) {
            return;
        }

        recorder.setRecordSpeed(recordSpeed);
        String videoPath = createVideoPath();
        // The cover path is the video path with every .mp4 replaced, e.g. a.mp4 becomes a.jpg.
        String coverPath = videoPath.replace(".mp4", ".jpg");
        int result = recorder.startRecord(videoPath, coverPath);

        String errorMsg = null;
        // The result code only selects the message text; success or failure is decided separately
        // below.
        switch (result) {
            case TXRecordCommon.START_RECORD_OK:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_ok);
                break;
            case TXRecordCommon.START_RECORD_ERR_NOT_INIT:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_not_init);
                break;
            case TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_video_path_is_empty);
                break;
            case TXRecordCommon.START_RECORD_ERR_API_IS_LOWER_THAN_18:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_api_is_lower_than_18);
                break;
            case TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_is_in_recording);
                break;
            case TXRecordCommon.START_RECORD_ERR_LICENCE_VERIFICATION_FAILED:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_licence_verification_failed);
                break;
        }

        // On failure the toast shows the numeric code and its message, the record button is reset,
        // and isRecording stays false, so the next press tries startRecord again.
        if (result != TXRecordCommon.START_RECORD_OK) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.tc_video_record_activity_start_record_record_failed_tip) + result + ", " + errorMsg, Toast.LENGTH_SHORT).show();
            TXLog.e("liteav_log", "record failed result " + result + " " + errorMsg);
            recordButton.reset();
        } else {
            isRecording = true;
            isPaused = false;
            AudioStateUtils.requestFocus();
            progressTime.setVisibility(View.VISIBLE);
            uploadContainer.setVisibility(View.GONE);
            beautyContainer.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
        }
    }

    private String createVideoPath() {
        return EditerUtil.createOutputPath(outputPath);
    }

    /**
     * Cancels pending delayed stops first so that none runs against a released recorder; callers
     * that return data call setResult before this.
     */
    private void closeActivity() {
        stopHandler.removeCallbacksAndMessages(null);
        releaseRecorder();

        finish();
    }

    /**
     * Below API 23 permissions are granted at install, so it returns true. Otherwise it requests
     * any of camera, storage and microphone still missing and returns false; the request's success
     * callback starts the preview and its failure shows the settings dialog.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                NPermissions.with(this).permissions(permissions)
                        .request(new IPermissionResultEnd() {
                            @Override
                            public void onSuccess() {
                                startPreview();
                            }

                            @Override
                            public void onFail(List<String> deniedPermissions) {
                                showPermissionDialog(deniedPermissions);
                            }
                        });
                return false;
            }
        }
        return true;
    }

    private void hideGuide() {
        if (guideView.isShown()) {
            guideView.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the back key and the back button. An open beauty panel is closed first; otherwise
     * a running take is paused and the screen closed, and closeActivity deletes all recorded parts
     * without setting a result.
     */
    private void handleExit() {
        if (beautyPanel.isShown()) {
            hideBeautyPanel();
        } else {
            if (!isRecording) {
                closeActivity();
            } else {
                if (!isPaused) {
                    pauseRecord();
                }
                closeActivity();
            }
        }
    }

    /**
     * Runs the media query on the IO scheduler and delivers the bitmap on the main thread; any
     * error is only printed.
     */
    private void loadLatestVideoThumb() {
        Observable.create(this::queryLatestVideoThumb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showThumbnail, VideoRecordActivity::printThrowable);
    }

    /**
     * Takes the first row of a files query limited to non-empty videos and reads its path. It
     * tries the Tencent reader's sample image at time 0 and, if that gives null, falls back to
     * MediaMetadataRetriever frame 0. The cursor and retriever are closed in finally blocks, and
     * any throwable is passed to onError instead of being thrown.
     */
    final private void queryLatestVideoThumb(ObservableEmitter<Bitmap> emitter) throws Exception {
        // 查询最新的一个视频，取其首帧作为上传按钮的缩略图
        try {
            Uri mImageUri = MediaStore.Files.getContentUri("external");
            Query.Builder builder = new Query.Builder()
                    .a(mImageUri)
                    .a(new String[]{"_data"})
                    .a(MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.MediaColumns.SIZE + ">0")
                    .b(new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)})
                    .b("datetaken")
                    .a(1)
                    .a(false);

            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            Cursor cursor = builder.a().a(contentResolver);
            String latestImage = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        latestImage = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }

            File latestFile = new File(latestImage);

            Bitmap latestThumb = null;
            if (latestFile.exists()) {
                latestThumb = TXVideoInfoReader.getInstance().getSampleImage(0, latestImage);
                if (latestThumb == null) {
                    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                    try {
                        metadataRetriever.setDataSource(latestImage);
                        latestThumb = metadataRetriever.getFrameAtTime(0);
                    } finally {
                        metadataRetriever.release();
                    }
                }
            }
            emitter.onNext(latestThumb);
            emitter.onComplete();
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    final private void showThumbnail(Bitmap bitmap) throws Exception {
        if (uploadButton != null) {
            uploadButton.setImageBitmap(bitmap);
        }
    }

    /**
     * Message 5 is a filter change: it stores the bitmap and index, keeps the gesture controller's
     * index in step, and applies the bitmap with that filter's stored strength. Message 6 only
     * re-reads the strength for the current index. Other codes are ignored, and without a recorder
     * only the stored values change.
     */
    @Override
    public void onBeautyParamsChanged(FilterSettingPannel.BeautyParams beautyParams, int uiMsg) {
        switch (uiMsg) {
            case 5:
                this.beautyParams.filterBitmap = beautyParams.filterBitmap;
                beautyFilterLevel = beautyParams.filterIndex;
                gestureController.setFilterIndex(beautyFilterLevel);
                if (recorder != null) {
                    recorder.setFilter(beautyParams.filterBitmap);
                    float mixLevel = beautyPanel.getFilterProgress(beautyFilterLevel);
                    recorder.setSpecialRatio(mixLevel / 10.f);
                }
                break;
            case 6:
                if (recorder != null) {
                    recorder.setSpecialRatio(beautyPanel.getFilterProgress(beautyFilterLevel) / 10.f);
                }
                break;
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Showing or dismissing happens only
     * when the state differs, so repeated calls have no further effect.
     */
    public void showProgressDialog(boolean bShow) {
        if (!isFinishing() && !isDestroyed()) {
            if (bShow) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
    }

    // OnAudioStateChangeListener 回调
    @Override
    public void onFocusLost() {
        // Losing audio focus pauses the take and brings back the controls that are used between
        // takes.
        pauseRecord();
    }

    @Override
    public void onFocusRegained() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4097 with RESULT_OK is handled; any other result leaves the screen open.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            String videoPath = null;
            // Only a completed pick is handled. With no data or no paths, a null path is still returned.
            if (data != null) {
                List paths = GalleryFinal.b(data);
                if (paths != null && paths.size() > 0) {
                    videoPath = (String) paths.get(0);
                }
            }
            // Uses the same extras as finishWithResult, but without a cover path and with
            // from=from_upload.
            Intent intent = new Intent();
            intent.putExtra("key_video_output_path", videoPath);
            intent.putExtra("from", "from_upload");

            Bundle editerBuffer = new Bundle();
            editerBuffer.putString("liteav_editer_origin_video_path", videoPath);
            intent.putExtra("liteav_editer_extra", editerBuffer);

            setResult(RESULT_OK, intent);
            closeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back action never finishes the screen directly;
        // handleExit decides whether to close the panel or the screen.
        handleExit();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_ll) {
            trackEvent("shortvideo_back_click");
            handleExit();
        } else if (id == R.id.btn_beauty) {
            showBeautyPanel();
            hideGuide();
        }
        // Runs after handling for every click, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The title feature must be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.liteav_activity_video_record);

        // The recorder is obtained from the application context; releaseRecorder later releases it
        // and sets the field to null.
        recorder = TXUGCRecord.getInstance(getApplicationContext());

        // 根据屏幕方向选择预览宽高比例
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            aspectRatio = 3;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            aspectRatio = TXRecordCommon.VIDEO_ASPECT_RATIO_9_16;
        }

        // Home orientation follows the display rotation, e.g. ROTATION_90 maps to HOME_LEFT.
        // Render rotation follows the raw sensor angle: 45 to 134 and 225 to 314 degrees are
        // landscape, and everything else is portrait, including -1 when the device lies flat. Each
        // value is sent to the recorder only when it changes.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_GAME) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (recorder == null) {
                    return;
                }
                int rotation = VideoRecordActivity.this.getWindowManager().getDefaultDisplay().getRotation();
                int tmp;
                switch (rotation) {
                    case Surface.ROTATION_90:
                        tmp = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
                        break;
                    case Surface.ROTATION_180:
                        tmp = TXLiveConstants.VIDEO_ANGLE_HOME_UP;
                        break;
                    case Surface.ROTATION_270:
                        tmp = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
                        break;
                    case Surface.ROTATION_0:
                        tmp = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                        break;
                    default:
                        tmp = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                        break;
                }
                if (tmp != homeOrientation) {
                    homeOrientation = tmp;
                    recorder.setHomeOrientation(homeOrientation);
                }
                int rotationRender;
                if (orientation >= 45 && orientation < 135) {
                    rotationRender = TXLiveConstants.RENDER_ROTATION_LANDSCAPE;
                } else if (orientation >= 135 && orientation < 225) {
                    rotationRender = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
                } else if (orientation >= 225 && orientation < 315) {
                    rotationRender = TXLiveConstants.RENDER_ROTATION_LANDSCAPE;
                } else {
                    rotationRender = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
                }
                if (rotationRender != renderRotation) {
                    renderRotation = rotationRender;
                    recorder.setRenderRotation(renderRotation);
                }
            }
        };
        // Enabled here and disabled in releaseRecorder.
        orientationListener.enable();

        //监听音频状态
        AudioStateUtils.register((AudioStateUtils.OnAudioStateChangeListener) VideoRecordActivity.this);

        // initViews must come before readIntentExtras, which uses roundProgressView.
        initViews();
        readIntentExtras();
        try {
            LiteavAnalytics.track(this, "shortvideopage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops the blink chain so it cannot touch views after destroy, then releases the recorder if
     * closeActivity has not already done so.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProgressBlink();
        if (recorder != null) {
            releaseRecorder();
        }
    }


    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent event) {
    }


    /**
     * A negative retCode shows a failure toast and writes the total length as 00:SS, e.g. 12500 ms
     * becomes 00:12. On success the file must exist and be non-empty; error starts at -1 and any
     * resource id set is positive, so error > 0 means a check failed and the screen stays open.
     */
    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        isRecording = false;
        showProgressDialog(false);
        TXLog.i("liteav_log", "onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg + ", videoPath = " + result.videoPath + ", coverPath = " + result.coverPath);
        Log.i("liteav_log", "onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg + ", videoPath = " + result.videoPath + ", coverPath = " + result.coverPath);
        if (result.retCode < 0) {
            isPaused = true;
            if (recorder != null) {
                // The cast applies before the integer division, so the seconds are truncated, e.g.
                // 59999 ms gives 59.
                int duration = (int) recorder.getPartsManager().getDuration() / 1000;
                progressTime.setText(String.format(Locale.CHINA, "00:%02d", duration));
            }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.tc_video_record_activity_on_record_complete_fail_tip) + result.descMsg, Toast.LENGTH_SHORT).show();
        } else {

            isPaused = true;
            int error = -1;
            File file = new File(result.videoPath);
            if (!file.exists()) {
                error = R.string.liteav_video_record_activity_record_complete_fail_no_file;
            } else {
                if (file.length() == 0) {
                    error = R.string.liteav_video_record_activity_record_complete_fail_file_size0;
                }
            }

            if (error > 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(error), Toast.LENGTH_SHORT).show();
                return;
            }

            finishWithResult(result);
        }
    }


    @Override
    public void onRecordEvent(int event, Bundle bundle) {
        TXLog.d("liteav_log", "onRecordEvent event id = " + event);
        // Only camera and microphone failures produce toasts; pause and resume events are ignored.
        if (event == TXRecordCommon.EVT_ID_PAUSE) {
        } else if (event == TXRecordCommon.EVT_CAMERA_CANNOT_USE) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_record_activity_on_record_event_evt_camera_cannot_use), Toast.LENGTH_SHORT).show();
        } else if (event == TXRecordCommon.EVT_MIC_CANNOT_USE) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_record_activity_on_record_event_evt_mic_cannot_use), Toast.LENGTH_SHORT).show();
        } else if (event == TXRecordCommon.EVT_ID_RESUME) {
        }
    }


    /**
     * Clamps the reported progress to maxDuration before both displays, e.g. 60400 ms is shown as
     * 60.0.
     */
    @Override
    public void onRecordProgress(long milliSecond) {
        long duration = milliSecond;
        if (milliSecond > maxDuration) {
            duration = maxDuration;
        }
        updateProgress((int) duration);
        showProgressTime(duration);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The detector's scale factor keeps growing from the gesture start while this returns false,
     * so only the change since lastScale is added. Example: maxZoom 10, currentZoom 0.3 and a
     * factor moving from 1.0 to 1.2 give 0.5, so zoom 5.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (recorder == null)
            return false;
        int maxZoom = recorder.getMaxZoom();
        // A maximum zoom of 0 means the camera reports no zoom support, so the gesture is ignored.
        if (maxZoom == 0) {
            TXCLog.i("liteav_log", "camera not support zoom");
            return false;
        }

        currentZoom = detector.getScaleFactor() - lastScale + currentZoom;
        lastScale = detector.getScaleFactor();

        // Clamped to the range 0 to 1 so that the rounded zoom stays between 0 and maxZoom.
        if (currentZoom < 0) {
            currentZoom = 0;
        }

        if (currentZoom > 1) {
            currentZoom = 1;
        }

        int zoom = Math.round(maxZoom * currentZoom);
        recorder.setZoom(zoom);

        return false;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Records the starting factor, and returning true lets the detector go on calling onScale.
        lastScale = detector.getScaleFactor();
        return true;
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }


    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent event) {
    }


    /**
     * Every tap hides the panel and the guide. A tap then sets the focus point only if it lies
     * below the top bar and is not over the visible record buttons or beauty panel.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (beautyPanel.isShown()) {
            hideBeautyPanel();
        }

        hideGuide();

        if ((recordBtnsLayout.isShown() && event.getY() > recordBtnsLayout.getTop()) || (beautyPanel.isShown() && event.getY() > beautyPanel.getTop())) {
            return false;
        }

        if (event.getY() < topLayout.getBottom()) {
            return false;
        }

        if (recorder != null && isFocusEnabled) {
            recorder.setFocusPosition(event.getX(), event.getY());
        }

        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The preview starts here, or from the permission callback, on every start, because onStop
        // stops it and clears isConfigured.
        if (checkPermissions()) {
            startPreview();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Puts the record button back to its idle state, since the button gets no release while
        // the screen is stopped.
        recordButton.reset();

        // Only the preview is stopped here; the recorder and its parts are kept until
        // releaseRecorder.
        if (recorder != null) {
            recorder.stopCameraPreview();
            isConfigured = false;
        }
        // Clears the torch flag and restores the icon that matches the current camera.
        if (isTorchOn) {
            isTorchOn = false;
            if (!isFrontCamera) {
                torchButton.setImageResource(R.drawable.selector_torch_close_btn);
                torchButton.setVisibility(View.VISIBLE);
            } else {
                torchButton.setVisibility(View.GONE);
                torchButton.setImageResource(R.drawable.ugc_torch_disable);
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Two or more pointers go to pinch zoom and a single pointer goes to the gesture
        // controller; the touch is always consumed.
        if (v == maskView) {
            if (event.getPointerCount() >= 2) {
                scaleDetector.onTouchEvent(event);
            } else {
                if (event.getPointerCount() == 1) {
                    gestureController.handleTouch(v, event);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Hides the camera-switch and torch buttons while a take runs; the first icon swap happens 500
     * ms later.
     */
    private void startProgressBlink() {
        switchCameraButton.setVisibility(View.GONE);
        torchButton.setVisibility(View.GONE);
        if (blinkHandler != null) {
            blinkHandler.postDelayed(blinkRunnable, 500);
        }
    }

    /**
     * Removing every pending message ends the self-reposting blink chain.
     */
    private void stopProgressBlink() {
        if (blinkHandler != null) {
            blinkHandler.removeCallbacksAndMessages(null);
        }
    }
}
