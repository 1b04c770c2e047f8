/*
 * Shows one gallery Item full-screen: an ImageViewTouch displays the image or video preview loaded
 * through the SelectionSpec image engine, and for videos a CustomVideoView with a seek bar, play
 * icon and time labels handles playback. The Item arrives in the arguments bundle, is read in
 * onAttach and used in onViewCreated, which also wires the views and listeners. Playback runs
 * through playVideoAt, whose start path seeks, starts, hides the preview image and begins a
 * progress loop that reschedules itself through handler message 1 every 500 ms; pausing,
 * completion, seeking, hiding and destruction remove that message to stop the loop. Taps and long
 * presses are forwarded to the hosting activity's OnBlackFragmentListener.
 */
package nio.com.gallery.internal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nio.core.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import nio.com.gallery.R;
import nio.com.gallery.dialog.ImageLoadingView;
import nio.com.gallery.internal.entity.Item;
import nio.com.gallery.internal.entity.SelectionSpec;
import nio.com.gallery.internal.ui.widget.CustomVideoView;
import nio.com.gallery.listener.ImageLoadCallback;
import nio.com.gallery.listener.OnBlackFragmentListener;

public class BlackPreviewItemFragment extends Fragment implements OnSeekBarChangeListener {
    private CustomVideoView videoView;
    private View videoPlayButton;
    private ImageView playIcon;
    private TextView progressText;
    private TextView durationText;
    private ImageViewTouch imageView;
    /**
     * Set to true as soon as playback is requested, before the player is prepared, so
     * togglePlayback can tell a loading video from an idle one; cleared on pause, completion,
     * reset and onPause.
     */
    private boolean playing = false;
    private Item item;
    protected RelativeLayout bottomLayout;
    private Handler handler;
    private SeekBar seekBar;
    private OnBlackFragmentListener listener;
    private ImageLoadingView loadingView;

