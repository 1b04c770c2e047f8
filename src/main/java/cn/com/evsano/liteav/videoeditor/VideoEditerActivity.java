/*
 * Lets a user trim a video, pick a filter for it and render the result with the Tencent UGC
 * editor. onCreate checks the path, builds the views and starts a thread that reads the file's
 * info and sends it to VideoMainHandler, which calls applyVideoInfo on the main thread to set up
 * and request thumbnails for the cutter strip. The next button moves from cutter mode to effect
 * mode and then to startGenerate, while back walks the modes in reverse or leaves through
 * discardAndExit and finishWithCover, which return paths, size, cut duration and the shared
 * mExtras bundle. Preview playback runs on a small state machine in mPlayState: playSegment,
 * pausePlayback, resumePlayback and stopPlayback each act only from certain states, and lifecycle,
 * cutter drags, preview-finished callbacks and phone calls go through them.
 */
package cn.com.evsano.liteav.videoeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.common.base.widget.NioProgressDialog;
import cn.com.evsano.liteav.common.statistics.LiteavAnalytics;
import cn.com.evsano.liteav.common.widget.FilterSettingPannel;
import cn.com.evsano.liteav.common.widget.GestDetectorController;
import cn.com.evsano.liteav.videoeditor.cutter.FixedSizeVideoEditView;
import cn.com.evsano.liteav.videoeditor.utils.EditerUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLog;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the editor's generate, preview and process listener and as the click, touch and
 * filter-panel listener; the generate and process callbacks move to the UI thread with
 * runOnUiThread before touching views.
 */
public class VideoEditerActivity extends CommonBaseActivity implements View.OnClickListener, View.OnTouchListener, FilterSettingPannel.IOnBeautyParamsChangeListener, TXVideoEditer.TXVideoGenerateListener, TXVideoEditer.TXVideoPreviewListener, TXVideoEditer.TXVideoProcessListener {
    private TXVideoEditer mTXVideoEditer;
    private TXVideoInfoReader mTXVideoInfoReader;
    private String mVideoPath;
    private Thread mLoadBitmapThread;
    private ImageView mImageBack;
    private Button mBtnSave;
    private FrameLayout mLayoutPlayer;
    private FixedSizeVideoEditView mVideoProgressView;
    private TextView mTvChoose;
    /**
     * updateViewsForMode and onClick handle only the two mode constants below; onCreate may
     * overwrite this from the "editer_type" extra, and any other value leaves visibility as laid
     * out and makes the next button do nothing.
     */
    private int mEditerType = EDITER_CUTTER;   //编辑控制类型
    private FilterSettingPannel mBeautySettingPannel;
    private GestDetectorController mGestureController;
    private FrameLayout mLayoutFilter;
    private NioProgressDialog mProgressDialog;
    private CreateThumbTask mCreateThumbTask;
    // 拖动过剪切区间后置为 true
    public boolean bEditor;

    /**
     * Last filter picked in the panel; the strength branch of onBeautyParamsChanged reads progress
     * by this index.
     */
    private int mFilterIndex;  //特效下标
    /**
     * Bundle returned to the caller; cut range, filter index and strength are written into it, and
     * discardAndExit zeroes them.
     */
    private Bundle mExtras;  //编辑对象
    private TXPhoneStateListener mPhoneListener;
    /**
     * True only when the "from" extra equals "from_recorder"; decides whether back asks for
     * confirmation.
     */
    private boolean fromRecorderH;//来自录制
    /**
     * May come from the intent; startGenerate creates one only while it is still empty, and
     * finishWithCover returns it.
     */
    private String outputPath;

    static final int EDITER_CUTTER = 7;  //编辑
    static final int EDITER_EFFECT = 4;  //特效

    static final int PLAY_STATE_PLAYING = 1; //正在播放
    static final int PLAY_STATE_UNPLAYING = 0; //未播放
    static final int PLAY_STATE_RESUME = 2; //恢复播放
    static final int PLAY_STATE_BACK_PAUSE = 3; //播放暂停
    static final int PLAY_STATE_BACK_STOP = 4; //播放停止
    static final int PLAY_STATE_GENERATE = 8; //生成中

