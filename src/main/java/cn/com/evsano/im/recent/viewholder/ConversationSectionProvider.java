/*
 * Binds the section-header rows of the conversation list. Rows of view type 2 use
 * conversation_section_item, put the entity's header text into tv_message, and set the top
 * divider's visibility from the row's adapter position.
 */
package cn.com.evsano.im.recent.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseViewHolder;
import cn.com.evsano.im.common.ui.recyclerview.provider.BaseItemProvider;
import cn.com.evsano.im.recent.ConversationEntity;
import cn.com.evsano.im.recent.adapter.ConversationListAdapter;

public class ConversationSectionProvider extends BaseItemProvider<ConversationEntity, BaseViewHolder> {

    /**
     * Reassigned on every convert call from the holder being bound, so these fields only ever
     * refer to the views of the most recently bound row.
     */
    protected TextView tvMessage;
    protected View topLine;

    ConversationListAdapter mAdapter;

    public ConversationSectionProvider(ConversationListAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Position 0 is the first item of the whole adapter, so a header at any later position is not
     * treated as first.
     */
    private boolean isFirstDataItem(int position) {
        if (position == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder helper, ConversationEntity data, int position) {
        tvMessage = helper.getView(R.id.tv_message);
        topLine = helper.getView(R.id.top_line);

        tvMessage.setText(data.header);
        // The top divider is hidden only for the first row and shown for every other row.
        if (isFirstDataItem(position)) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int viewType() {
        // Type id 2 returned for the rows this provider binds.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.conversation_section_item;
    }

}
