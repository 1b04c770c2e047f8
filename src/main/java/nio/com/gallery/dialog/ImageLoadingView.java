package nio.com.gallery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The preview's loading state: loading, hidden, or failed. */
public class ImageLoadingView extends AppCompatTextView {
    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void showLoading() {
        setText("加载中…");
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    public void showFailed() {
        setText("加载失败");
        setVisibility(VISIBLE);
    }
}
