package nio.com.gallery.internal.ui;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import nio.com.gallery.R;
import nio.com.gallery.dialog.SureClickListener;
import nio.com.gallery.internal.entity.Item;
import nio.com.gallery.listener.OnBlackFragmentListener;

/**
 * The full-screen preview of one picture or video (EXTRA_URI, EXTRA_MIME_TYPE) on a black page; a tap shows or
 * hides the controls, a long press offers saving it, which is confirmed (CommonPreviewActivity$$Lambda$1).
 */
public class CommonPreviewActivity extends AppCompatActivity implements OnBlackFragmentListener {
    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_MIME_TYPE = "mime_type";

    private BlackPreviewItemFragment page;
    private boolean controlsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Item item = new Item(Uri.parse(getIntent().getStringExtra(EXTRA_URI)), getIntent().getStringExtra(EXTRA_MIME_TYPE));
        page = BlackPreviewItemFragment.newInstance(item);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private void toggleControls() {
        controlsShown = !controlsShown;
        page.setBottomLayoutVisible(controlsShown);
    }

    @Override
    public void onImageTap() {
        toggleControls();
    }

    @Override
    public void onVideoTap() {
        toggleControls();
    }

    @Override
    public void onImageLongPress() {
        askSave();
    }

    @Override
    public void onVideoLongPress() {
        askSave();
    }

    private void askSave() {
        SureClickListener listener = new CommonPreviewActivity$$Lambda$1(this);
        new AlertDialog.Builder(this).setMessage("保存到相册？").setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> listener.onSureClick()).show();
    }

    /** Saving was confirmed: the picture is copied into the shared Pictures folder, where the album finds it. */
    void onConfirmed() {
        Uri uri = Uri.parse(getIntent().getStringExtra(EXTRA_URI));
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaScannerConnection.scanFile(this, new String[]{target.getPath()}, null, null);
            Toast.makeText(this, R.string.gallery_save_success, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.gallery_save_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
