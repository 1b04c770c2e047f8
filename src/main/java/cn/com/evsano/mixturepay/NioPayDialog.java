package cn.com.evsano.mixturepay;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/** The app's pay sheet: the amount, a pay and a cancel button; the listener is told which was tapped. */
public class NioPayDialog extends Dialog {
    public static final int BUTTON_CANCEL = 0;
    public static final int BUTTON_PAY = 1;

    public interface OnClickListener {
        void onClick(NioPayDialog dialog, int which);
    }

    private final Button payButton;

    public NioPayDialog(Context context, double amount, OnClickListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView amountText = new TextView(context);
        amountText.setText(String.format(Locale.CHINA, "¥%.2f", amount));
        content.addView(amountText);
        payButton = new Button(context);
        payButton.setText("支付");
        payButton.setOnClickListener(v -> listener.onClick(this, BUTTON_PAY));
        content.addView(payButton);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> listener.onClick(this, BUTTON_CANCEL));
        content.addView(cancel);
        setContentView(content);
    }

    public Button getPayButton() {
        return payButton;
    }
}
