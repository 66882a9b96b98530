/*
 * Keeps per-key maps for four listener categories and one shared executor for running listener
 * work off the caller's thread. The executor has one core thread and one maximum thread over an
 * unbounded LinkedBlockingQueue. Queued tasks therefore run one at a time, in submission order.
 * Core timeout is allowed, so the thread exits after 15 idle seconds, and the next task creates a
 * fresh one. The holder types carry no members here.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ListenerRegistry {
    public static BlockingQueue<Runnable> executorQueue;
    public static final ThreadPoolExecutor executor;
    public Map<Object, ActivityListeners> activityListeners;
    public Map<Object, ImpressionListeners> impressionListeners;
    public Map<Object, ClickListeners> clickListeners;
    public Map<Object, DismissListeners> dismissListeners;
    
    static {
        new ListenerRegistry();
        executorQueue = new LinkedBlockingQueue<>();
        executor = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, executorQueue, new NamedThreadFactory("EventListeners-"));
        // Without this, the single core thread would stay alive for good after its first task.
        executor.allowCoreThreadTimeOut(true);
    }
    
    public ListenerRegistry() {
        this.activityListeners = new HashMap<Object, ActivityListeners>();
        this.impressionListeners = new HashMap<Object, ImpressionListeners>();
        this.clickListeners = new HashMap<Object, ClickListeners>();
        this.dismissListeners = new HashMap<Object, DismissListeners>();
    }
    
    public static abstract class ListenerHolder<T> {
    }
    
    public static class ActivityListeners extends ListenerHolder<Object> {
    }
    
    public static class ImpressionListeners extends ListenerHolder<Object> {
    }
    
    public static class ClickListeners extends ListenerHolder<Object> {
    }
    
    public static class DismissListeners extends ListenerHolder<Object> {
    }
    
    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter;
        public final String namePrefix;
        
        public NamedThreadFactory(final String namePrefix) {
            this.threadCounter = new AtomicInteger(1);
            this.namePrefix = namePrefix;
        }
        
        @Override
        public Thread newThread(final Runnable runnable) {
            // The counter starts at 1, so the first thread is FIAM-EventListeners-1, the second
            // FIAM-EventListeners-2, and so on.
            final String name = "FIAM-" + this.namePrefix + this.threadCounter.getAndIncrement();
            final Thread newThread = new Thread(runnable, name);
            // Non-daemon threads keep the JVM running while alive; the core timeout above is what
            // lets an idle one end.
            newThread.setDaemon(false);
            // Priority 9 is one below Thread.MAX_PRIORITY, which is 10.
            newThread.setPriority(9);
            return newThread;
        }
    }
}
