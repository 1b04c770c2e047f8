package com.nio.debug.sdk.ui.activity;

final /* synthetic */ class FeedbackActivity$10$$Lambda$0 implements Runnable {
  private final FeedbackActivity$10 arg$1;
  private final String arg$2;

  FeedbackActivity$10$$Lambda$0(FeedbackActivity$10 arg$1, String arg$2) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
  }

  @Override
  public void run() {
    // Shows the retry error toast on the UI thread, using the captured message.
    arg$1.showRetryError(arg$2);
  }
}
