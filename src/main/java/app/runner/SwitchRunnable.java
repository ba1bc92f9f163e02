/*
 * Packs many small deferred jobs into one Runnable: an integer kind, fixed at construction, picks
 * the branch that run() takes, and target and payload are cast to whatever types that branch
 * needs. The branches cover task bookkeeping, future completion, thread setup, dependency values,
 * UI updates from background work, listener fan-out, table-change notification and delayed profile
 * installation. Three branches hand off to private helpers; all others work inline. Any kind
 * without its own case, including ones never listed, falls to the default branch, which forces a
 * transport send and then releases a latch.
 */
package app.runner;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.EditText;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.sellefen.tts.TtsApplication;
import com.sellefen.tts.views.fragments.MainFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.connectivity.SpeechChunker;
import app.fragments.EmptyRegistry;
import app.fragments.FragmentException;
import app.fragments.StrictModePolicy;
import app.tts.handlers.MainScreenRefs;

import app.futures.ResultFuture;
import app.futures.StoppedMarker;
import app.controller.Controller;
import app.controller.FeatureFlagConfig;
import com.sellefen.chibde.visualizer.BaseVisualizer;
import app.effects.FragmentOperation;
import app.effects.TransitionState;
import app.concurrent.ListenableFutureResult;
import bindings.FragmentMainBinding;
import app.inject.Value;
import app.inject.ValueCallback;
import app.collections.SafeIterator;
import app.components.MultiProvider;
import app.components.PendingProvider;
import app.executors.ListenableWorkerFuture;
import app.executors.PriorityThreadFactory;
import app.typeface.TypefaceApplier;
import app.worker.TaskHolder;
import app.worker.Token;
import app.worker.TokenDispatcher;
import app.scheduling.TokenHandler;
import app.priority.EventPriority;
import app.listeners.Listener;
import runtime.KotlinIntrinsics;
import app.os.AsyncHandlers;
import app.notify.Notifier;
import app.transport.EventTransport;
import app.transport.TransportEvent;
import app.transport.TransportHost;
import app.diagnostics.Logger;
import app.results.ResultHolder;
import app.sending.BlockingSender;
import app.database.Database;
import app.database.ObserverEntry;
import app.database.TableObserver;
import app.database.TableTracker;
import app.database.InvalidationClient;
import app.foreground.ForegroundWorker;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * Runnable whose work is picked by {@code kind}; {@code target} and {@code payload}
 * are the arguments of that work.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Argument whose type depends on kind, for example the Runnable to execute for kinds 0 and 7
     * or the byte array to draw for kind 15; a mismatch shows up as a ClassCastException only when
     * run() executes.
     */
    public final Object payload;
    /**
     * Object the chosen branch acts on; like payload, it is cast in run(), not checked here.
     */
    public final Object target;
    /**
     * Branch selector for run(); it is final, so each instance performs exactly one kind of work.
     */
    public final int kind;
    /**
     * Shortcut for kind 7: run() will execute payload and then always call finishTask on the
     * runner, even if payload throws.
     */
    public SwitchRunnable(TaskRunner target, Runnable payload) {
        this.kind = 7;
        this.payload = payload;
        this.target = target;
    }
    /**
     * Tells every attached observer that the named tables changed; detached observers are skipped
     * but stay registered.
     */
    private void notifyTableChanges() {
        InvalidationClient taskExecutor = (InvalidationClient) this.target;
        String[] strArr = (String[]) this.payload;
        int i = Database.mode;
        KotlinIntrinsics.checkNotNullParameter("this$0", taskExecutor);
        KotlinIntrinsics.checkNotNullParameter("$tables", strArr);
        TableTracker invalidationTracker = taskExecutor.tracker;
        // A single copy is handed to all observers, so later changes to the caller's array do not
        // reach them.
        String[] copyOf = Arrays.copyOf(strArr, strArr.length);
        invalidationTracker.getClass();
        KotlinIntrinsics.checkNotNullParameter("tables", copyOf);
        // Holding the observers lock for the whole walk keeps observers from being added or
        // removed mid-iteration; each notifyTables call therefore runs while the lock is held.
        synchronized (invalidationTracker.observers) {
            Iterator it = invalidationTracker.observers.iterator();
            while (true) {
                SafeIterator safeIterator = (SafeIterator) it;
                if (!safeIterator.hasNext()) {
                    return;
                }
                Object next = safeIterator.next();
                KotlinIntrinsics.checkNotNullExpressionValue("(observer, wrapper)", next);
                Map.Entry entry = (Map.Entry) next;
                TableObserver observer = (TableObserver) entry.getKey();
                ObserverEntry observerWrapper = (ObserverEntry) entry.getValue();
                if (!observer.isDetached()) {
                    observerWrapper.notifyTables(copyOf);
                }
            }
        }
    }
    /**
     * General form: any kind with any target and payload; nothing checks that the pair suits the
     * kind.
     */
    public SwitchRunnable(final Object target, int n, final Object payload) {
        super();
        this.kind = n;
        this.target = target;
        this.payload = payload;
    }
    /**
     * One-shot delivery: the first call stores the value and hands it to the waiting callback, and
     * any later call throws.
     */
    private void provideValue() {
        final PendingProvider provider = (PendingProvider) this.target;
        final Value value = (Value)this.payload;
        if (provider.value == PendingProvider.UNSET) {
            ValueCallback callback;
            // The callback is taken and cleared under the provider's lock, together with storing
            // the value, but it is invoked only after the lock is released.
            synchronized (provider) {
                callback = provider.callback;
                provider.callback = null;
                provider.value = value;
            }
            callback.onValue(value);
            return;
        }
        throw new IllegalStateException("provide() can be called only once.");
    }
    /**
     * Adds one contribution to a set-valued provider, choosing between its pending queue and its
     * resolved set.
     */
    private void addValueToSet() {
        final MultiProvider multiProvider = (MultiProvider) this.target;
        final Value value = (Value)this.payload;
        Object o = value;
        synchronized (multiProvider) {
            // before values exist the provider itself is queued, afterwards its value is added
            Set set;
            if (multiProvider.values == null) {
                set = multiProvider.pending;
            } else {
                set = multiProvider.values;
                // Once resolved, the set holds actual values, so the value is fetched here; before
                // that, the unresolved Value object waits in pending.
                o = value.get();
            }
            set.add(o);
        }
    }
    @Override
    public final void run() {
        // Kinds with no case of their own, such as 3, 12 and 21, end up in default.
        switch (this.kind) {
            default: {
                // Forces one event through the transport at the highest priority, then always
                // counts down the latch so a blocked caller can continue.
                final BlockingSender blockingSender = (BlockingSender) this.target;
                final CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                blockingSender.getClass();
                try {
                    final EventTransport transport = blockingSender.transport;
                    final EventPriority highest = EventPriority.HIGHEST;
                    if (transport instanceof EventTransport) {
                        final TransportEvent event = transport.backend.createEvent(highest);
                        TransportHost.instance().dispatcher.dispatch(event, 1);
                    } else {
                        final String tag = Logger.tag("ForcedSender");
                        // Level 5 is Log.WARN; the type mismatch is only logged, and no event is
                        // sent.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException ex) {
                    // a failed send still releases the waiting caller
                }
                countDownLatch.countDown();
                return;
            }
            case 23: {
                // Runs the callable on this thread and completes the holder's future with its
                // result, or with the exception it throws, so run() itself does not throw for an
                // Exception.
                final Callable callable = (Callable) this.target;
                final ResultHolder resultHolder = (ResultHolder)this.payload;
                try {
                    final Object result = callable.call();
                    final ListenableWorkerFuture listenableWorkerFuture = (ListenableWorkerFuture) resultHolder.future;
                    final int mode = ListenableWorkerFuture.mode;
                    listenableWorkerFuture.set(result);
                    return;
                } catch (Exception ex) {
                    final ListenableWorkerFuture listenableWorkerFuture2 = (ListenableWorkerFuture) resultHolder.future;
                    final int mode = ListenableWorkerFuture.mode;
                    listenableWorkerFuture2.setException(ex);
                    return;
                }
            }
            case 22: {
                // Sets up the current thread before running the wrapped work: first the process
                // thread priority, then the StrictMode policy if one exists; neither setting is
                // undone afterwards.
                final PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                final Runnable runnable = (Runnable)this.payload;
                android.os.Process.setThreadPriority(threadFactory.priority);
                final StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 20: {
                this.addValueToSet();
                return;
            }
            case 19: {
                this.provideValue();
                return;
            }
            case 18: {
                // Passing false to jobFinished tells the scheduler that this job needs no
                // reschedule.
                final JobService jobService = (JobInfoSchedulerService) this.target;
                final JobParameters jobParameters = (JobParameters)this.payload;
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 17: {
                // Moves text kept by the application object into the fragment's input field.
                final MainFragment mainFragment = (MainFragment) this.target;
                final FragmentMainBinding mainBinding = (FragmentMainBinding)this.payload;
                KotlinIntrinsics.checkNotNullParameter("this$0", mainFragment);
                KotlinIntrinsics.checkNotNullParameter("$binding", mainBinding);
                final Context context = mainFragment.getContext();
                // Stays null; it only serves as the fallback when the current context does not
                // lead to a TtsApplication.
                final TtsApplication ttsApplication = null;
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                }
                else {
                    applicationContext = null;
                }
                TtsApplication application;
                if (applicationContext instanceof TtsApplication) {
                    application = (TtsApplication)applicationContext;
                }
                else {
                    application = null;
                }
                String dictatedText;
                if (application != null) {
                    dictatedText = application.dictatedText;
                }
                else {
                    dictatedText = null;
                }
                // A null or empty dictatedText leaves the input untouched. Otherwise it is appended
                // once, after a space if text is already present. For example, "Hi" plus "there"
                // becomes "Hi there".
                if (dictatedText != null && dictatedText.length() != 0) {
                    final EditText inputText = mainBinding.inputText;
                    final CharSequence text = inputText.getText();
                    KotlinIntrinsics.checkNotNullExpressionValue("getText(...)", text);
                    if (text.length() > 0) {
                        inputText.append((CharSequence)" ");
                    }
                    inputText.append((CharSequence)dictatedText);
                    // The context is looked up again; the stored text is cleared only if the
                    // application is still reachable, so the same words are not appended on the
                    // next run.
                    final Context currentContext = mainFragment.getContext();
                    TtsApplication applicationToClear = ttsApplication;
                    if (currentContext != null) {
                        final Context currentApplicationContext = currentContext.getApplicationContext();
                        applicationToClear = ttsApplication;
                        if (currentApplicationContext instanceof TtsApplication) {
                            applicationToClear = (TtsApplication)currentApplicationContext;
                        }
                    }
                    if (applicationToClear != null) {
                        applicationToClear.dictatedText = "";
                    }
                }
                return;
            }
            case 16: {
                // Shows raw audio in the waveform only while screen references exist and the
                // fragment reports ready; otherwise the bytes are dropped.
                final SpeechChunker speechChunker = (SpeechChunker) this.target;
                final byte[] rawBytes = (byte[])this.payload;
                KotlinIntrinsics.checkNotNullParameter("this$0", speechChunker);
                final MainScreenRefs refs = speechChunker.screenRefs;
                if (refs != null && refs.fragment.isReady()) {
                    refs.binding.waveform.setRawAudioBytes(rawBytes);
                }
                return;
            }
            case 15: {
                final BaseVisualizer waveformView = (BaseVisualizer) this.target;
                // Replaces the bytes to draw, then invalidate() asks for a redraw, which reads
                // them.
                waveformView.bytes = (byte[])this.payload;
                waveformView.invalidate();
                return;
            }
            case 14: {
                // Hands the list to the controller unchanged.
                final Controller controller = (Controller) this.target;
                final List list = (List)this.payload;
                final Date date = FeatureFlagConfig.referenceDate;
                controller.pushList(list);
                return;
            }
            case 13: {
                // Hands the text to the controller unchanged.
                final Controller controller2 = (Controller) this.target;
                final String text = (String)this.payload;
                final Date date = FeatureFlagConfig.referenceDate;
                controller2.pushText(text);
                return;
            }
            case 11: {
                // If the worker's state already holds a StoppedMarker, the future is cancelled
                // with interruption; otherwise it follows the delegate's asynchronous foreground
                // info.
                final ForegroundWorker foregroundWorker = (ForegroundWorker) this.target;
                final ResultFuture settableFuture = (ResultFuture)this.payload;
                final Object result = foregroundWorker.state.result;
                if (!(result instanceof StoppedMarker)) {
                    settableFuture.setFuture(foregroundWorker.delegate.getForegroundInfoAsync());
                    return;
                }
                settableFuture.cancel(true);
                return;
            }
            case 10: {
                // Passes the notifier's current event to each listener in list order; if one
                // listener throws, those after it are not called.
                final List list2 = (List) this.target;
                final Notifier notifier = (Notifier)this.payload;
                KotlinIntrinsics.checkNotNullParameter("$listenersList", list2);
                KotlinIntrinsics.checkNotNullParameter("this$0", notifier);
                final Iterator iterator = list2.iterator();
                while (iterator.hasNext()) {
                    ((Listener) iterator.next()).onEvent(notifier.event);
                }
                return;
            }
            case 9: {
                // Forwards the token to the handler's dispatcher with the fixed argument 3.
                final TokenHandler tokenHandler = (TokenHandler) this.target;
                final Token token = (Token)this.payload;
                KotlinIntrinsics.checkNotNullParameter("this$0", tokenHandler);
                KotlinIntrinsics.checkNotNullParameter("$token", token);
                final TokenDispatcher tokenDispatcher = (TokenDispatcher)tokenHandler.dispatcher;
                tokenDispatcher.sendNotification(token, 3);
                return;
            }
            case 8: {
                // Cancels the future, with interruption, only when the task state shows a
                // StoppedMarker; in every other case it does nothing.
                final TaskHolder taskHolder = (TaskHolder) this.target;
                final Future listenableFutureResult = (ListenableFutureResult)this.payload;
                if (taskHolder.state.result instanceof StoppedMarker) {
                    listenableFutureResult.cancel(true);
                    return;
                }
                return;
            }
            case 7: {
                final Runnable runnable2 = (Runnable)this.payload;
                final TaskRunner taskRunner = (TaskRunner) this.target;
                KotlinIntrinsics.checkNotNullParameter("$command", runnable2);
                KotlinIntrinsics.checkNotNullParameter("this$0", taskRunner);
                // finishTask sits in finally so the runner is told the task ended even when the
                // command throws; the exception still leaves run().
                try {
                    runnable2.run();
                }
                finally {
                    taskRunner.finishTask();
                }
                return;
            }
            case 6: {
                this.notifyTableChanges();
                return;
            }
            case 5: {
                // Schedules profile installation on the main looper after a randomized delay.
                final ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                final Context context3 = (Context)this.payload;
                profileInstallerInitializer.getClass();
                // From API 28, an asynchronous handler is used, so its messages are not held back
                // by synchronization barriers; older versions use a plain main-thread handler.
                final Handler handler = Build.VERSION.SDK_INT >= 28
                        ? AsyncHandlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999, and the delay falls
                // between 5000 and 5999 ms; for example, a draw of 420 gives 5420 ms.
                final int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context3, 1), nextInt + 5000);
                return;
            }
            case 4: {
                // Penalty-death path: the violation is logged at error level with the fragment
                // name and then rethrown on whichever thread runs this.
                final String fragmentName = (String) this.target;
                final FragmentException violation = (FragmentException)this.payload;
                final EmptyRegistry registry = StrictModePolicy.defaultRegistry;
                KotlinIntrinsics.checkNotNullParameter("$violation", violation);
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, (Throwable)violation);
                throw violation;
            }
            case 2: {
                final TransitionState transitionInfo = (TransitionState) this.target;
                final FragmentOperation fragmentOperation = (FragmentOperation)this.payload;
                KotlinIntrinsics.checkNotNullParameter("$transitionInfo", transitionInfo);
                KotlinIntrinsics.checkNotNullParameter("$operation", fragmentOperation);
                // Completion is marked before the verbose log, so whether logging is enabled does
                // not affect it.
                transitionInfo.markComplete();
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + fragmentOperation + " has completed");
                    return;
                }
                return;
            }
            case 1: {
                ((TypefaceApplier) this.target).applyTypeface((Typeface) this.payload);
                return;
            }
            case 0: {
                // Same pattern as kind 7: run the command, then always call finishTask.
                final Runnable runnable3 = (Runnable)this.payload;
                final TaskRunner taskRunner2 = (TaskRunner) this.target;
                taskRunner2.getClass();
                try {
                    runnable3.run();
                }
                finally {
                    taskRunner2.finishTask();
                }
                return;
            }
        }
    }
}
