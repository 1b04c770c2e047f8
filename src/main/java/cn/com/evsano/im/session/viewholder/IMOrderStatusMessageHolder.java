package cn.com.evsano.im.session.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.message.OrderNotifycationMessage;
import cn.com.evsano.link.DeepLinkManager;

/** An order's status message: title and status; a tap on it opens the order. */
public class IMOrderStatusMessageHolder extends BaseMessageHolder {
    private TextView mTitle;
    private TextView mStatus;

    public IMOrderStatusMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        OrderNotifycationMessage message = mMessage.getContent();
        mTitle.setText(message.getTitle());
        mStatus.setText(message.getStatus());
        mStatus.setOnClickListener(new IMOrderStatusClickListener(this, message));
    }

    final void onStatusClick(OrderNotifycationMessage message, View view) {
        DeepLinkManager.open(context, message.getLink());
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_poi_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        mTitle = contentContainer.findViewById(R.id.tv_title_name);
        mStatus = contentContainer.findViewById(R.id.tv_title_address);
    }
}
