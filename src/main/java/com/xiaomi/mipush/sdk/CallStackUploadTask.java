/*
 * When b.b allows it, reads a stored value through ag, passes it through b.a, sends any non-empty
 * result as a tiny data item and then calls b.c.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.in;
import com.xiaomi.push.service.ag;

final class CallStackUploadTask
  implements Runnable
{
  final Context context;

  CallStackUploadTask(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public void run()
  {
    String str;
    if (b.b(this.context))
    {
      str = b.a(ag.a(this.context).a(in.ab.a(), 4));
      // An empty result ends the task without sending or calling b.c.
      if (TextUtils.isEmpty(str))
        return;
    }
    else
    {
      return;
    }
    MiTinyDataClient.a(this.context, "monitor_upload", "call_stack", 1L, str);
    b.c(this.context);
  }
}
