package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;

import java.util.List;

/** The packages to choose from, with the box that accepts the service terms. */
public class NewServicePackageView extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onButtonCheckedChanged(CompoundButton buttonView, boolean isChecked);

        void onPackageCheckedChanged(OkPowerSelectedPacketBean item, boolean isChecked);
    }

    private final CheckBox agreeBox;

    public NewServicePackageView(Context context, List<OkPowerSelectedPacketBean> packets, OnCheckedChangeListener listener) {
        super(context);
        setOrientation(VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new NewServicePackageAdapter(packets, listener));
        addView(list);
        agreeBox = new CheckBox(context);
        agreeBox.setText("同意服务协议");
        agreeBox.setOnCheckedChangeListener(listener::onButtonCheckedChanged);
        addView(agreeBox);
    }

    public CheckBox getAgreeBox() {
        return agreeBox;
    }
}
