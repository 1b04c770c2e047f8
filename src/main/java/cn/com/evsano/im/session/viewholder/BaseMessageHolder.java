package cn.com.evsano.im.session.viewholder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseViewHolder;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.audio.VoiceRecognizer;
import cn.com.evsano.im.session.audio.VoiceRecognizer$VoiceToTextListener;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Collections;

/**
 * One row of the message list: the sender's side (or the middle), the bubble, and the content that a subclass
 * inflates and binds. A tap goes to onItemClick, a long press to onItemLongClick, whose menu quotes or deletes the
 * message (and turns a voice message into text).
 */
public abstract class BaseMessageHolder {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected UIMessage mMessage;
    private View mView;
    private FrameLayout mContentContainer;
    private boolean mSelectedEnable = true;
    private PopupWindow mPopupWindow;

    public BaseMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The row's view, with the content inflated into its container. */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        mView = LayoutInflater.from(context).inflate(R.layout.message_item_base, parent, false);
        mContentContainer = mView.findViewById(R.id.message_item_content);
        LayoutInflater.from(context).inflate(getContentResId(), mContentContainer, true);
        inflateContentView(mContentContainer);
        mContentContainer.setOnClickListener(v -> onItemClick());
        mContentContainer.setOnLongClickListener(this::onItemLongClick);
        return mView;
    }

    /** The row was made for this holder. */
    public void attach(BaseViewHolder holder) {
        bindHolder(holder);
    }

    protected void bindHolder(BaseViewHolder holder) {
    }

    /** Shows a message in the row. */
    public void convert(UIMessage message) {
        mMessage = message;
        boolean self = message.isSelf();
        LinearLayout row = (LinearLayout) mView;
        row.setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : self ? Gravity.END : Gravity.START);
        int background = self ? rightBackground() : leftBackground();
        mContentContainer.setBackgroundResource(background);
        TextView name = mView.findViewById(R.id.message_item_name);
        String sender = isShowHeadImage() ? adapter.senderName(message) : null;
        name.setVisibility(sender != null ? View.VISIBLE : View.GONE);
        name.setText(sender);
        bindContentView();
    }

    protected abstract void bindContentView();

    protected abstract int getContentResId();

    protected abstract void inflateContentView(FrameLayout contentContainer);

    protected void onItemClick() {
    }

    protected boolean onItemLongClick(View view) {
        if (!mSelectedEnable) {
            return false;
        }
        initPopWindow(view, 0);
        return true;
    }

    /** The message's menu (quote, delete) above the view, [height] px above its top. */
    protected void initPopWindow(View view, int height) {
        View menu = getLongClickAction();
        mPopupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menu.measure(unspecified, unspecified);
        mPopupWindow.showAsDropDown(view, 0, -(view.getHeight() + menu.getMeasuredHeight() + height));
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    private View getLongClickAction() {
        View menu = LayoutInflater.from(context).inflate(R.layout.message_item_menu, null);
        menu.findViewById(R.id.message_menu_quote).setOnClickListener(new BaseMessageHolderClickListener12(this));
        menu.findViewById(R.id.message_menu_delete).setOnClickListener(new BaseMessageHolderClickListener18(this));
        View toText = menu.findViewById(R.id.message_menu_voice_to_text);
        toText.setVisibility(mMessage.getSound() != null ? View.VISIBLE : View.GONE);
        toText.setOnClickListener(v -> voiceToText());
        return menu;
    }

    /** To text: the voice message's words (or why there are none) as a toast. */
    private void voiceToText() {
        mPopupWindow.dismiss();
        Handler main = new Handler(Looper.getMainLooper());
        VoiceRecognizer.voiceToText(mMessage, new VoiceRecognizer$VoiceToTextListener() {
            @Override
            public void onSuccess(String text) {
                main.post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
            }

            @Override
            public void onError(int code, String msg) {
                main.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /** Quote: the chat's input quotes the message. */
    final void onQuoteClick(View view) {
        mPopupWindow.dismiss();
        if (adapter instanceof MessageActions) {
            ((MessageActions) adapter).quote(mMessage);
        }
    }

    /** Delete: the message leaves the history and the list. */
    final void onDeleteClick(View view) {
        mPopupWindow.dismiss();
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(mMessage.getMessage()), null);
        adapter.remove(mMessage);
    }

    protected void setSelectedEnable(boolean enable) {
        mSelectedEnable = enable;
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected int leftBackground() {
        return R.drawable.bg_rich_content_chat_item_sender;
    }

    protected int rightBackground() {
        return R.drawable.bg_rich_content_chat_item_self;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /** What a message list does for a holder's menu. */
    public interface MessageActions {
        void quote(UIMessage message);
    }
}
