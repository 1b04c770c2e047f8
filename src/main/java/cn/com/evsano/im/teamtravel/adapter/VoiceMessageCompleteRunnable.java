/*
 * Defers a voice message's completion handling: when run, it passes the stored adapter and item
 * position to VoiceMessagePlayListener.handleComplete.
 */
package cn.com.evsano.im.teamtravel.adapter;

final class VoiceMessageCompleteRunnable implements Runnable {

    private final VoiceListAdapter adapter;
    private final int position;

    VoiceMessageCompleteRunnable(VoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        VoiceListAdapter.VoiceMessagePlayListener.handleComplete(adapter, position);
    }
}
