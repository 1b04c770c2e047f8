package cn.com.evsano.im.presentation.presenter;

/** Message paging constants. */
public class MessageInfo {
    /** The seq that asks for the latest page of a chat. */
    public static final long MSG_SEQ_LATEST = 0;
}