    /**
     * UNPLAYING and BACK_STOP allow a fresh start, PLAYING and RESUME allow pause, BACK_PAUSE
     * allows resume, and GENERATE makes a direct playSegment call a no-op until stopPlayback,
     * pausePlayback or cancelGeneration moves it out.
     */
    private int mPlayState = PLAY_STATE_UNPLAYING;

    /**
     * Message codes for VideoMainHandler: SET_THUMB carries a VideoInfo from the loader thread,
     * SET_THUMB_COMPLETED is posted 5 s after a successful generation to hide the loading dialog.
     */
    static final int SET_THUMB = 1;  //设置视频信息
    static final int SET_THUMB_COMPLETED = 2;  //设置缩略图完成

    private VideoMainHandler mMainHandler;

    /**
     * Cleared, and mScrollPosition set, when a swipe in effect mode changes the filter.
     */
    private boolean mFirstScroll = true;

    private int mScrollPosition;

    private FixedSizeVideoEditView.VideoProgressListener videoProgressListener = new FixedSizeVideoEditView.VideoProgressListener() {
        @Override
        public void onVideoProgressDown(FixedSizeVideoEditView videoProgressView) {
            // Touching the cutter stops preview, and letting go or moving requests the new
            // segment through playSegment's state guard.
            stopPlayback();
        }

        @Override
        public void onVideoProgressMove(FixedSizeVideoEditView videoProgressControlView, long leftDuration, long rightDuration) {
            // After the down event moved the state to BACK_STOP, the first move starts playback
            // and sets PLAYING, so later moves in the same drag are ignored by playSegment.
            playSegment(leftDuration, rightDuration);
        }

        @Override
        public void onVideoProgressUp(FixedSizeVideoEditView videoProgressControlView, long leftDuration, long rightDuration) {
            // Stopping first forces a restart from the released range even if a move already
            // started playback; releasing at 3000..9000 replays exactly that span.
            stopPlayback();
            playSegment(leftDuration, rightDuration);
            // Set after playSegment, which clears it, so a release leaves it true until the next
            // segment start, such as a loop restart from onPreviewFinished.
            bEditor = true;
        }

        @Override
        public void onVideoProgressFinish(boolean isLeftDuration) {
            // Stops without restarting; the next move or release starts playback again.
            stopPlayback();
        }
    };

    private VideoInfo videoInfo;

