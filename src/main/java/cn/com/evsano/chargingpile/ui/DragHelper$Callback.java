/*
 * Abstract hooks that a drag helper calls to clamp horizontal position, report movement and
 * release, and choose which child to capture.
 */
package cn.com.evsano.chargingpile.ui;

import android.view.View;

abstract class Callback {
  abstract int clampViewPositionHorizontal(View child, int left, int dx);

  abstract void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);

  abstract void onViewReleased(View releasedChild, float xVelocity, float yVelocity);

  abstract boolean tryCaptureView(View child, int pointerId);

  /**
   * Returns 1 unless a subclass overrides it.
   */
  int getViewHorizontalDragRange(View child) {
    return 1;
  }

  /**
   * By default the child index is used as is.
   */
  int getOrderedChildIndex(int index) {
    return index;
  }
}
