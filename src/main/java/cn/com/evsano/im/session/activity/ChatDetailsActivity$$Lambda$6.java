package cn.com.evsano.im.session.activity;

/**
 * Runnable that calls back into ChatDetailsActivity's _lambda$null$1$ChatDetailsActivity.
 */
final /* synthetic */ class ChatDetailsActivity$$Lambda$6 implements java.lang.Runnable {
    private final ChatDetailsActivity arg$1;

    ChatDetailsActivity$$Lambda$6(ChatDetailsActivity chatDetailsActivity) {
        this.arg$1 = chatDetailsActivity;
    }

    public void run() {
        this.arg$1._lambda$null$1$ChatDetailsActivity();
    }
}
