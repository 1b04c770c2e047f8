/*
 * Offers to phone a contact, with call, instant message and cancel choices. show(ContactInfo)
 * stores the contact before showing, and the call action reads it to pick the number and tag an
 * analytics event. After that it dials and dismisses, while the message and cancel choices only
 * dismiss.
 */
package com.nio.vomorderuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.nio.vomordersdk.model.ContactInfo;
import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.utils.IntentUtil;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;

public class TabCallDialog extends BDialog {
    /**
     * Stays null until show(ContactInfo) is called, and a later call to it replaces the contact.
     */
    private ContactInfo contactInfo;
    private TextView tvCall;
    private TextView tvCancel;
    private TextView tvIm;

    public TabCallDialog(DialogBuilder builder) {
        super(builder);
        initView(LayoutInflater.from(this.context).inflate(R.layout.dlg_tab_call, this.contentContainer, true));
    }

    private void initView(View view) {
        // The empty listener makes the inflated container clickable, so taps on its blank area
        // stop there.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.tvCall = (TextView) view.findViewById(R.id.tv_call);
        this.tvIm = (TextView) view.findViewById(R.id.tv_im);
        this.tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        this.tvCall.setOnClickListener(new TabCallDialog$$Lambda$0(this));
        // Despite its label, the message choice only closes the dialog.
        this.tvIm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Without a stored contact, the event is recorded with no role key and callPhone receives a
     * null number.
     */
    final void onCallClick(View v) {
        String phone = null;
        RecordUtil.Builder builder = RecordUtil.newBuilder();
        if (this.contactInfo != null) {
            phone = this.contactInfo.getMobile();
            // The role key is "fellow" when the contact is a fellow and "cityManager" otherwise.
            // For example, a contact with isFellow() false is tagged "cityManager".
            builder.put("Key_OrderDetails_Call_Click", this.contactInfo.isFellow() ? "fellow" : "cityManager");
        }
        // The event is always recorded before dialing, whether or not a contact is set.
        builder.record("OrderDetails_Call_Click");
        IntentUtil.callPhone(this.context, phone);
        dismiss();
    }

    @Override
    public void show() {
        // Showing is done while holding this dialog's monitor.
        synchronized (this) {
            super.show();
        }
    }

    /**
     * Use this overload so the call action has a contact; the no-argument show keeps whatever
     * contact was stored before.
     */
    public void show(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
        show();
    }
}
