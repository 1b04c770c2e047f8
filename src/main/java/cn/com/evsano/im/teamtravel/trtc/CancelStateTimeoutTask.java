package cn.com.evsano.im.teamtravel.trtc;

/** The cancel state's late timeout check: a recorder still running then is timed out and released. */
final class CancelStateTimeoutTask implements Runnable {
    private final CancelState state;

    CancelStateTimeoutTask(CancelState state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (state.isRecordingActive()) {
            if (state.getTimeoutListener() != null) {
                state.getTimeoutListener().onTimeout();
            }
            state.releaseRecorder();
        }
    }
}
