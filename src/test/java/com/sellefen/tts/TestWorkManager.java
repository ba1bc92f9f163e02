/*
 * Builds the WorkManager each test uses and waits for work to end. init must run before the code
 * under test calls WorkManager.getInstance, since it swaps in the delegate that call returns;
 * awaitFinished then polls that instance for one work id.
 */
package com.sellefen.tts;

import android.content.Context;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * What work-testing's WorkManagerTestInitHelper does (work-testing has no 2.7.x build in the registry;
 * its 2.9+ builds need work-runtime 2.9+ and core 1.9+): a fresh WorkManagerImpl per test with an
 * in-memory database that allows main-thread queries and synchronous executors.
 */
final class TestWorkManager {
    private TestWorkManager() {}

    static WorkManager init(Context context) {
        // Runnable::run executes each task on the calling thread at once, so enqueueing and
        // database work are done before the call returns.
        Executor sync = Runnable::run;
        Configuration config = new Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG)
                .setExecutor(sync)
                .setTaskExecutor(sync)
                // Robolectric leaves ApplicationInfo.processName null once the manifest has any
                // <meta-data>; WorkManager's GreedyScheduler then thinks it runs in a secondary process
                // and never starts work. Naming the default process avoids that.
                .setDefaultProcessName(context.getPackageName())
                .build();
        WorkManagerImpl impl = new WorkManagerImpl(
                context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), /* useTestDatabase= */ true);
        WorkManagerImpl.setDelegate(impl); // replaces any instance left by an earlier test in this JVM
        // Returns the delegate just set.
        return WorkManager.getInstance(context);
    }

    /** CoroutineWorker runs doWork on Dispatchers.Default: wait for a terminal state. */
    static WorkInfo awaitFinished(WorkManager wm, UUID id) throws Exception {
        // The first read may wait up to 10 s; after it the loop polls for at most 10 s more.
        WorkInfo info = wm.getWorkInfoById(id).get(10, TimeUnit.SECONDS);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!info.getState().isFinished() && System.currentTimeMillis() < deadline) {
            // Idling the main looper each round lets callbacks posted there by the running work go
            // through.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
            info = wm.getWorkInfoById(id).get(10, TimeUnit.SECONDS);
        }
        // Past the deadline an unfinished state is returned rather than thrown, so the caller's
        // state assertion shows where the work stopped.
        return info;
    }
}
