/*
 * Appends one message to a MessageQueue's list, then makes sure its periodic flush is scheduled.
 */
package com.xiaomi.mipush.sdk;

import com.xiaomi.push.im;

class EnqueueTask
  implements Runnable
{
  final im message;
  final MessageQueue queue;

  EnqueueTask(MessageQueue paramMessageQueue, im paramim)
  {
    this.queue = paramMessageQueue;
    this.message = paramim;
  }

  @Override
  public void run()
  {
    this.queue.messages.add(this.message);
    this.queue.scheduleFlush();
  }
}
