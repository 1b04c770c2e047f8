package cn.com.evsano.im.session.fragment;

/**
 * Runs _lambda$initView$1$MessageFragment on the captured fragment.
 */
final class MessageFragmentInitRunnable implements Runnable {
    private final MessageFragment fragment;

    @Override
    public final void run() {
      fragment._lambda$initView$1$MessageFragment();
    }

    MessageFragmentInitRunnable(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }
}
