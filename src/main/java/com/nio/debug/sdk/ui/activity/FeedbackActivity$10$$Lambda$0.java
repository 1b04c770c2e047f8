/*
 * Runnable that keeps a FeedbackActivity$10 and an error message given at construction and, when
 * run, passes that message to its showRetryError.
 */
package com.nio.debug.sdk.ui.activity;

final /* synthetic */ class FeedbackActivity$10$$Lambda$0 implements Runnable {
  private final FeedbackActivity$10 retryListener;
  private final String errorMsg;

  FeedbackActivity$10$$Lambda$0(FeedbackActivity$10 retryListener, String errorMsg) {
    this.retryListener = retryListener;
    this.errorMsg = errorMsg;
  }

  @Override
  public void run() {
    retryListener.showRetryError(errorMsg);
  }
}
