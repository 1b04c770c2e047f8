package cn.com.evsano.im.session.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MessageViewHolderUnknown extends BaseMessageHolder {

    private TextView mTipsView;

    public MessageViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        setSelectedEnable(false);
    }

    protected void bindContentView() {
        mTipsView.setText(R.string.unsupport_msg_desc);
    }

    protected int getContentResId() {
        return R.layout.im_tips_layout;
    }

    protected void inflateContentView(FrameLayout contentContainer) {
        mTipsView = contentContainer.findViewById(R.id.tv_tips);
    }

    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected void onItemClick() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + context.getPackageName()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the holder's context is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