    private TXVideoEditer.TXThumbnailListener mThumbnailListener = new TXVideoEditer.TXThumbnailListener() {
        @Override
        public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap) {
            // Hands the bitmap to the UI thread because addThumbnail changes a view; index is the
            // slot within the count set in applyVideoInfo.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showThumbnail(index, bitmap);
                }
            });
        }

        void showThumbnail(int index, Bitmap bitmap) {
            mVideoProgressView.addThumbnail(index, bitmap);
        }
    };


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only mLayoutFilter gets this listener, registered in effect mode; returning true
        // consumes every touch delivered here.
        if (view == mLayoutFilter) {
            mGestureController.handleTouch(view, motionEvent);
        }
        return true;
    }

    // 在后台线程读取视频信息，再交给主线程处理
    class LoadVideoRunnable implements Runnable {

        @Override
        public void run() {
            TXVideoEditConstants.TXVideoInfo txVideoInfo = mTXVideoInfoReader.getVideoFileInfo(mVideoPath);

            VideoInfo videoInfo = new VideoInfo();
            videoInfo.duration = txVideoInfo.duration;
            videoInfo.width = txVideoInfo.width;
            videoInfo.height = txVideoInfo.height;

            //用handle来传递
            Message message = new Message();
            message.what = SET_THUMB;
            message.obj = videoInfo;
            // mMainHandler must exist before this runs, which onCreate ensures by creating it
            // before starting the thread.
            mMainHandler.sendMessage(message);
        }
    }


    private void applyVideoInfo(VideoInfo info) {
        showLoading(false);
        // A message arriving after onDestroy released the editor stops here, so no views or
        // thumbnails are touched.
        if (mTXVideoEditer == null) return;

        this.videoInfo = info;
        // info.duration is in milliseconds: 90500 rounds to 91 s, giving 12 * 91 / 60 = 18
        // thumbnails in integer math and a shown 60 s, while 45000 gives 12 thumbnails and 45 s.
        int duration = Math.round(info.duration / 1000f);
        // 60 秒以内固定 12 张缩略图，超过按时长比例增加
        int tcThumbCount = duration <= 60 ? 12 : 12 * duration / 60;
        // 秒，最多显示 60
        duration = duration < 60 ? duration : 60;
        updateViewsForMode();   //控制所有视图的可见性
        //显示时长
        mTvChoose.setText(getResources().getString(R.string.tc_video_cutter_activity_load_video_success_already_picked) + String.valueOf(duration) + "s");
        // setCount precedes getThumbnail, which reports bitmaps by index through
        // mThumbnailListener into these slots.
        mVideoProgressView.setCount(tcThumbCount);

        //获取缩略图    数量    宽度     高度
        mTXVideoEditer.getThumbnail(tcThumbCount, mVideoProgressView.getThumbnailWidth(), mVideoProgressView.getThumbnailHeight(), false, mThumbnailListener);
        // Both the strip and the filter panel get mExtras, the bundle this activity writes cut and
        // filter choices into.
        mVideoProgressView.setVideoInfo(info, mExtras);

        mBeautySettingPannel.setMetaData(mExtras);

    }

    /**
     * 返回视频和封面路径并关闭页面
     *
     * @param url 封面路径
     */
    private void finishWithCover(String url) {
        showLoading(false);

        // Result keys: output video path, cover path, size and cut duration when info has loaded,
        // plus mExtras; a cut of 2000..12000 reports video_duration 10000.
        Intent intent = new Intent();
        intent.putExtra("key_video_output_path", outputPath);
        intent.putExtra("key_cover_output_path", url);
        if (videoInfo != null) {
            intent.putExtra("key_video_size_height", videoInfo.height);
            intent.putExtra("key_video_size_width", videoInfo.width);
            intent.putExtra("video_duration", getCutterEnd() - getCutterStart());
        }
        intent.putExtra("liteav_editer_extra", mExtras);
        setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * Prints any analytics exception instead of letting it interrupt the edit flow.
     */
    private void reportEvent(String event, Map<String, Object> map) {
        try {
            LiteavAnalytics.track(this, event, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportSimpleEvent(String event){
        reportEvent(event, new HashMap<>());
    }

    //生成缩略图线程
    private static class CreateThumbTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
        String videoPath;
        VideoEditerActivity outerActivity;
        int count;
        boolean mHorizontal;

        CreateThumbTask(VideoEditerActivity activity, String path, boolean isHorizontal) {
            outerActivity = activity;
            videoPath = path;
            mHorizontal = isHorizontal;
            if (mHorizontal) {
                count = 12;        //张数
            } else {
                count = 12;
            }
        }

        @Override
        protected ArrayList<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> bitmapList = new ArrayList<>(count);
            int width = 480;
            int height = 270;
            for (int i = 0; i < count; i++) {
                Bitmap coverBitmap = TXVideoInfoReader.getInstance().getSampleImage(i * 2 * 1000, videoPath);
                //居中裁剪
                Bitmap deCropBitmap = CoverUtil.centerCrop(width, height, coverBitmap);
                bitmapList.add(deCropBitmap);
            }
            return bitmapList;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmapList) {
            // Guards against the task completing after the page has closed.
            if (outerActivity.isFinishing() || outerActivity.isDestroyed()) return;

            outerActivity.showLoading(false);
        }
    }

    /**获取截取时长  */

    private long getCutterStart() {
        // Segment bounds come from the cutter strip, in the same unit as videoInfo.duration, which
        // startGenerate compares them against.
        return mVideoProgressView.getSegmentFrom();
    }

    private long getCutterEnd() {
        return mVideoProgressView.getSegmentTo();
    }

    private void initPreview() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
        param.videoView = mLayoutPlayer;
        mTXVideoEditer.initWithPreview(param);
        mTXVideoEditer.setRenderRotation(0);  //设置视频画面渲染顺时针旋转的角度；
        // The state is set to unplaying here, so the first togglePlayback from onStart starts
        // playback.
        mPlayState = PLAY_STATE_UNPLAYING;
    }

    private void initViews() {
        // The dialog cannot be dismissed by the user, so it stays until showLoading(false) runs.
        mProgressDialog = new NioProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        mImageBack = (ImageView) findViewById(R.id.btn_back);
        mBtnSave = (Button) findViewById(R.id.btn_next);
        mLayoutPlayer = (FrameLayout) findViewById(R.id.layout_palyer);
        mTvChoose = (TextView) findViewById(R.id.tv_choose_duration);

        mVideoProgressView = (FixedSizeVideoEditView) findViewById(R.id.video_edit_progress_view);
        mBeautySettingPannel = (FilterSettingPannel) findViewById(R.id.beauty_pannel);
        mBeautySettingPannel.setBeautyParamsChangeListener(this);

        mLayoutFilter = (FrameLayout) findViewById(R.id.mask);
        // Swipes on the mask layer reach this controller through onTouch, and filter changes come
        // back through the callback set in updateViewsForMode.
        mGestureController = new GestDetectorController(VideoEditerActivity.this, mLayoutFilter, mBeautySettingPannel, null);  //手势   特效

        mVideoProgressView.setVideoProgressListener(videoProgressListener);  //进度条回调

        // Stays hidden until applyVideoInfo calls updateViewsForMode after the info has loaded.
        mVideoProgressView.setVisibility(View.GONE);

        // Both buttons go to onClick, which tells them apart by view id.
        mImageBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    private void updateViewsForMode() {
        // Called when info loads and on each mode change from onClick or handleBack.
        switch (mEditerType) {
            case EDITER_CUTTER:
                mBeautySettingPannel.setVisibility(View.GONE);   //美颜隐藏
                mVideoProgressView.setVisibility(View.VISIBLE);   //进度条显示
                mTvChoose.setVisibility(View.VISIBLE);
                mGestureController.setIsHorizontal(false);

                break;

            case EDITER_EFFECT:
                mBeautySettingPannel.setVisibility(View.VISIBLE); //美颜显示
                mVideoProgressView.setVisibility(View.GONE); //进度条隐藏
                mTvChoose.setVisibility(View.GONE);
                // The touch listener and filter callback are registered again each time effect
                // mode is entered.
                mLayoutFilter.setOnTouchListener(this);
                mGestureController.setIsHorizontal(true); //水平滑动支持
                mGestureController.setOnFilterChanged(new GestDetectorController.OnFilterChanged() {
                    @Override
                    public void onFilterChanged(int index) {
                        mFirstScroll = false;
                        mScrollPosition = index;
                    }
                });

                break;
        }
    }

    /**
     * 准备合成
     */
    private void startGenerate() {
        if (mTXVideoEditer == null) return;

        // Stopping first and then setting GENERATE makes a direct playSegment call a no-op while
        // rendering.
        stopPlayback();   //预览停止
        mTXVideoEditer.cancel();
        mPlayState = PLAY_STATE_GENERATE;
        showLoading(true);
        // The save button stays disabled until cancelGeneration enables it again.
        mBtnSave.setEnabled(false);
        mBtnSave.setClickable(false);
        if (TextUtils.isEmpty(outputPath)) {
            outputPath = EditerUtil.createOutputPath(outputPath);  //生成输出路径
        }

        TXLog.d("liteav_log", "setCutFromTime start time " + getCutterStart() + ", end time " + getCutterEnd());

        // Relies on videoInfo set by applyVideoInfo. Only a changed range is applied: for a 30000
        // ms video, 0..30000 skips setCutFromTime while 2000..30000 sets it.
        if (getCutterEnd() != videoInfo.duration || getCutterStart() != 0) {   //剪切过才设置剪切区间
            mTXVideoEditer.setCutFromTime(getCutterStart(), getCutterEnd());

        }
        //得到参数数据
        mExtras.putLong("liteav_editer_cut_start", getCutterStart());
        mExtras.putLong("liteav_editer_cut_end", getCutterEnd());
        // The listener is set just before generateVideo so onGenerateComplete receives this run's
        // result.
        mTXVideoEditer.setVideoGenerateListener(this);

        mTXVideoEditer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, outputPath);  //开始合成

    }

    /*
    是否丢弃本次视频
     */
    private void handleBack() {
        // Back from effect mode only returns to cutter mode; leaving the page starts from cutter
        // mode.
        if (mEditerType == EDITER_EFFECT) {
            mEditerType = EDITER_CUTTER;
            updateViewsForMode();
            reportSimpleEvent("shortvideo_filter_back_click");
            return;
        }
        // Videos not from the recorder are discarded without asking; recorder videos get a confirm
        // dialog whose OK calls dismissAndReset.
        if (!fromRecorderH) {
            discardAndExit();
        } else {
            new CommonAlertDialog.Builder(this).setContent(R.string.liteav_editer_back_tip)
                    .setPositiveButton(R.string.btn_ok, (dialog, which) -> dismissAndReset(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialogOnly(dialog, which)).create()
                    .show();
            reportSimpleEvent("shortvideo_edit_back_click");
        }
    }

    private void discardAndExit() {
        if (mTXVideoEditer != null)
            mTXVideoEditer.stopPlay();
        // Zeroes the stored cut and filter choices so the caller gets a bundle with no edits, then
        // returns RESULT_OK with an empty cover path.
        mExtras.putInt("liteav_editer_cut_scroll", 0);
        mExtras.putInt("liteav_editer_cut_end", 0);
        mExtras.putInt("liteav_editer_cut_start", 0);
        mExtras.putInt("liteav_editer_filter_index", 0);
        mExtras.putInt("liteav_editer_filter_progress", 0);

        finishWithCover("");
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            handleBack();

        } else if (i == R.id.btn_next) {
            // The next button advances from cutter to effect, then from effect to generating.
            switch (mEditerType) {
                case EDITER_CUTTER:
                    mEditerType = EDITER_EFFECT;  //特效
                    updateViewsForMode();
                    reportSimpleEvent("shortvideo_edit_nextstep_click");
                    break;

                case EDITER_EFFECT:
                    startGenerate();    //保存并返回
                    reportSimpleEvent("shortvideo_filter_nextstep_click");
                    break;
                default:
                    break;
            }
        }
        // The click is recorded by the analytics helper after handling, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   //保持屏幕点亮
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //没有标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.liteav_activity_video_cutter); //加载页面

        fromRecorderH = TextUtils.equals(getIntent().getStringExtra("from"), "from_recorder");
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");//拿到视频路径
        mExtras = getIntent().getBundleExtra("liteav_editer_extra");
        // A caller without a bundle gets a fresh one that records the source path.
        if (mExtras == null) {
            mExtras = new Bundle();
            mExtras.putString("liteav_editer_origin_video_path", mVideoPath);
        }
        // The else branch is skipped, so no editor, views or handler are created for an empty
        // path.
        if (TextUtils.isEmpty(mVideoPath)) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_cutter_activity_oncreate_an_unknown_error_occurred_the_path_cannot_be_empty), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            outputPath = getIntent().getStringExtra("key_video_output_path"); //获取输出路径
            mTXVideoEditer = new TXVideoEditer(this);  //核心编辑器
            // The return value decides the rest: the two listed codes show a failure dialog whose
            // OK closes the page, any other nonzero code returns quietly, and in each case no
            // views, handler or preview are set up.
            int nRet = mTXVideoEditer.setVideoPath(mVideoPath);  //设置视频资源
            if (nRet == -100003) {
                String info = "不支持的视频格式";
                new CommonAlertDialog.Builder(this).setTitle("视频编辑失败").setMessage(info)
                        .setNeutralButton(R.string.btn_ok, (dialog, which) -> dismissAndClose(dialog, which)).create().show();
                return;
            } else if (nRet == -1004) {
                String info = "暂不支持非单双声道的视频格式";
                new CommonAlertDialog.Builder(this).setTitle("视频编辑失败").setMessage(info)
                        .setNeutralButton(R.string.btn_ok, (dialog, which) -> dismissAndClose(dialog, which)).create().show();
                return;
            } else if (nRet != 0) {
                return;
            }
            mTXVideoInfoReader = TXVideoInfoReader.getInstance();  //获取信息读取器
            // The caller may preset the mode; it defaults to cutter.
            mEditerType = getIntent().getIntExtra("editer_type", EDITER_CUTTER);  //page 的控制类型
            initViews();
            listenPhoneState();  //监听来电

            // Created on the main thread, so its messages run there, and before the loader thread
            // starts because the runnable posts through it.
            mMainHandler = new VideoMainHandler(this);   //主线程
            mLoadBitmapThread = new Thread(new LoadVideoRunnable());   //加载视频信息线程
            mLoadBitmapThread.start();
            // Stays up until applyVideoInfo hides it.
            showLoading(true);
            initPreview();   //初始化预览视图
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the call-state listener added in listenPhoneState.
        if (mPhoneListener != null) {
            TelephonyManager mgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            mgr.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }

        // Interrupting the loader does not withdraw a message already posted; applyVideoInfo's
        // editor null check covers a late delivery.
        if (mLoadBitmapThread != null && !mLoadBitmapThread.isInterrupted() && mLoadBitmapThread.isAlive()) {
            mLoadBitmapThread.interrupt();
            mLoadBitmapThread = null;
        }
        showLoading(false);

        if (mTXVideoEditer != null) {
            // Listeners are cleared before cancel and release, and the field is nulled so later
            // calls here skip the editor.
            mTXVideoEditer.setThumbnailListener(null);
            mTXVideoEditer.setVideoProcessListener(null);
            mTXVideoEditer.cancel();
            mTXVideoEditer.release();
            mTXVideoEditer = null;
        }
    }


    private void listenPhoneState() {
        // Registers only once; the listener holds the activity weakly.
        if (mPhoneListener == null) {   //来电中断
            mPhoneListener = new TXPhoneStateListener(this);
            //获取电话通讯服务
            TelephonyManager mgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            //通过电话管理器来侦听电话状态
            mgr.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        TXLog.d("liteav_log", "onGenerateComplete code " + result.retCode + ", msg " + result.descMsg);
        // On success a thumbnail task starts and a delayed message hides loading; on failure the
        // error dialog is shown on the UI thread.
        if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
            startThumbnailTask(result);
        } else {
            runOnUiThread(() -> showGenerateResultError(result));  //出现异常
        }
    }

    private void startThumbnailTask(TXVideoEditConstants.TXGenerateResult result) {
        mCreateThumbTask = new CreateThumbTask(this, outputPath, false);
        mCreateThumbTask.execute();

        // 5 * 1000 = 5000 ms; whichever of this message or the task's completion comes first hides
        // the dialog, and showLoading ignores the second.
        mMainHandler.sendEmptyMessageDelayed(SET_THUMB_COMPLETED, 5 * 1000);

    }

    @Override
    public void onGenerateProgress(float progress) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPreviewFinished() {
        TXCLog.i("liteav_log", "onPreviewFinished startPlayFromTime mCutterStartTime:" + getCutterStart() + ",mCutterEndTime:" + getCutterEnd());
        // Stopping first moves the state to BACK_STOP so playSegment's guard lets the same cutter
        // range start again, giving a loop.
        stopPlayback();  //先停
        playSegment(getCutterStart(), getCutterEnd());  //循环播放
    }

    @Override
    public void onPreviewProgress(int time) {   //预览进度条
        // Moves the strip's playhead only while playing; the value is divided by 1000, so 2500000
        // becomes 2500.
        if (mPlayState == PLAY_STATE_RESUME || mPlayState == PLAY_STATE_PLAYING) {
            mVideoProgressView.setCurrentTimeMs(time / 1000);
        }
    }

    /**
     * 生成失败提示
     * @param result
     */
    final void showGenerateResultError(TXVideoEditConstants.TXGenerateResult result) {
        // Returns on success; otherwise cancelGeneration restores the save button and state, then
        // the dialog's OK finishes the page and Cancel keeps it open.
        if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
            return;
        }
        cancelGeneration();
        new CommonAlertDialog.Builder(this)
                .setMessage(result.descMsg).setNegativeButton(R.string.btn_ok, (dialog, which) -> dismissAndQuit(dialog, which))
                .setPositiveButton(R.string.btn_cancel, (dialog, which) -> dismissDialogQuietly(dialog, which)).create().show();
    }

    /**
     * OK of the recorder back dialog: discard the edit and leave.
     */
    final void dismissAndReset(DialogInterface dialog, int which) {
        dialog.dismiss();
        discardAndExit();
    }

    /**
     * Used by the load-failure dialogs in onCreate.
     */
    final void dismissAndClose(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * These three static helpers only dismiss; they serve the cancel buttons.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissDialogOnly(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissDialogQuietly(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onProcessComplete(TXVideoEditConstants.TXGenerateResult result) {
        TXLog.i("liteav_log", "onProcessComplete code " + result.retCode + ", msg " + result.descMsg);
        // Moves to the UI thread before showing the dialog.
        runOnUiThread(() -> showGenerateFailure(result));
    }

    @Override
    public void onProcessProgress(float progress) {
    }

    final void showGenerateFailure(TXVideoEditConstants.TXGenerateResult result) {
        // Resetting to UNPLAYING lets onStart's togglePlayback start preview again; OK finishes
        // the page, Cancel keeps it.
        mPlayState = PLAY_STATE_UNPLAYING;
        showLoading(false);
        new CommonAlertDialog.Builder(this).setMessage(result.descMsg)
                .setNegativeButton(R.string.btn_ok, (dialog, which) -> dismissAndExit(dialog, which))
                .setPositiveButton(R.string.btn_cancel, (dialog, which) -> dismissDialog(dialog, which)).create().show();
    }

    final void dismissAndExit(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.finish();
    }

    final void dismissAndQuit(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.finish();
    }

    public void showLoading(boolean show) {
        //页面销毁时不处理；被拒的视频没有建出对话框
        if (isFinishing() || isDestroyed() || mProgressDialog == null) {
            return;
        }
        // isShowing checks make repeated calls with the same value harmless.
        if (show) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mTXVideoEditer != null) {
            // Paired with its removal in onStop.
            mTXVideoEditer.setTXVideoPreviewListener(this);
        }
        // A refused video leaves its message with no views made: nothing to play.
        if (mVideoProgressView == null) return;
        // Starts preview from the cutter range after onCreate, or resumes it after onStop paused
        // it.
        togglePlayback();
    }

    /**
     * 播放和暂停预览
     */
    public void togglePlayback() {
        // Stopped states start the cutter range, playing states pause, paused resumes; GENERATE
        // matches no branch and does nothing.
        if (mPlayState == PLAY_STATE_UNPLAYING || mPlayState == PLAY_STATE_BACK_STOP) {   //停止状态
            playSegment(getCutterStart(), getCutterEnd());//开始播放
        } else if (mPlayState == PLAY_STATE_RESUME || mPlayState == PLAY_STATE_PLAYING) { //播放状态
            pausePlayback();//暂停播放
        } else if (mPlayState == PLAY_STATE_BACK_PAUSE) {   //暂停状态
            resumePlayback();    //恢复播放
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Any active state, GENERATE included, becomes BACK_STOP, the state from which playSegment
        // can start again.
        if (mPlayState == PLAY_STATE_RESUME || mPlayState == PLAY_STATE_PLAYING || mPlayState == PLAY_STATE_BACK_PAUSE || mPlayState == PLAY_STATE_GENERATE) {
            if (mTXVideoEditer != null) {
                mTXVideoEditer.stopPlay();
            }
            mPlayState = PLAY_STATE_BACK_STOP;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setTXVideoPreviewListener(null);
        }

        // Cancelling resets to UNPLAYING, so the pause below does nothing and onStart starts
        // preview afresh; if preview was playing instead, it pauses here and onStart resumes it.
        if (mPlayState == PLAY_STATE_GENERATE) {
            cancelGeneration();
        }
        pausePlayback();
    }

    /**
     * 取消生成
     */
    private void cancelGeneration() {
        // Acts only while generating, so a second call does nothing.
        if (mPlayState == PLAY_STATE_GENERATE) {
            mBtnSave.setEnabled(true);     //保存可用
            mBtnSave.setClickable(true);
            showLoading(false);

            if (mTXVideoEditer != null) {
                mTXVideoEditer.cancel();
            }
            mPlayState = PLAY_STATE_UNPLAYING;
        }
    }

    /**
     * 指定时间点开始播放
     *
     * @param startTime
     * @param endTime
     */
    public void playSegment(long startTime, long endTime) {
        // Starts only from a stopped state and ignores every other one, which is why callers run
        // stopPlayback first to restart.
        if (mPlayState == PLAY_STATE_UNPLAYING || mPlayState == PLAY_STATE_BACK_STOP) {  //停止播放 状态
            playFromTime(startTime, endTime);   //开始播放
            mPlayState = PLAY_STATE_PLAYING;
            bEditor = false;
        }
    }

    public void playFromTime(long startTime, long endTime) {
        if (mTXVideoEditer != null) {
            mTXVideoEditer.startPlayFromTime(startTime, endTime);  //循环播放区间
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // Resumes only from BACK_PAUSE.
        if (mPlayState == PLAY_STATE_BACK_PAUSE) {    //处于暂停状态
            if (mTXVideoEditer != null) {
                mTXVideoEditer.resumePlay();
            }
            mPlayState = PLAY_STATE_RESUME;
        }
    }


    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // Playing, resumed or generating states all move to BACK_PAUSE.
        if (mPlayState == PLAY_STATE_RESUME || mPlayState == PLAY_STATE_PLAYING || mPlayState == PLAY_STATE_GENERATE) {
            if (mTXVideoEditer != null) {
                mTXVideoEditer.pausePlay();
            }
            mPlayState = PLAY_STATE_BACK_PAUSE;
        }
    }


    @Override
    public void onBackPressed() {

        // The hardware back key shares handleBack with the back button.
        handleBack();
    }

    /**
     * 滤镜面板回调
     */
    @Override
    public void onBeautyParamsChanged(FilterSettingPannel.BeautyParams params, int key) {
        // Key 5 selects a filter and applies its stored strength, key 6 changes the current
        // filter's strength; strength is progress / 10, so 7 gives 0.7.
        switch (key) {
            case 5:  //选择滤镜
                mFilterIndex = params.filterIndex;
                mExtras.putInt("liteav_editer_filter_index", mFilterIndex);
                // Keeps the swipe controller on the same filter as the panel.
                mGestureController.setFilterIndex(params.filterIndex);

                if (mTXVideoEditer != null) {
                    mTXVideoEditer.setFilter(params.filterBitmap);

                    mTXVideoEditer.setSpecialRatio(mBeautySettingPannel.getFilterProgress(params.filterIndex) / 10.f);
                }
                reportSimpleEvent("shortvideo_filter_item_click");
                break;

            case 6:  //调整滤镜强度
                if (mTXVideoEditer != null) {
                    // Uses mFilterIndex from the last selection, so strength changes apply to the
                    // filter chosen in the panel.
                    mExtras.putInt("liteav_editer_filter_progress", mBeautySettingPannel.getFilterProgress(mFilterIndex));

                    mTXVideoEditer.setSpecialRatio(mBeautySettingPannel.getFilterProgress(mFilterIndex) / 10.f);
                }
                reportSimpleEvent("shortvideo_filter_probar_click");
                break;
        }
    }


    /**
     * Holds the activity weakly so the telephony registration does not keep a closed page alive;
     * onDestroy also unregisters it.
     */
    public static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<VideoEditerActivity> mEditer;

        TXPhoneStateListener(VideoEditerActivity editer) {   //传递弱引用
            mEditer = new WeakReference<>(editer);
        }

        public void onCallStateChanged(int state, String incomingNumber) {
            VideoEditerActivity activity = mEditer.get();
            if (null == activity) {
                return;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Only an off-hook call acts: preview stops and is not restarted when the call
                    // goes idle.
                    activity.stopPlayback();   //通话中停止播放
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 主线程处理视频信息和加载状态
     */
    static class VideoMainHandler extends Handler {
        WeakReference<VideoEditerActivity> mActivity;

        VideoMainHandler(VideoEditerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A collected activity drops the message.
            VideoEditerActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case SET_THUMB:
                    if (msg.obj == null) {
                        return;
                    }
                    activity.applyVideoInfo((VideoInfo) msg.obj);

                    break;

                case SET_THUMB_COMPLETED:
                    // Posted 5 s after a successful generation.
                    activity.showLoading(false);
                    break;
            }
        }
    }

    /**
     * Values copied from the SDK's info; duration is in milliseconds, as applyVideoInfo divides it
     * by 1000 for seconds.
     */
    public static class VideoInfo {

        public long duration;
        public int width;
        public int height;

        VideoInfo() {
        }
    }
}
