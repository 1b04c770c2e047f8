/*
 * Creates threads named android_ followed by a counter that starts at 0, so successive threads are
 * named android_0, android_1 and so on.
 */
package com.nio.vomuicore.domain.executor;

import java.util.concurrent.ThreadFactory;

class JobThreadFactory implements ThreadFactory
{

    private int threadNumber = 0;

    @Override
    public Thread newThread(Runnable runnable)
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("android_");
        int i = threadNumber;
        threadNumber = i + 1;
        return new Thread(runnable, stringBuilder.append(i).toString());
    }

}
