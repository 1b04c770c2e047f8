/*
 * Buffers im messages for sending through the push service client. enqueue hands each item to a
 * one-thread scheduled executor, which adds it to the list and starts the repeating flusher on
 * first use. sendNext takes the head item, turns it into jh messages with be.a using the app's
 * package name and the value from d, and passes each one to ay.
 */
package com.xiaomi.mipush.sdk;

import com.xiaomi.push.ii;
import com.xiaomi.push.im;
import com.xiaomi.push.jh;
import com.xiaomi.push.jt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessageQueue
{
  private ScheduledThreadPoolExecutor executor;
  private ScheduledFuture<?> flushTask;
  private final Runnable flusher;
  public final ArrayList<im> messages;
  final MiTinyDataClient$a owner;

  public MessageQueue(MiTinyDataClient$a parama)
  {
    this.owner = parama;
    // One thread means enqueue tasks and the repeating flusher never run at the same time, so the
    // list and flushTask are changed in order.
    this.executor = new ScheduledThreadPoolExecutor(1);
    this.messages = new ArrayList();
    this.flusher = new am(this);
  }

  final void scheduleFlush()
  {
    // Only the first call schedules: the flusher then runs every 1000 ms after a 1000 ms delay,
    // and later calls see the stored future and do nothing.
    if (this.flushTask == null)
      this.flushTask = this.executor.scheduleAtFixedRate(this.flusher, 1000L, 1000L, TimeUnit.MILLISECONDS);
  }

  // Sends the oldest queued item through the push service client
  void sendNext()
  {
    // remove(0) throws IndexOutOfBoundsException on an empty list, so callers must check that an
    // item is queued.
    im localim = this.messages.remove(0);
    String packageName = MiTinyDataClient$a.a(this.owner).getPackageName();
    String str = d.a(MiTinyDataClient$a.a(this.owner)).c();
    // Each jh built from the single item is sent on its own.
    for (jh localjh : (ArrayList<jh>) (ArrayList) com.xiaomi.push.service.be.a(Arrays.asList(new im[] { localim }), packageName, str, 30720))
    {
      com.xiaomi.channel.commonutils.logger.b.c("MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification)."
          + localim.m());
      ay.a(MiTinyDataClient$a.a(this.owner)).a((jt) localjh, ii.i, true, null);
    }
  }

  public void enqueue(im paramim)
  {
    this.executor.execute(new EnqueueTask(this, paramim));
  }
}
