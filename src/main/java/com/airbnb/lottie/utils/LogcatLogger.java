/*
 * Sends Lottie log messages to Android logcat under the tag "LOTTIE"; debug output appears only
 * while L.DBG is true, and warnings are deduplicated through one static set shared by every
 * instance.
 */
package com.airbnb.lottie.utils;

import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

public class LogcatLogger implements LottieLogger {
  private static final Set<String> a = new HashSet<>();

  @Override
  public void debug(String message) {
    debug(message, null);
  }

  @Override
  public void warning(String message, Throwable t) {
    // A repeated message is dropped even when its Throwable differs, and since nothing removes
    // entries, each distinct text is warned at most once per process.
    if (a.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, t);
    a.add(message);
  }

  @Override
  public void warning(String message) {
    warning(message, null);
  }

  @Override
  public void debug(String message, Throwable t) {
    if (L.DBG) {
      Log.d("LOTTIE", message, t);
    }
  }
}
