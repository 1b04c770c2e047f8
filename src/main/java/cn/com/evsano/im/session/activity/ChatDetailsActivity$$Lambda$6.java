/*
 * Keeps the activity reference given at construction, and each run() calls onHistoryCleared on it,
 * on whatever thread runs the Runnable.
 */
package cn.com.evsano.im.session.activity;

/**
 * Runnable that calls back into ChatDetailsActivity's onHistoryCleared.
 */
final /* synthetic */ class ChatDetailsActivity$$Lambda$6 implements java.lang.Runnable {
    /**
     * Held strongly, so the activity stays reachable for as long as this Runnable is.
     */
    private final ChatDetailsActivity chatDetailsActivity;

    ChatDetailsActivity$$Lambda$6(ChatDetailsActivity chatDetailsActivity) {
        this.chatDetailsActivity = chatDetailsActivity;
    }

    public void run() {
        this.chatDetailsActivity.onHistoryCleared();
    }
}
