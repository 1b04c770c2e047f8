/*
 * A Runnable that, when run, calls showCanceledDialog on whatever _access$200 returns for the
 * stored presenter.
 */
package cn.com.evsano.im.presentation.presenter;

class ShowCanceledDialogRunnable implements Runnable {
    final ChatPresenter presenter;

    ShowCanceledDialogRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ChatPresenter._access$200(presenter).showCanceledDialog();
    }
}
