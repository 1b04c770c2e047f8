package cn.com.evsano.im.session.viewholder;

import android.content.Context;

import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.message.OrderNotifycationMessage;
import cn.com.evsano.im.message.PoiMessage;
import cn.com.evsano.im.message.RichContentMessage;
import cn.com.evsano.im.message.TIMNotifyOpenRedPacketMessage;
import cn.com.evsano.im.message.UnknowMessage;
import cn.com.evsano.im.presentation.model.UIMessage;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

/** The chat's message list: each kind of message gets its holder; text and other messages show their summary. */
public class ChatMessageAdapter extends BaseMultiItemFetchLoadAdapter implements BaseMessageHolder.MessageActions {
    /** What the chat screen decides for the list. */
    public interface Host {
        /** The sender's name above a message, or null for none. */
        String senderName(UIMessage message);

        void quote(UIMessage message);
    }

    private static final int TEXT = 0;
    private static final int POI = 1;
    private static final int UNKNOWN = 2;
    private static final int IMAGE = 3;
    private static final int ORDER = 4;
    private static final int SHARE = 5;
    private static final int VIDEO = 6;
    private static final int RED_PACKET_OPENED = 7;
    private static final int MERGER = 8;

    private final Host mHost;

    public ChatMessageAdapter(Context context, Host host) {
        super(context);
        mHost = host;
    }

    @Override
    public String senderName(UIMessage message) {
        return mHost.senderName(message);
    }

    @Override
    public void quote(UIMessage message) {
        mHost.quote(message);
    }

    @Override
    protected int getViewType(UIMessage message) {
        Object content = message.getContent();
        if (content instanceof PoiMessage) {
            return POI;
        } else if (content instanceof UnknowMessage) {
            return UNKNOWN;
        } else if (content instanceof V2TIMImageElem) {
            return IMAGE;
        } else if (content instanceof OrderNotifycationMessage) {
            return ORDER;
        } else if (content instanceof RichContentMessage) {
            return SHARE;
        } else if (content instanceof V2TIMVideoElem) {
            return VIDEO;
        } else if (content instanceof TIMNotifyOpenRedPacketMessage) {
            return RED_PACKET_OPENED;
        } else if (content instanceof V2TIMMergerElem) {
            return MERGER;
        }
        return TEXT;
    }

    @Override
    protected BaseMessageHolder createHolder(int viewType) {
        switch (viewType) {
            case POI:
                return new IMPoiMessageViewHolder(this);
            case UNKNOWN:
                return new MessageViewHolderUnknown(this);
            case IMAGE:
                return new ImageMessageHolder(this);
            case ORDER:
                return new IMOrderStatusMessageHolder(this);
            case SHARE:
                return withMenu(new MergeListShareMessageHolder(this));
            case VIDEO:
                return withMenu(new MergeListVideoMessageHolder(this));
            case RED_PACKET_OPENED:
                return new TIMNotifyOpenRedPacketViewHolder(this);
            case MERGER:
                return new MergeMessageHolder(this);
            default:
                return new TextMessageHolder(this);
        }
    }

    /** A merged list's read-only holder, in the chat with the chat's menu. */
    private static BaseMessageHolder withMenu(BaseMessageHolder holder) {
        holder.setSelectedEnable(true);
        return holder;
    }
}
