/*
 * Wraps a call to fw.b on the given context as an ag$a task built from an int and a string.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.fw;
import com.xiaomi.push.service.ag$a;

final class CacheClearTask extends ag$a
{
  final Context appContext;

  CacheClearTask(int paramInt, String paramString, Context paramContext)
  {
    super(paramInt, paramString);
    this.appContext = paramContext;
  }

  protected void a()
  {
    fw.b(this.appContext);
  }
}
