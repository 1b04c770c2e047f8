package cn.com.evsano.im.session.viewholder;

import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.session.activity.MessageDetailActivity;

/** A text message (and any message shown by its summary): the text in a bubble. */
public class TextMessageHolder extends BaseMessageHolder {
    private TextView mText;

    public TextMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        mText.setText(mMessage.getSummary());
    }

    /** A tap reads the text full screen. */
    @Override
    protected void onItemClick() {
        MessageDetailActivity.start(context, mMessage.getSummary());
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_text_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        mText = contentContainer.findViewById(R.id.tv_text);
    }
}
