/*
 * Deprecated base callback whose result and message hooks all have empty bodies, so a subclass
 * overrides only the events it needs.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

@Deprecated
public abstract class MiPushClient$MiPushClientCallback
{
  /**
   * No code in this class assigns alias, so getAlias returns null here.
   */
  private String alias;

  protected String getAlias()
  {
    return this.alias;
  }

  public void onCommandResult(String paramString, long paramLong, String paramString1, List<String> paramList)
  {
  }

  public void onInitializeResult(long paramLong, String paramString1, String paramString2)
  {
  }

  public void onReceiveMessage(MiPushMessage paramMiPushMessage)
  {
  }

  public void onSubscribeResult(long paramLong, String paramString1, String paramString2)
  {
  }

  public void onSubscribeTopicResult(long paramLong, String paramString1, String paramString2)
  {
  }

  public void onUnsubscribeTopicResult(String paramString1, String paramString2, String paramString3, boolean paramBoolean)
  {
  }
}
