package cn.com.evsano.okpower.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import cn.com.evsano.okpower.R;

import java.util.Calendar;

/** Picks the time from which the car may be powered up (today, or tomorrow when the time has passed). */
public class CarPickerRangeDialog extends Dialog {
    public interface OnTimeSelectedListener {
        void onTimeSelected(Calendar calendar);
    }

    private final TimePicker picker;
    private OnTimeSelectedListener listener;

    public CarPickerRangeDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        picker = new TimePicker(context);
        picker.setIs24HourView(true);
        content.addView(picker);
        Button confirm = new Button(context);
        confirm.setText(R.string.ok_power_confirm);
        confirm.setOnClickListener(new CarPickerRangeDialog$$Lambda$1(this));
        content.addView(confirm);
        setContentView(content);
    }

    public void show(OnTimeSelectedListener listener) {
        this.listener = listener;
        show();
    }

    TimePicker getPicker() {
        return picker;
    }

    void onButtonClick(View view) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = (Calendar) now.clone();
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        calendar.set(Calendar.MINUTE, picker.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(now)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (listener != null) {
            listener.onTimeSelected(calendar);
        }
        dismiss();
    }
}
