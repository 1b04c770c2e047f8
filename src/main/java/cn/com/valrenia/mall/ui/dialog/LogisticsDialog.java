/*
 * Full-width dialog anchored to the bottom, with a wheel picker over the builder's string list.
 * Each show refills the wheel from the builder's data and current index. Confirming dismisses the
 * dialog and passes the chosen index and string to the builder's OnClickSure, while the close icon
 * only dismisses.
 */
package cn.com.valrenia.mall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;


import com.nio.fd.uikit.R;
import com.nio.fd.uikit.wheelview.adapter.ArrayWheelAdapter;
import com.nio.fd.uikit.wheelview.view.UIKitCommonWheelView;

public class LogisticsDialog extends Dialog {

    private LogisticsDialog$Builder builder;

    private UIKitCommonWheelView wheelView;

    public LogisticsDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    /**
     * Chains to the theme constructor, which builds the views first, and assigns the builder
     * afterwards. Only show and confirm read the builder, so both need this constructor.
     */
    public LogisticsDialog(Context context, LogisticsDialog$Builder builder) {
        this(context, R.style.uikit_nio_picker_view_dialog);
        this.builder = builder;
    }

    private void initView() {
        setContentView(cn.com.valrenia.mall.R.layout.dialog_logistics);
        wheelView = findViewById(R.id.wv_row);
        findViewById(cn.com.valrenia.mall.R.id.iv_close).setOnClickListener(view -> onCancelClick(view));
        findViewById(cn.com.valrenia.mall.R.id.btn_action).setOnClickListener(view -> onConfirmClick(view));
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.uikit_nio_picker_view_slide_anim);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Dismisses before reading the wheel. The selected position indexes straight into the
     * builder's data, and that element is cast to String.
     */
    final void onConfirmClick(View view) {
        this.dismiss();
        int currentItem = wheelView.getCurrentItem();
        if(LogisticsDialog$Builder.getOnClickSure(builder) != null) {
            LogisticsDialog$Builder.getOnClickSure(builder).onClick(currentItem,
                    (String) LogisticsDialog$Builder.getDatas(builder).get(currentItem));
        }
    }


    final void onCancelClick(View view) {
        this.dismiss();
    }

    public interface OnClickSure {

        void onClick(int index, String item);
    }


    @Override
    public void show() {
        // A new adapter is built on every show, so changes to the builder's list appear the next
        // time the dialog opens.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(LogisticsDialog$Builder.getDatas(builder));
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(LogisticsDialog$Builder.getCurrent(builder));
        super.show();
    }


}
