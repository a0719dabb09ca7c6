/*
 * Makes daemon threads, so the store's background executor never keeps the process alive on its
 * own.
 */
package app.zenvadex;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }
}
