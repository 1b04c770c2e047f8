package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.evsano.okpower.data.model.EntrustBean;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** Shows the person that an order is entrusted to; a tap gives that person. */
public class OkPowerEntrustView extends TextView {
    private EntrustBean entrust;

    public OkPowerEntrustView(Context context) {
        super(context);
    }

    public OkPowerEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntrust(EntrustBean entrust) {
        this.entrust = entrust;
        setText(entrust == null ? "" : entrust.getName() + " " + entrust.getPhone());
    }

    public Observable<Object> entrustClicks() {
        return RxView.clicks(this).map(new OkPowerEntrustView$$Lambda$1(this));
    }

    /** The tapped entrust, or the click itself where none is shown. */
    Object mapEvent(Object click) {
        return entrust != null ? entrust : click;
    }
}
