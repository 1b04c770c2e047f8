package com.xiaomi.mipush.sdk;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the queue's flusher, sending the oldest waiting item on each run. */
class am implements Runnable {
    private final MessageQueue queue;

    am(MessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        if (!queue.messages.isEmpty()) {
            queue.sendNext();
        }
    }
}
