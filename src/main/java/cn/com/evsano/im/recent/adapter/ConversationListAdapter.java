package cn.com.evsano.im.recent.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseViewHolder;
import cn.com.evsano.im.common.ui.recyclerview.provider.BaseItemProvider;
import cn.com.evsano.im.presentation.event.ConversationRefrenshEvent;
import cn.com.evsano.im.presentation.model.Conversation;
import cn.com.evsano.im.recent.ConversationEntity;
import cn.com.evsano.im.recent.viewholder.ConversationSectionProvider;
import cn.com.evsano.im.session.activity.DemoChatActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: section headers (ConversationSectionProvider) and conversations; a tap on a conversation
 * opens its chat.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final SparseArray<BaseItemProvider<ConversationEntity, BaseViewHolder>> mProviders = new SparseArray<>();
    private final List<ConversationEntity> mData = new ArrayList<>();

    public ConversationListAdapter() {
        register(new ConversationSectionProvider(this));
        register(new ConversationProvider());
    }

    private void register(BaseItemProvider<ConversationEntity, BaseViewHolder> provider) {
        mProviders.put(provider.viewType(), provider);
    }

    public void setData(List<ConversationEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).header != null ? 2 : 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mProviders.get(viewType).layout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        mProviders.get(getItemViewType(position)).convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** A conversation row: name and last message; a tap opens the chat, a long press offers to delete it. */
    static class ConversationProvider extends BaseItemProvider<ConversationEntity, BaseViewHolder> {
        @Override
        public void convert(BaseViewHolder helper, ConversationEntity data, int position) {
            Conversation conversation = data.conversation;
            ((TextView) helper.getView(R.id.tv_name)).setText(conversation.getName());
            ((TextView) helper.getView(R.id.tv_message)).setText(conversation.getLastMessageSummary());
            helper.itemView.setOnClickListener(v -> DemoChatActivity.navToChat(v.getContext(),
                    conversation.getTargetId(), conversation.getName(), conversation.getType()));
            helper.itemView.setOnLongClickListener(v -> {
                new AlertDialog.Builder(v.getContext()).setItems(new CharSequence[]{v.getContext().getString(R.string.conversation_delete)},
                        (dialog, which) -> delete(conversation)).show();
                return true;
            });
        }

        /** Deletes the conversation in the IM SDK; the list then drops it (ConversationRefrenshEvent). */
        private static void delete(Conversation conversation) {
            V2TIMManager.getConversationManager().deleteConversation(conversation.getIdentify(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    ConversationRefrenshEvent.getInstance().onMessageDeleteRefrensh(conversation.getTargetId());
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }

        @Override
        public int viewType() {
            return 1;
        }

        @Override
        public int layout() {
            return R.layout.conversation_item;
        }
    }
}
