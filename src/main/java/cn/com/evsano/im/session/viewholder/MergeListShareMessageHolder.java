/*
 * Shows a shared rich-content message inside a merged message list: its title as text and its
 * image loaded with Glide, which uses a default drawable as placeholder and centre-crops the
 * image. A tap opens the message's URL through the deep-link manager. A long press runs the base
 * handling and then consumes the event.
 */
package cn.com.evsano.im.session.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseViewHolder;
import cn.com.evsano.im.message.RichContentMessage;
import cn.com.evsano.link.DeepLinkManager;

import com.bumptech.glide.Glide;

public class MergeListShareMessageHolder extends MergeListBaseMessageHolder {

    protected static final String TAG = "MergeListShareMessageHolder";
    TextView content;
    ImageView img;
    FrameLayout contentContainer;

    public MergeListShareMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
    }

    @Override
    protected void bindContentView() {
        RichContentMessage richContentMessage = mMessage.getContent();
        content.setText(richContentMessage.getTitle());
        // Without a context Glide is not called at all; the image view just gets the default
        // drawable, so no remote image is shown.
        if (context != null) {
            Glide.with(context)
                    .load(richContentMessage.getImgUrl())
                    .placeholder(R.drawable.msg_def_rich_content)
                    .centerCrop().into(img);
        } else {
            img.setImageResource(R.drawable.msg_def_rich_content);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.weilai_merge_list_msg_user_share_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        // bindContentView uses the views stored here, so it needs this method to have run first.
        content = contentContainer.findViewById(R.id.rc_content);
        img = contentContainer.findViewById(R.id.rc_img);
        this.contentContainer = contentContainer;
    }

    @Override
    protected void onItemClick() {
        RichContentMessage richContentMessage = mMessage.getContent();
        DeepLinkManager.open(context, richContentMessage.getUrl());
    }

    /**
     * Shows the menu where selection is on (the chat); returning true consumes the long press, so no other
     * long-click handling runs.
     */
    @Override
    protected boolean onItemLongClick(View itemView) {
        // The base result is discarded, so this method returns true whatever the base class
        // returns.
        super.onItemLongClick(itemView);
        return true;
    }
}
