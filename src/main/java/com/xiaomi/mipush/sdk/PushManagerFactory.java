/*
 * Asks m.a for a pair of strings for the given f and, when both are non-empty, passes them with
 * the context to at.a and casts the result to AbstractPushManager.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

public class PushManagerFactory
{
  public static AbstractPushManager createPushManager(Context paramContext, f paramf)
  {
    return loadPushManager(paramContext, paramf);
  }

  private static AbstractPushManager loadPushManager(Context paramContext, f paramf)
  {
    m$a locala = m.a(paramf);
    // A missing pair or an empty string gives null.
    if ((locala != null) && (!TextUtils.isEmpty(locala.a)) && (!TextUtils.isEmpty(locala.b)))
      return (AbstractPushManager)com.xiaomi.push.at.a(locala.a, locala.b, new Object[] { paramContext });
    return null;
  }
}
