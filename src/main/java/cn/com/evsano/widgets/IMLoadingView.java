package cn.com.evsano.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The IM screens' loading indicator: a spinning progress bar. */
public class IMLoadingView extends ProgressBar {
    public IMLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
