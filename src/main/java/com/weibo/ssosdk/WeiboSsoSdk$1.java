package com.weibo.ssosdk;

import android.text.TextUtils;

class WeiboSsoSdk$1
  implements Runnable
{
  final WeiboSsoSdk sdk;

  WeiboSsoSdk$1(WeiboSsoSdk paramWeiboSsoSdk)
  {
    this.sdk = paramWeiboSsoSdk;
  }

  @Override
  public void run()
  {
    // Refreshes once a day; any failure is ignored and retried on the next cycle
    while (true)
    {
      try
      {
        Thread.sleep(86400000L);
        String str;
        // Falls back to b(sdk) when a(sdk) is null or its value is empty.
        if ((WeiboSsoSdk.a(this.sdk) != null) && (!TextUtils.isEmpty(WeiboSsoSdk.a(this.sdk).a())))
          str = WeiboSsoSdk.a(this.sdk).a();
        else
          str = WeiboSsoSdk.b(this.sdk);
        WeiboSsoSdk.a(WeiboSsoSdk.a(), str, 2);
      }
      catch (Exception localException)
      {
      }
    }
  }
}
