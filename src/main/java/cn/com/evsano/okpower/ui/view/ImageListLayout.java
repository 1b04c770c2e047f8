package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.okpower.R;

import java.util.ArrayList;
import java.util.List;

/** The photos of the parking place, at most MAX_IMAGES; one more is refused with a notice. */
public class ImageListLayout extends LinearLayout {
    public static final int MAX_IMAGES = 3;
    private final List<Uri> images = new ArrayList<>();

    public ImageListLayout(Context context) {
        super(context);
    }

    public ImageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addImage(Uri uri) {
        if (images.size() >= MAX_IMAGES) {
            new CommonAlertDialog.Builder(getContext()).setMessage("最多上传" + MAX_IMAGES + "张照片")
                    .setPositiveButton(R.string.ok_power_confirm, ImageListLayout$$Lambda$5.INSTANCE).create().show();
            return false;
        }
        images.add(uri);
        ImageView image = new ImageView(getContext());
        image.setImageURI(uri);
        addView(image, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return true;
    }

    public List<Uri> getImages() {
        return images;
    }

    static void onDialogButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
