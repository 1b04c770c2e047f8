package cn.com.evsano.im.session.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.evsano.base.widget.CommonClickableSpan;
import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.message.TIMNotifyOpenRedPacketMessage;

/** "X opened your red packet" in the middle of the chat; its red packet word opens the red packet's ranking. */
public class TIMNotifyOpenRedPacketViewHolder extends BaseMessageHolder {
    private TextView mTips;

    public TIMNotifyOpenRedPacketViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        setSelectedEnable(false);
    }

    @Override
    protected void bindContentView() {
        TIMNotifyOpenRedPacketMessage message = mMessage.getContent();
        String text = message.getSummary();
        SpannableString tips = new SpannableString(text);
        int start = text.lastIndexOf("红包");
        if (start >= 0) {
            tips.setSpan(new CommonClickableSpan(0xFFE53935, new RedPacketRankClickListener(this, message.getRedPacketID())),
                    start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTips.setText(tips);
        mTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_tips_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        mTips = contentContainer.findViewById(R.id.tv_tips);
    }

    @Override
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
}
