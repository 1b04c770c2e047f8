/*
 * Runnable that, when run, calls showCompressing on the FeedbackActivity$1 instance it was built
 * with.
 */
package com.nio.debug.sdk.ui.activity;

final /* synthetic */ class FeedbackActivity$1$$Lambda$0 implements Runnable {
  private final FeedbackActivity$1 progressListener;

  FeedbackActivity$1$$Lambda$0(FeedbackActivity$1 progressListener) {
    this.progressListener = progressListener;
  }

  @Override
  public void run() {
    progressListener.showCompressing();
  }
}
