/*
 * Decides which heart beat kind to report for an SDK tag by asking a storage object two questions
 * at one shared timestamp. The component container builds it through component(), which declares a
 * Context and a set of consumers as dependencies. The container's factory passes these to the
 * private constructor, which wraps storage creation in a Lazy so storage is only made on the first
 * check. That constructor also sets up a one-thread background executor. The package-private
 * constructor takes all three parts directly, so they can be supplied from outside.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

import com.google.firebase.inject.Provider;

public class HeartBeatInfoImpl implements HeartBeatInfo {

    /**
     * Gives every thread the pool creates the name "heartbeat-information-executor" through
     * newThread.
     */
    private static final ThreadFactory threadFactory =
            (Runnable r) -> { return newThread(r); };
    private final Set<HeartBeatConsumer> consumers;
    private Provider<HeartBeatInfoStorage> heartBeatInfoStorage;
    private final Executor backgroundExecutor;

    /**
     * Storage is built from the context only when the Lazy is first asked for it. The pool keeps
     * no idle core thread and has at most one worker, which ends after 30 idle seconds; the queue
     * is unbounded, so further tasks wait in order.
     */
    private HeartBeatInfoImpl(Context context,final Set<HeartBeatConsumer> consumers) {

        this(new Lazy<>(() -> { return createStorage(context); }),
                consumers,
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 0,
                        /* maxPoolSize= */ 1,
                        /* keepAliveTime= */ 30L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                           threadFactory));
    }

    /**
     * Stores the storage provider, consumers and executor as given, without null checks.
     */
    HeartBeatInfoImpl(Provider<HeartBeatInfoStorage> heartBeatInfoStorage,
            final Set<HeartBeatConsumer> consumers,
            Executor backgroundExecutor) {
        this.heartBeatInfoStorage = heartBeatInfoStorage;
       this.consumers = consumers;
        this.backgroundExecutor = backgroundExecutor;
    }

    /**
     * Describes this implementation for the component container: it needs a Context
     * and the set of heart beat consumers.
     */
    public static Component<HeartBeatInfo> component() {
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartBeatConsumer.class))
                .factory(container -> { return create(container); })
                .build();
    }

    /**
     * Reads the Context and the consumer set that component() declared as dependencies.
     */
    private static HeartBeatInfo create(ComponentContainer container) {
        return new HeartBeatInfoImpl(container.get(Context.class),
                container.setOf(HeartBeatConsumer.class));
    }

    private static HeartBeatInfoStorage createStorage(Context context) {

        return HeartBeatInfoStorage.getInstance(context);

    }

    private static Thread newThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");

    }

    @Override
    public HeartBeatInfo.HeartBeatType checkHeartBeat(String heartBeatTag) {

        // The time is read once, so both storage checks judge the same instant.
        long currentTime = System.currentTimeMillis();
        boolean sdkHeartBeat =
                heartBeatInfoStorage.get().shouldSendSdkHeartBeat(heartBeatTag, currentTime);
        boolean globalHeartBeat = heartBeatInfoStorage.get().shouldSendGlobalHeartBeat(currentTime);

        // Both storage checks run before this point. Both true gives COMBINED. If sdk is true and
        // global is false, the first two branches are skipped and SDK is returned; if neither is
        // true, NONE is returned.
        if (sdkHeartBeat && globalHeartBeat) {
            return HeartBeatInfo.HeartBeatType.COMBINED;
        } else if (globalHeartBeat) {
            return HeartBeatInfo.HeartBeatType.GLOBAL;
        } else if (sdkHeartBeat) {
            return HeartBeatInfo.HeartBeatType.SDK;

        }
        return HeartBeatInfo.HeartBeatType.NONE;
    }

}
