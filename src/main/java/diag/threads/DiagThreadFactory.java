/*
 * Creates threads named "diag-uploader" as daemons, so they never keep the JVM from exiting.
 */
package diag.threads;

import java.util.concurrent.ThreadFactory;

public final class DiagThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "diag-uploader");
        thread.setDaemon(true);

        return thread;
    }
}
