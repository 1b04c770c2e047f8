/*
 * Packages one fragment call as a Runnable, so the load happens only when, and on whatever thread,
 * run() is invoked.
 */
package cn.com.evsano.im.session.fragment;

/**
 * Runs loadTeamupDetail on the captured fragment.
 */
final class MessageFragmentInitRunnable implements Runnable {
    private final MessageFragment fragment;

    @Override
    public final void run() {
      fragment.loadTeamupDetail();
    }

    MessageFragmentInitRunnable(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }
}
