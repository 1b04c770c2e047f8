/*
 * Shows a swipeable full-screen gallery of chat images, one PictureFragment page per image URL,
 * and offers share, save or delete, and QR-code actions on the visible image. onCreate reads the
 * image list and flags from the launching Intent, which launchPicturePreview builds, and the pager
 * listener keeps mCurrentPos on the visible page. A long press or the more icon calls handlePic,
 * which shows a loading dialog and asks the configured GalleryConfigListener about the image. Its
 * callback reaches onPictureInfo, which adjusts the action list and opens the action sheet. Saving
 * needs a confirmation dialog and a storage permission grant before the current image is
 * downloaded.
 */
package cn.com.evsano.im.session.image;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.evsano.common.base.activity.TransBaseActivity;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.common.base.utils.DisplaysUtil;
import cn.com.evsano.common.base.utils.ToastHelper;
import cn.com.evsano.common.base.widget.NioProgressDialog;
import cn.com.evsano.permission.NPermissionCallback;
import cn.com.evsano.permission.NPermissions;
import cn.com.evsano.widgets.IMLoadingView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nio.bigimageviewer.BigImageView;
import com.nio.bigimageviewer.BigImageViewer;
import com.nio.bigimageviewer.glide.GlideImageLoader;
import com.nio.gallery.GalleryConfig;
import com.nio.gallery.GalleryConfigListener;
import com.nio.gallery.R;
import com.nio.gallery.ui.activity.PictureOperateListener;
import com.nio.gallery.ui.view.LookMoreDialog;
import com.nio.gallery.ui.view.PointerFixViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends TransBaseActivity implements PictureOperateListener {

    private PointerFixViewPager mViewPager;
    private TextView mIndexTextView;
    private ImageView mMoreView;

    private ViewerAdapter mAdapter;

    private NioProgressDialog mProgressDialog;

    /**
     * Index of the visible page. onPageSelected keeps it current, and handlePic, sharing and
     * downloadHelper all read mPaths at this index.
     */
    private int mCurrentPos;

    /**
     * Labels of the action sheet. onCreate puts share first and then delete or save, and
     * onPictureInfo may add a QR-code label as a third entry, so the size check there assumes
     * exactly two base entries.
     */
    private List<String> bottomList = new ArrayList<>();

    private ArrayList<MessageImage> mPaths = new ArrayList<>();

    private boolean mJustPreview = false;

    private static final int REQUEST_CODE_PERMISSION_STORAGE = 100;

    private boolean mDeleteSupport = false;
    private boolean mNeedSetResult = false;

    /**
     * Static and shared by every instance; the static block fills it once with the read and write
     * storage permissions that saving needs.
     */
    private static List<String> LIST_PERMISSION_STORAGE = new ArrayList<>();
    private boolean mShowIndex = false;

    static {
        LIST_PERMISSION_STORAGE.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        LIST_PERMISSION_STORAGE.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for both storage permissions and only downloads when they are granted; a denial just
     * shows a toast.
     */
    private void checkExternalStoragePermission() {
        NPermissions.with(this)
                .permissions(LIST_PERMISSION_STORAGE)
                .request(new NPermissionCallback() {
                    @Override
                    public void onGranted() {
                        downloadHelper();
                    }

                    @Override
                    public void onDenied() {
                        ToastHelper.showToast(ImageViewerActivity.this, R.string.gallery_permission_no_granted);
                    }
                });
    }

    /**
     * Downloads the image at mCurrentPos using the application context; any exception, including a
     * stale index, is swallowed, so a failed save is silent.
     */
    private void downloadHelper() {
        try {
            ImageDownloadUtils.downLoadImage(getApplicationContext(), mPaths.get(mCurrentPos));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_picture_viewer_v2);
        mViewPager = (PointerFixViewPager) findViewById(R.id.pager);
        mMoreView = findViewById(cn.com.evsano.im.R.id.iv_more_icon);
        mIndexTextView = findViewById(R.id.tv_image_index);
        // Registers a Glide-backed loader with BigImageViewer before any BigImageView page is
        // created and shows an image.
        BigImageViewer.a(GlideImageLoader.a(this));
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        bottomList.add(getResources().getString(R.string.gallery_share_image));
        ArrayList<MessageImage> paths = intent.getParcelableArrayListExtra("GALLERY_SELECTED_PATH");
        if (paths == null || paths.isEmpty()) {
            finish();
        }
        mJustPreview = intent.getBooleanExtra("GALLEY_JUST_PREVIEW", false);
        mDeleteSupport = intent.getBooleanExtra("GALLERY_DELETE_SUPPORT", false);
        mShowIndex = intent.getBooleanExtra("GALLERY_SHOW_INDEX", true);
        // Preview mode hides the index label and the more icon; the index label's visibility is
        // set again from mShowIndex further down, so that later line decides for the label.
        if (mJustPreview) {
            mIndexTextView.setVisibility(View.GONE);
            mMoreView.setVisibility(View.GONE);
        } else {
            mIndexTextView.setVisibility(View.VISIBLE);
            mMoreView.setVisibility(View.VISIBLE);
        }
        if (mDeleteSupport) {
            bottomList.add(getResources().getString(cn.com.evsano.im.R.string.gallery_delete_image));
        } else {
            bottomList.add(getResources().getString(cn.com.evsano.im.R.string.gallery_save_image));
        }

        // The adapter only gets the URL strings; the full MessageImage objects stay in mPaths for
        // downloading and the URL checks in onPictureInfo.
        mPaths.addAll(paths);
        List<String> datas = new ArrayList<>();
        for (MessageImage s : mPaths) {
            datas.add(s.url);
        }
        mAdapter = new ViewerAdapter(getSupportFragmentManager(), datas);

        int position = intent.getIntExtra("GALLEY_CURRENT_POSITION", 0);
        // An out-of-range start index falls back to the first page, e.g. position 5 with 3 images
        // opens page 0 and shows "1/3".
        mCurrentPos = position >= mPaths.size() ? 0 : position;

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPos);
        // Keeps up to four pages on each side of the current one alive, so nearby images are not
        // reloaded when swiping back.
        mViewPager.setOffscreenPageLimit(4);
        mIndexTextView.setVisibility(mShowIndex ? View.VISIBLE : View.GONE);
        // The label is 1-based while mCurrentPos is 0-based, so page 0 of 3 reads "1/3".
        mIndexTextView.setText(mCurrentPos + 1 + "/" + mPaths.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPos = position;
                mIndexTextView.setText((position + 1) + "/" + mPaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mMoreView.setOnClickListener(view -> handlePic());
    }

    @Override
    public void onDestroy() {
        // Lets the configured listener react before the activity tears down; nothing happens when
        // no listener is set.
        GalleryConfigListener listener = GalleryConfig.a().b();
        if (listener != null) {
            listener.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPictureClick() {
        onBackPressed();
    }

    /**
     * Bails out when the current index or its URL is unusable, so no loading dialog is shown for
     * it. The URL is captured now so onPictureInfo can later tell if the user swiped to another
     * image before the answer arrived.
     */
    public void handlePic() {
        if (mPaths == null || mPaths.isEmpty() || mCurrentPos >= mPaths.size() || mCurrentPos < 0 || TextUtils.isEmpty(mPaths.get(mCurrentPos).url)) {
            return;
        }
        String url = mPaths.get(mCurrentPos).url;
        showLoading();
        GalleryConfigListener listener = GalleryConfig.a().b();
        if (listener != null) {
            listener.a(this, url, (hasQrCode, imageUrl, resultString) -> {
                onPictureInfo(url, hasQrCode, imageUrl, resultString);
            });
        }
    }

    /**
     * Actions are matched by their label text, not their index, so the order of bottomList does
     * not matter; a label with no matching branch does nothing.
     */
    private void showMoreDialog(String path, String qrCodeResult) {

        LookMoreDialog lookMoreDialog = LookMoreDialog.LookMoreDialogBuilder.a()
                .a(bottomList)
                .a(position -> {
                    dismissLoading();
                    if (position < 0 || position >= bottomList.size()) {
                        return;
                    }
                    String bText = bottomList.get(position);
                    if (bText.equals(getResources().getString(cn.com.evsano.im.R.string.gallery_save_image))) {
                        saveCurrentPicture();
                    } else if (bText.equals(getResources().getString(R.string.gallery_share_image))) {
                        // The index is checked again because the user may have swiped while the
                        // dialog was open.
                        if (mCurrentPos >= 0 && mCurrentPos < mPaths.size()) {
                            GalleryConfigListener listener = GalleryConfig.a().b();
                            if (listener != null) {
                                listener.a(this, mPaths.get(mCurrentPos).url);
                            }
                        }
                    } else if (bText.equals(getResources().getString(cn.com.evsano.im.R.string.gallery_qr_code))) {
                        GalleryConfigListener listener = GalleryConfig.a().b();
                        if (listener != null) {
                            listener.a(path, this);
                        }
                    }
                })
                .b();
        lookMoreDialog.show(getSupportFragmentManager(), "look_more");
    }

    /**
     * Called from the listener callback in handlePic. The loading dialog is dismissed first, so it
     * goes away even when the result is dropped because the current image no longer matches the
     * returned url.
     */
    void onPictureInfo(String path, boolean hasQrCode, String url, String qrCodeResult) {
        dismissLoading();
        if (!TextUtils.equals(url, mPaths.get(mCurrentPos).url)) return;
        if (hasQrCode) {
            // Adds the QR-code label only once and removes it when the new image has no code, so
            // with two base entries the list is always two or three long.
            if (bottomList.size() != 3) {
                bottomList.add(getResources().getString(cn.com.evsano.im.R.string.gallery_qr_code));
            }
        } else {
            if (bottomList.size() == 3) {
                bottomList.remove(2);
            }
        }
        showMoreDialog(path, qrCodeResult);
    }

    private void saveCurrentPicture() {
        // Confirms with the user first; the permission request and the download only start after
        // the positive button.
        new CommonAlertDialog.Builder(this)
                .setMessage(R.string.gallery_permission_image_save)
                .setPositiveListener(new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkExternalStoragePermission();
                    }
                })
                .create().show();
    }

    /**
     * Builds the Intent that onCreate reads. A null activity or empty list starts nothing, an
     * out-of-range index becomes 0, and the index extra is left out, so the label shows by its
     * default of true. The result comes back under request code 4097.
     */
    public static void launchPicturePreview(Activity activity, ArrayList<MessageImage> paths, int currentPosition) {

        if (activity == null) return;
        if (paths == null || paths.isEmpty()) return;

        int currentPos = currentPosition;
        if (currentPosition >= paths.size()) {
            currentPos = 0;
        }
        Intent mIntent = new Intent(activity, ImageViewerActivity.class);
        mIntent.putParcelableArrayListExtra("GALLERY_SELECTED_PATH", paths);
        mIntent.putExtra("GALLEY_CURRENT_POSITION", currentPos);
        mIntent.putExtra("GALLEY_JUST_PREVIEW", false);
        mIntent.putExtra("GALLERY_DELETE_SUPPORT", false);
        activity.startActivityForResult(mIntent, 4097);
    }

    /**
     * Creates the progress dialog lazily once and reuses it; calling this twice does not stack
     * dialogs.
     */
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new NioProgressDialog(this);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public static class PictureFragment extends Fragment {

        private static final String PICTURE_PATH = "PICTURE_PATH";
        private String mPath;
        /**
         * Default value until onCreate reads the real screen height.
         */
        private int screenHeight = 1920;

        /**
         * Hides the given progress bar whether loading fails or succeeds. Returning false in both
         * cases leaves Glide's own handling of the target in place.
         */
        private <T> RequestListener<String, T> getRequestListener(ProgressBar progressBar) {
            return new RequestListener<String, T>() {
                @Override
                public boolean onException(Exception e, String model, Target<T> target, boolean b) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(T resource, String model, Target<T> target, boolean b, boolean b1) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            };
        }

        /**
         * The URL goes into the fragment arguments, so it is still there when the system recreates
         * the fragment; onCreate reads it back.
         */
        static PictureFragment newInstance(String path) {
            PictureFragment fragment = new PictureFragment();
            Bundle bundle = new Bundle();
            bundle.putString(PICTURE_PATH, path);
            fragment.setArguments(bundle);
            return fragment;
        }

        public String getPath() {
            return mPath;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            // Missing arguments give an empty path, which makes onCreateView skip loading the
            // image.
            mPath = bundle != null ? bundle.getString(PICTURE_PATH, "") : "";
            screenHeight = DisplaysUtil.getScreenHeight(getContext());
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View layout = inflater.inflate(cn.com.evsano.im.R.layout.layout_imageviwer_pager, container, false);
            BigImageView bigImageView = layout.findViewById(cn.com.evsano.im.R.id.image_page);
            IMLoadingView progressBar = layout.findViewById(cn.com.evsano.im.R.id.progress_bar);

            // The long press is routed to the host's handlePic and consumed with true, so it is
            // not also treated as a tap; outside ImageViewerActivity it is not consumed.
            bigImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ImageViewerActivity) {
                        ((ImageViewerActivity) activity).handlePic();
                        return true;
                    }
                    return false;
                }
            });
            bigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof PictureOperateListener) {
                        ((PictureOperateListener) activity).onPictureClick();
                    }
                }
            });
            // The loading view is attached only when there is a URL to load, so an empty path
            // leaves a blank page with no spinner.
            if (!TextUtils.isEmpty(mPath)) {
                bigImageView.setProgressIndicatorView(progressBar);
                bigImageView.showImage(null, mPath);
            }
            return layout;
        }
    }

}
