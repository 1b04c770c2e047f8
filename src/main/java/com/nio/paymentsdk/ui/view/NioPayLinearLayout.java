package com.nio.paymentsdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nio.paymentsdk.NioPaySdk;
import com.nio.paymentsdk.emum.PayModeEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The list of pay channels (one NioPayChannelView each): the pay server's configuration decides which are shown,
 * a tap selects one and tells the page.
 */
public class NioPayLinearLayout extends LinearLayout {
    /** Told the channel picked: the package's IOnChannelChange under the name that the pages outside the package use. */
    public interface IOnChannelChange extends com.nio.paymentsdk.ui.view.IOnChannelChange {
    }

    private final Map<String, NioPayChannelView> rows = new LinkedHashMap<>();
    private boolean isNeedWeChat = true;
    private boolean isNeedAli = true;
    private boolean isNeedTelegram = true;
    private String channel = PayModeEnum.WECHAT.getPayMode();
    private IOnChannelChange channelChange;

    public NioPayLinearLayout(Context context) {
        this(context, null);
    }

    public NioPayLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (PayModeEnum mode : PayModeEnum.values()) {
            NioPayChannelView row = new NioPayChannelView(context);
            row.setView(mode);
            row.setOnClickListener(this::onRowClick);
            rows.put(mode.getPayMode(), row);
            addView(row);
        }
        setChannel(channel);
    }

    private void onRowClick(View row) {
        setChannel(((NioPayChannelView) row).getPayMode());
    }

    /** Asks the pay server which channels it offers now (NioPayLinearLayout$1 applies the answer). */
    public void loadPayConfig() {
        NioPaySdk.getInstance().getPayConfig(new NioPayLinearLayout$1(this));
    }

    public void setOnChannelChange(IOnChannelChange channelChange) {
        this.channelChange = channelChange;
    }

    public String getChannel() {
        return channel;
    }

    /** Selects the channel's row (when it is shown) and tells the page. */
    public void setChannel(String payChannel) {
        NioPayChannelView picked = rows.get(payChannel);
        if (picked == null || picked.getVisibility() != VISIBLE) {
            return;
        }
        channel = payChannel;
        for (Map.Entry<String, NioPayChannelView> row : rows.entrySet()) {
            row.getValue().selected(row.getKey().equals(payChannel));
        }
        if (channelChange != null) {
            channelChange.onChange(payChannel, null);
        }
    }

    public void setNeedChannel(String payChannel) {
        show(payChannel, true);
    }

    public void setNotNeedChannel(String payChannel) {
        show(payChannel, false);
    }

    private void show(String payChannel, boolean need) {
        if ("wechat_app".equals(payChannel)) {
            isNeedWeChat = need;
        } else if ("alipay_app".equals(payChannel)) {
            isNeedAli = need;
        } else if ("remittance".equals(payChannel)) {
            isNeedTelegram = need;
        }
        NioPayChannelView row = rows.get(payChannel);
        if (row != null) {
            row.setVisibility(need ? VISIBLE : GONE);
        }
    }

    static boolean _access$000(NioPayLinearLayout layout) {
        return layout.isNeedWeChat;
    }

    static boolean _access$100(NioPayLinearLayout layout) {
        return layout.isNeedAli;
    }

    static boolean _access$200(NioPayLinearLayout layout) {
        return layout.isNeedTelegram;
    }

    static String _access$300(NioPayLinearLayout layout) {
        return layout.channel;
    }
}