    @SuppressLint("HandlerLeak")
    public BlackPreviewItemFragment() {
        // Built with the no-argument Handler, so messages run on the looper of the thread that
        // constructs the fragment; message 1 is the only one it acts on.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // periodic progress refresh while playing
                        updateProgress();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static BlackPreviewItemFragment newInstance(Item item) {
        BlackPreviewItemFragment fragment = new BlackPreviewItemFragment();
        Bundle args = new Bundle();
        // Stored under "args_item", the key onAttach reads the item back from.
        args.putParcelable("args_item", item);
        fragment.setArguments(args);

        return fragment;
    }


    // -1 keeps the current position
    private void seekToPercent(int percent) {
        if (percent != -1) {
            // Converts a percent of the duration to milliseconds: percent 25 of a 60000 ms video
            // seeks to 15000.
            final int to = videoView.getDuration() * percent / 100;
            videoView.seekTo(to);
        }
    }

    private void playVideo(Uri uri) {
        playVideoAt(uri, -1);
    }

    private void playVideoAt(Uri uri, final int percent) {
        playIcon.setImageResource(R.drawable.gallery_ic_pause);
        playing = true;
        loadingView.showLoading();
        videoView.setVideoUri(uri);
        videoView.setVisibility(View.VISIBLE);
        // Listeners are set on every call; if the player is not prepared yet, onVideoPrepared
        // performs the seek and start once it is.
        videoView.setOnPreparedListener(mp -> onVideoPrepared(percent, mp));
        videoView.setOnCompletionListener(this::onVideoCompletion);
        // An already prepared player gets no further prepared callback, so the same seek, start,
        // image hide and progress steps run here directly.
        if (videoView.isPrepared()) {
            seekToPercent(percent);
            videoView.start();
            postStart();
            updateProgress();
        }
        videoPlayButton.setVisibility(View.GONE);
    }

    private void refreshControls(boolean isStartPlay) {
        // Success hides the loading indicator and shows the play button only for videos; failure
        // hides the button and shows the failed state.
        if (isStartPlay) {
            loadingView.hideLoading();
            videoPlayButton.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        } else {
            videoPlayButton.setVisibility(View.GONE);
            loadingView.showFailed();
        }
    }

    private void initListeners() {
        playIcon.setOnClickListener(this::togglePlayback);
        imageView.setSingleTapListener(this::onSingleTap);
        videoView.setOnClickListener(this::onVideoClick);
        videoPlayButton.setOnClickListener(v -> {
            onPlayButtonClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imageView.setOnLongClickListener(this::onImageLongClick);
        videoView.setOnLongClickListener(this::onVideoLongClick);
    }

    /**
     * Restarts the existing player from its current position; unlike playVideoAt it loads no URI
     * and does not seek.
     */
    private void resumePlayback() {
        videoPlayButton.setVisibility(View.INVISIBLE);
        playIcon.setImageResource(R.drawable.gallery_ic_pause);
        playing = true;
        videoView.start();
        updateProgress();
    }

    private void resetPlayback() {
        // Stops the progress loop first so a pending refresh cannot overwrite the zeroed seek bar
        // and the 00:00 label.
        handler.removeMessages(1);
        videoView.seekTo(0);
        seekBar.setProgress(0);
        progressText.setText("00:00");
        videoPlayButton.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.gallery_white_play);
        playing = false;
    }

    // hides the preview image shortly after playback starts
    private void postStart() {
        imageView.postDelayed(this::hideImage, 200);
    }

    private void updateProgress() {
        int currentPosition = videoView.getCurrentPosition();
        int duration = videoView.getDuration();

        // A zero duration returns before the division below and without rescheduling, which ends
        // the loop.
        if (duration == 0) {
            return;
        } else {
            String durationDate = DateUtils.formatElapsedTime((long) (duration / 1000));
            durationText.setText(durationDate);
            String instantDate = DateUtils.formatElapsedTime((long) (currentPosition / 1000));
            progressText.setText(instantDate);
        }
        // Example: position 30500 ms of 120000 ms gives labels 00:30 and 02:00 and progress 25,
        // because integer division drops the .4.
        int percent = currentPosition * 100 / duration;
        seekBar.setProgress(percent);

        // Message 1 is turned back into a call to this method by the constructor's handler, so the
        // refresh repeats every 500 ms until message 1 is removed.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void resetImageMatrix() {
        if (getView() != null) {
            // Looks the image view up from the current view rather than the field; does nothing
            // while there is no view.
            ImageViewTouch imageView = (ImageViewTouch) getView().findViewById(R.id.image_view);
            imageView.resetMatrix();
        }
    }

    final void onVideoPrepared(int percent, MediaPlayer mp) {
        loadingView.hideLoading();
        seekToPercent(percent);
        videoView.start();
        postStart();
        updateProgress();
    }

    final void onVideoCompletion(MediaPlayer mp) {
        resetPlayback();
    }

    public void setBottomLayoutVisible(boolean visible) {
        if (getView() != null) {
            View bottomLayout = getView().findViewById(R.id.bottom_layout);
            // Animates only on a real change of state, so repeated calls with the same value do
            // nothing; showing slides up from one own height below, hiding slides down by one own
            // height.
            if (visible && bottomLayout.getVisibility() == View.INVISIBLE) {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                animation.setDuration(300);
                bottomLayout.startAnimation(animation);
                bottomLayout.setVisibility(View.VISIBLE);
            } else if (!visible && bottomLayout.getVisibility() == View.VISIBLE) {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                animation.setDuration(300);
                bottomLayout.startAnimation(animation);
                bottomLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    final boolean onVideoLongClick(View v) {
        if (listener != null) {
            listener.onVideoLongPress();
        }
        // Returning true consumes the long press.
        return true;
    }

    final void hideImage() {
        imageView.setVisibility(View.INVISIBLE);
    }

    public void setItem(Item item) {
        this.item = item;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keeps the arguments in step, so a later onAttach, which reloads the item from them,
            // sees the new value.
            arguments.putParcelable("args_item", item);
        }
    }

    final boolean onImageLongClick(View v) {
        if (listener != null) {
            // A long press on the preview of a video is reported as a video long press.
            if (item.isVideo()) {
                listener.onVideoLongPress();
            } else {
                listener.onImageLongPress();
            }
        }
        return true;
    }

    final void onSingleTap() {
        if (listener != null) {
            if (!item.isVideo()) {
                listener.onImageTap();
            } else {
                listener.onVideoTap();
            }
        }
    }

    final void onPlayButtonClick(View v) {
        if (listener != null) {
            listener.onVideoTap();
        }
        // With no player yet, playback is loaded and started from the item URI; otherwise the
        // existing player resumes.
        if (videoView.getMediaPlayer() == null) {
            playVideo(item.getContentUri());
        } else {
            resumePlayback();
        }
    }

    final void onVideoClick(View v) {
        if (listener != null) {
            listener.onVideoTap();
        }
    }

    final void togglePlayback(View v) {
        // Starts only when neither the player nor the playing flag reports playback, so a tap
        // while a video is still preparing takes the pause branch instead of loading it again.
        if (!videoView.isPlaying() && (!playing)) {
            // Clears any pending refresh, since both start paths schedule a new one.
            handler.removeMessages(1);
            if (videoView.getMediaPlayer() == null) {
                playVideo(item.getContentUri());
            } else {
                resumePlayback();
            }
        } else {
            videoPlayButton.setVisibility(View.VISIBLE);
            loadingView.hideLoading();
            playIcon.setImageResource(R.drawable.gallery_white_play);
            playing = false;
            videoView.pause();
            handler.removeMessages(1);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no item, the listener stays null and every forward to it is skipped.
        item = getArguments().getParcelable("args_item");
        if (item == null) {
            return;
        }
        if (context instanceof OnBlackFragmentListener) {
            listener = (OnBlackFragmentListener) context;
        } else {
            // The host context must implement OnBlackFragmentListener.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_black_preview_item, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress loop so handleMessage does not touch views after the fragment is
        // destroyed.
        handler.removeMessages(1);
        if (videoView != null) {
            videoView.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Every forward to the listener checks for null, so events after detach are dropped.
        this.listener = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is null until onViewCreated runs, so nothing is paused before the view exists.
        if (videoView != null) {
            videoView.pause();
            handler.removeMessages(1);
            playIcon.setImageResource(R.drawable.gallery_white_play);
            playing = false;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses while the thumb is dragged so the position does not move under the user.
        videoView.pause();
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // With a prepared player the seek bar value maps to milliseconds, e.g. 40 of 90000 ms
        // seeks to 36000, and playback resumes; otherwise playback starts from the URI and the
        // percent is applied after preparation.
        if (videoView.getMediaPlayer() != null && videoView.isPrepared()) {
            int to = progress * videoView.getDuration() / 100;
            videoView.seekTo(to);
            // Removes the pending refresh because resumePlayback starts a new one, which would
            // otherwise run as a second loop.
            handler.removeMessages(1);
            resumePlayback();
        } else {
            playVideoAt(item.getContentUri(), progress);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        videoView = view.findViewById(R.id.video_view);
        videoPlayButton = view.findViewById(R.id.video_play_button);
        loadingView = view.findViewById(R.id.image_loading_view);
        playIcon = view.findViewById(R.id.iv_play);
        progressText = view.findViewById(R.id.tv_progress);
        seekBar = view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        durationText = view.findViewById(R.id.tv_duration);
        imageView = view.findViewById(R.id.image_view);
        imageView.setDisplayType(DisplayType.FIT_WIDTH);
        // Without an image engine only an error is logged, and no load callback calls
        // refreshControls.
        if (SelectionSpec.getInstance().imageEngine == null) {
            Logger.e("[NIO-ERROR] The image Engine is null !");
        } else {
            // Loads the content URI with its thumbnail URL; the callback switches the controls to
            // the loaded or failed state.
            SelectionSpec.getInstance().imageEngine.loadNetImage(getActivity(), imageView, item.getContentUri(), item.getThumbnailUrl(), new ImageLoadCallback() {
                @Override
                public void onSuccess() {
                    refreshControls(true);
                }

                @Override
                public void onFailed() {
                    refreshControls(false);
                }
            });
        }
        // Wired after every view field is assigned, since the handlers use them.
        initListeners();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page stops being visible while a video player exists, it is stopped, released
        // and reset to the start state; the null check covers calls before the view is created.
        if (!isVisibleToUser && videoView != null && item.isVideo() && videoView.getMediaPlayer() != null) {
            videoView.stop();
            videoView.release();
            loadingView.hideLoading();
            resetPlayback();
        }
        if (!isVisibleToUser && bottomLayout != null) {
            // Hidden at once, without the slide animation of setBottomLayoutVisible.
            bottomLayout.setVisibility(View.INVISIBLE);
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
