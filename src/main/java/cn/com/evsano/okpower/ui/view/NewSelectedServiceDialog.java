package cn.com.evsano.okpower.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;

import java.util.List;

/** Choose the package for the power-up; confirm hands the checked one on. */
public class NewSelectedServiceDialog extends Dialog {
    public interface OnConfirmListener {
        void onConfirm(OkPowerSelectedPacketBean packet);
    }

    private final Button confirmButton;
    private final List<OkPowerSelectedPacketBean> packets;

    public NewSelectedServiceDialog(Context context, List<OkPowerSelectedPacketBean> packets, OnConfirmListener listener) {
        super(context);
        this.packets = packets;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(new NewServicePackageView(context, packets, new NewSelectedServiceDialog$1(this)));
        confirmButton = new Button(context);
        confirmButton.setText(R.string.ok_power_confirm);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> {
            for (OkPowerSelectedPacketBean packet : packets) {
                if (packet.isSelected()) {
                    listener.onConfirm(packet);
                    break;
                }
            }
            dismiss();
        });
        content.addView(confirmButton);
        setContentView(content);
    }

    static Button getConfirmButton(NewSelectedServiceDialog dialog) {
        return dialog.confirmButton;
    }

    static List<OkPowerSelectedPacketBean> getPackets(NewSelectedServiceDialog dialog) {
        return dialog.packets;
    }
}
