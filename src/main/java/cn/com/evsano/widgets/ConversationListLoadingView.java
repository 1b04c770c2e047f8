/*
 * A status panel for a conversation list that inflates one layout. It shows exactly one of three
 * panels (loading, delay or error), or hides itself, according to the integer passed to setStatue.
 * Tapping the error panel calls the registered OnRefreshListener's retry. Each setStatue call logs
 * the status and the top of the call stack. If applying a status throws OutOfMemoryError, the same
 * status is reapplied after 500 ms through the shared Handler, up to two more times, before the
 * view hides.
 */
package cn.com.evsano.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.im.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.PrintWriter;
import java.io.StringWriter;

import timber.log.Timber;

public class ConversationListLoadingView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at -1, which differs from the 4 applied in init, so that first call is not skipped.
     */
    private int statue = -1;

    private View rootView;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private LinearLayout delayLayout;

    private TextView error1View;
    private TextView error2View;

    private OnRefreshListener refreshListener;

    /**
     * Counts consecutive OutOfMemoryError failures; reset to 0 whenever a status is applied
     * without error.
     */
    private int retryCount = 0;

    /**
     * Carries the delayed retries; its pending messages are cleared each time a status is applied.
     */
    private Handler handler = new Handler();

    public ConversationListLoadingView(Context context) {
        super(context);
        init(context);
    }


    public ConversationListLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationListLoadingView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.rootView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.conversation_loading_layout,
                this);
        this.loadingLayout = ((LinearLayout) this.rootView.findViewById(R.id.ll_loading));
        this.errorLayout = ((LinearLayout) this.rootView.findViewById(R.id.rl_error));
        this.delayLayout = ((LinearLayout) this.rootView.findViewById(R.id.rl_delay));
        this.error1View = (TextView) this.rootView.findViewById(R.id.error1);
        this.error2View = (TextView) this.rootView.findViewById(R.id.error2);
        this.errorLayout.setOnClickListener(this);
        // Status 4 falls into the else branch of setStatue, so the view starts hidden.
        setStatue(4);
    }

    /**
     * Builds a Throwable only to capture the current stack and prints at most its first five
     * frames, each on its own line as a tab plus "at"; frame 0 is this method and frame 1 its
     * caller.
     */
    public static String getStackTraceString() {
        Throwable tr = new Throwable();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        StackTraceElement[] stackTraceElements = tr.getStackTrace();
        int i;
        for (i = 0; i < stackTraceElements.length && i < 5; i++) {
            pw.println("\tat " + stackTraceElements[i]);
        }
        pw.flush();
        return sw.toString();
    }

    final void applyStatue(int statue) {
        setStatue(statue);
    }

    public int getStatu() {
        return this.statue;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (refreshListener != null) {
            refreshListener.retry();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setError1(String error1) {
        if (error1View != null) {
            error1View.setText(error1);
        }
    }

    public void setError2(String error2) {
        if (error2View != null) {
            error2View.setText(error2);
        }
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setStatue(int statue) {

        try {
            Timber.tag("im_module_log").d("conversation list loading view setStatue " + statue + "\n");
            Timber.tag("im_module_log").d(getStackTraceString());
        } catch (Throwable throwable) {
            Timber.tag("im_module_log").d("conversation list loading view setStatue crash " + Log.getStackTraceString(throwable));
        }

        // Repeating the current status is a no-op, so it neither resets retryCount nor cancels a
        // pending retry.
        if (this.statue == statue) {
            return;
        }
        this.statue = statue;
        // Made visible first; the else branch hides it again for any status other than 0, 2, 3 or
        // 5, such as 4 or -1.
        setVisibility(View.VISIBLE);
        try {
            if (statue == 0) {
                this.errorLayout.setVisibility(View.GONE);
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.delayLayout.setVisibility(View.GONE);
            } else if (statue == 2) {
                this.errorLayout.setVisibility(View.GONE);
                this.loadingLayout.setVisibility(View.GONE);
                this.delayLayout.setVisibility(View.VISIBLE);
            } else if (statue == 3 || statue == 5) {
                this.errorLayout.setVisibility(View.VISIBLE);
                this.loadingLayout.setVisibility(View.GONE);
                this.delayLayout.setVisibility(View.GONE);
            } else {
                setVisibility(View.GONE);
            }
            this.retryCount = 0;
            // Drops a retry still queued for an earlier status, so it cannot override this one.
            handler.removeCallbacksAndMessages(null);
        } catch (OutOfMemoryError e) {
            Timber.tag("im_module_log").d("ConversationListLoadingView OutOfMemoryError");
            System.gc();
            retryCount++;
            // Reset to -1 so the retried call passes the equality check instead of returning
            // early.
            this.statue = -1;
            // Example: the first failure sets retryCount to 1 and retries, the second sets it to 2
            // and retries, and the third reaches 3 and hides the view.
            if (this.retryCount < 3) {
                handler.postDelayed(() -> {
                    applyStatue(statue);
                }, 500L);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

}
