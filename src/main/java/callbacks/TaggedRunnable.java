/*
 * Combines a numeric kind with two untyped objects in one Runnable. Its run() switches on the
 * kind, casts both objects to the types that branch needs and does one small job: delivering a
 * future's outcome, dispatching task or font listeners, reporting billing failures and timeouts,
 * cancelling an overdue future, draining a reference queue, releasing a reference-counted
 * resource, finishing a connection request or summarising metric samples. Callers must pass the
 * objects in the order the branch casts them, or run() fails with ClassCastException. Any kind
 * above 17, such as the 18 set by the collector constructor, runs the metrics summary in the
 * default branch.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import tasks.ResultHolder;
import tasks.TaskListenerHolder;
import reporting.MetricTask;
import handlers.ResultSender;
import retry.ErrorCategory;
import retry.ErrorCodes;
import retry.RetryRequest;
import retry.RetryState;
import billing.BillingClientImpl;
import billing.BillingResponses;
import billing.BillingResult;
import listeners.ResponseListener;
import results.PendingResults;
import fonts.FontListenerHolder;
import async.TaskSource;
import responses.ResponseSink;
import responses.ResponseWrapper;
import futures.FutureHelper;
import futures.TaskFuture;
import providers.ResultFuture;
import typeface.FontListener;
import common.BackgroundExecutor;
import common.RefCountedHolder;
import common.WeakKey;
import events.MetricWrapper;
import collect.ListView;
import app.bridge.AuthRequest;
import app.bridge.ConnectionRequest;
import app.bridge.MultiRoleHandler;
import entries.MultiRoleEntry;
import app.playservices.common.ConnectionResult;
import camerax.setup.ErrorMessages;
import camerax.setup.FutureUtils;
import builders.StatsBuilder;
import resources.RefCountedResource;
import resources.ResourceHolder;
import client.BaseClient;
import api.ApiConnection;
import api.ClientKey;
import api.ClientManager;
import auth.AccountInfo;
import errors.InternalException;
import quicklogin.BillingReporter;
import completion.CompletionHandler;
import completion.ResultExtractor;
import lifecycle.ActivityLifecycleListener;
import cache.SharedCache;
import cache.SharedCacheHolder;
import metrics.MetricType;
import metrics.Percentiles;
import metrics.ProtoBuilder;
import metrics.ProtoWrapper;
import metrics.RandomAccessView;
import metrics.SampleBucket;
import metrics.SampleCollection;
import metrics.StatisticsCollector;
import metrics.ThicknessType;
import metrics.ValueList;
import metrics.ExceptionMapper;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.lang.ref.ReferenceQueue;

import org.json.JSONObject;

/**
 * All three fields are final, so an instance performs the same job each time it runs.
 */
public final class TaggedRunnable implements Runnable {
    /** Selects which task {@link #run()} performs. */
    public final int kind;
    /**
     * Cast by run() to the first type the chosen branch needs, for example a Future for kind 0 or
     * a Task for kinds 2 and 3.
     */
    public final Object first;
    /**
     * Usually the listener, callback or state object that receives the branch's outcome.
     */
    public final Object second;

    /**
     * Keeps the objects in the order given; the kind alone decides how run() interprets them.
     */
    public TaggedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14 uses this. It drops one reference from the holder in first. When the count reaches
     * zero, it marks the resource released, closes its cleaner under the resource's lock and
     * clears the ready flag. A count below zero throws IllegalStateException before any cache is
     * cleared or any result is set. The shared caches are cleared, and the holder in second gets a
     * null result whether or not the count reached zero.
     */
    private final void release() {
        RefCountedHolder refCountedHolder = (RefCountedHolder) this.first;
        final ResultHolder resultHolder = (ResultHolder) this.second;
        int decrementAndGet = refCountedHolder.count.decrementAndGet();
        if (decrementAndGet < 0) {
            throw new IllegalStateException();
        }
        if (decrementAndGet == 0) {
            // The same object is cast again, so the holder passed in must also be a
            // RefCountedResource.
            final RefCountedResource refCountedResource = (RefCountedResource) refCountedHolder;
            synchronized (refCountedResource) {
                // The flag is set through the class name, so it is shared by all
                // RefCountedResource instances rather than held by this one.
                RefCountedResource.released = true;
                refCountedResource.cleaner.close();
            }
            refCountedHolder.ready.set(false);
        }
        SharedCache.entries.clear();
        SharedCacheHolder.entries.clear();
        // The null result is set only after both caches are cleared.
        resultHolder.callback.setResult(null);
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object futureValue;
        // Each case casts first and second for its own use and then returns.
        switch (this.kind) {
            case 0:
                Future result = (Future) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                try {
                    // Blocks until the future finishes. An ExecutionException is unwrapped, so the
                    // callback gets the task's own cause. Any other throwable goes to onFailure
                    // unchanged.
                    futureValue = FutureUtils.awaitResult(result);
                } catch (ExecutionException e) {
                    resultCallback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    resultCallback.onFailure(th);
                    return;
                }
                // onSuccess is called outside the try, so an exception it throws is not turned
                // into an onFailure call.
                resultCallback.onSuccess(futureValue);
                return;
            case 1:
                FontListenerHolder fontHolder = (FontListenerHolder) this.first;
                Typeface typeface = (Typeface) this.second;
                FontListener listener = (FontListener) fontHolder.listener;
                // With no listener set, the typeface is not delivered and nothing else happens.
                if (listener != null) {
                    listener.onFontLoaded(typeface);
                    return;
                }
                return;
            case 2:
                Task task = (Task) this.first;
                TaskListenerHolder completeHolder = (TaskListenerHolder) this.second;
                // The listener runs while the holder's lock is held, so it is serialised with
                // other code that synchronises on that lock.
                synchronized (completeHolder.lock) {
                    ((OnCompleteListener) completeHolder.listener).onComplete(task);
                }
                return;
            case 3:
                Task task2 = (Task) this.first;
                TaskListenerHolder successHolder = (TaskListenerHolder) this.second;
                // Passes task2.b() to the success listener under the holder's lock, as kind 2 does
                // for completion.
                synchronized (successHolder.lock) {
                    ((OnSuccessListener) successHolder.listener).onSuccess(task2.getResult());
                }
                return;
            case 4:
                RetryRequest retryRequest = (RetryRequest) this.first;
                RetryState state = (RetryState) this.second;
                // If the state is already marked as sent, this returns without reporting.
                // Otherwise it marks the state, under the same lock, before reporting, so a
                // later or concurrent run with the same state skips the report.
                boolean alreadySent;
                synchronized (state) {
                    alreadySent = state.sent;
                    state.sent = true;
                }
                if (alreadySent) {
                    return;
                }
                BillingReporter.start(retryRequest.context);
                // Passes the request's context, detail and message together with fixed numeric
                // arguments and the service-category error code.
                BillingReporter.report(retryRequest.context, 80800, ErrorCodes.lookup(ErrorCategory.SERVICE), retryRequest.detail, 2500L, "", retryRequest.message);
                return;
            case 5:
                BillingClientImpl billingClient = (BillingClientImpl) this.first;
                BillingResult billingResult = (BillingResult) this.second;
                // The billing result goes to the broadcast manager's listener only when one is
                // set; otherwise the missing listener is logged.
                if ((FontListenerHolder) billingClient.broadcastManager.listener != null) {
                    ((FontListenerHolder) billingClient.broadcastManager.listener).notifyResult(billingResult, null);
                    return;
                } else {
                    com.google.android.gms.internal.play_billing.w_2.h("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            // Sends the shared failed result to the listener through sendFailure with code 24, the
            // same code that kinds 8 and 9 use.
            case 6:
                ((BillingClientImpl) this.first).sendFailure((ResponseListener) this.second, BillingResponses.FAILED_RESULT, 24, null);
                return;
            case 7:
                Future future = (Future) this.first;
                // Serves as a timeout check. A future that has already finished or been cancelled
                // is left alone. Otherwise it is cancelled with interruption, the delay is logged,
                // and the optional runnable in second runs afterward.
                boolean isDone = future.isDone();
                boolean isCancelled = future.isCancelled();
                if (isDone || isCancelled) {
                    return;
                }
                Runnable runnable = (Runnable) this.second;
                future.cancel(true);
                com.google.android.gms.internal.play_billing.w_2.h("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 8:
                BillingClientImpl failingClient = (BillingClientImpl) this.first;
                ResultSender responseHandler = (ResultSender) this.second;
                BillingResult result2 = BillingResponses.FAILED_RESULT;
                // Logs the failure with codes 24 and 7. It then replies with the failed result and
                // a wrapper built from 10 and the same empty result in both slots.
                failingClient.logStatus(24, 7, result2);
                Object emptyValue = ResponseWrapper.EMPTY_VALUE;
                r_2 listBase = com.google.android.gms.internal.play_billing.t_2.b;
                com.google.android.gms.internal.play_billing.x_2 emptyResult = com.google.android.gms.internal.play_billing.x_2.e;
                responseHandler.reply(result2, new ResponseWrapper(10, emptyResult, emptyResult));
                return;
            // Works like kind 6, but notifies through sendCancel.
            case 9:
                ((BillingClientImpl) this.first).sendCancel((ResponseListener) this.second, BillingResponses.FAILED_RESULT, 24, null);
                return;
            case 10:
                PendingResults pendingResults = (PendingResults) this.first;
                ResultFuture result3 = (ResultFuture) this.second;
                // All of this runs under the collection's lock. While results is still null, the
                // future is queued for later. Once results exists, the future's value is read with
                // get() and appended directly.
                synchronized (pendingResults) {
                    if (pendingResults.results == null) {
                        pendingResults.queued.add(result3);
                        return;
                    }
                    pendingResults.results.add(result3.get());
                    return;
                }
            case 11:
                // Builds a JSON description from a fixed code and message. It reads them back with
                // the same fixed values as defaults, so the sink gets that code even if describe
                // leaves a field out.
                JSONObject result4 = ErrorMessages.describe("200023", "登录超时");
                ((ResponseSink) this.second).deliver(result4.optString("resultCode", "200023"), result4.optString("desc", "登录超时"), (AuthRequest) this.first, result4);
                return;
            case 12:
                SourceFuture sourceFuture = (SourceFuture) this.first;
                TaskFuture taskFuture = (TaskFuture) this.second;
                try {
                    // Waits for the source future. A value completes the handler. Cancellation
                    // cancels the task future without interrupting it. An execution failure passes
                    // its cause to completeExceptionally. A null handler skips notification. The
                    // finally block clears pending on every path, including when an exception
                    // escapes.
                    Object awaitValue = FutureHelper.awaitValue(sourceFuture);
                    CompletionHandler completionHandler = taskFuture.handler;
                    if (completionHandler != null) {
                        completionHandler.complete(awaitValue);
                    }
                    return;
                } catch (CancellationException unused) {
                    taskFuture.cancel(false);
                    return;
                } catch (ExecutionException e2) {
                    Throwable cause = e2.getCause();
                    CompletionHandler completionHandler = taskFuture.handler;
                    if (completionHandler != null) {
                        completionHandler.completeExceptionally(cause);
                    }
                    return;
                } finally {
                    taskFuture.pending = null;
                }
            case 13:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.first;
                Set registrations = (Set) this.second;
                // Keeps looping while the set is non-empty, blocking on the queue for each
                // enqueued key. A key is cleared only when its own registry still contained it and
                // the removal succeeded. Interruption is swallowed, and the loop checks the set
                // again.
                while (!registrations.isEmpty()) {
                    try {
                        WeakKey reference = (WeakKey) referenceQueue.remove();
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                        }
                    } catch (InterruptedException unused2) {
                    }
                }
                return;
            case 14:
                // release() reads first and second itself.
                release();
                return;
            case 15:
                ConnectionResult connectionResult = (ConnectionResult) this.first;
                ConnectionRequest connectionRequest = (ConnectionRequest) this.second;
                BaseClient client = (BaseClient) connectionRequest.client;
                // Looks up the connection registered under the request's key. If none is
                // registered, the result is ignored.
                ApiConnection apiConnection = (ApiConnection) ((ClientManager) connectionRequest.manager).clients.get((ClientKey) connectionRequest.key);
                if (apiConnection == null) {
                    return;
                }
                // Only error code 0 counts as success. Any other result is passed unchanged to the
                // connection's notifyError.
                if (connectionResult.errorCode == 0) {
                    connectionRequest.connected = true;
                    // On success, the request is marked connected. A client that is already
                    // connected is reconnected with the request's account and scopes, but only
                    // when account info exists. Any other client connects with no account and its
                    // own scopes.
                    if (client.isConnected()) {
                        if (connectionRequest.connected) {
                            AccountInfo accountInfo = (AccountInfo) connectionRequest.accountInfo;
                            if (accountInfo != null) {
                                client.connect(accountInfo, (Set) connectionRequest.scopes);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    try {
                        client.connect(null, client.getScopes());
                        return;
                    } catch (SecurityException e3) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e3);
                        client.disconnect("Failed to get service from broker.");
                        apiConnection.notifyError(new ConnectionResult(10), null);
                        return;
                    }
                }
                apiConnection.notifyError(connectionResult, null);
                return;
            case 16:
                Future pendingFuture = (SourceFuture) this.first;
                TaskSource taskSource = (TaskSource) this.second;
                // A cancelled source cancels the task source. Otherwise the extracted value
                // resumes it. If extraction fails, the failure's cause is mapped by
                // ExceptionMapper and resumed instead.
                if (pendingFuture.isCancelled()) {
                    taskSource.cancel(null);
                    return;
                }
                try {
                    taskSource.resume(ResultExtractor.extract(pendingFuture));
                    return;
                } catch (ExecutionException e) {
                    Throwable cause2 = e.getCause();
                    if (cause2 != null) {
                        taskSource.resume(ExceptionMapper.map(cause2));
                        return;
                    }
                    // An ExecutionException without a cause ends with an InternalException thrown
                    // out of run() rather than a resume.
                    InternalException exception = new InternalException();
                    kotlinsupport.StackTraceSanitizer.sanitizeStackTrace(exception, kotlin.jvm.internal.Intrinsics.class.getName());
                    throw exception;
                }
            // Removes the lifecycle listener in second from the application in first.
            case 17:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((ActivityLifecycleListener) this.second);
                return;
            default:
                // Summarises the samples collected for on-device text detection. For each bucket
                // key, it sorts a copy of that key's values and computes the mean and the 0, 25,
                // 50, 75 and 100 percentiles. These are wrapped with the sample count and the
                // resource's thick or thin type, and a MetricTask is submitted. The metric type's
                // entry is then removed, so a later run with the same collector finds nothing to
                // report.
                StatisticsCollector statisticsCollector = (StatisticsCollector) this.first;
                MetricType metricType = MetricType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
                ResourceHolder holder = (ResourceHolder) this.second;
                SampleCollection sampleCollection = (SampleCollection) statisticsCollector.metrics.get(metricType);
                if (sampleCollection != null) {
                    ValueList valueList = sampleCollection.distinctKeys;
                    // The distinct-key view is built once and then cached on the collection for
                    // later runs.
                    if (valueList == null) {
                        valueList = new ValueList(sampleCollection, sampleCollection.keyMap);
                        sampleCollection.distinctKeys = valueList;
                    }
                    Iterator it = valueList.iterator();
                    while (it.hasNext()) {
                        Object key = it.next();
                        Object bucketValues = sampleCollection.keyMap.get(key);
                        // A key with no stored list falls back to a new empty list.
                        if (bucketValues == null) {
                            bucketValues = new ArrayList(3);
                        }
                        List list = (List) bucketValues;
                        // Lists that support RandomAccess get the RandomAccessView wrapper. Either
                        // view is copied into values, so sorting leaves the stored list unchanged.
                        ListView view = list instanceof RandomAccess ? new RandomAccessView(sampleCollection, key, list, null) : new ListView(sampleCollection, key, list, null);
                        ArrayList values = new ArrayList<>(view);
                        Collections.sort(values);
                        StatsBuilder statsBuilder = new StatsBuilder();
                        Iterator it2 = values.iterator();
                        // Sums as a long, and the mean uses integer division. Example: values 10,
                        // 20 and 61 give a sum of 91 and a mean of 30.
                        long value = 0;
                        while (it2.hasNext()) {
                            value += (Long) it2.next();
                        }
                        // The masks keep the reported values non-negative.
                        statsBuilder.value = (value / values.size()) & 0x7fffffffffffffffL;
                        statsBuilder.max = StatisticsCollector.percentile(values, 100.0d) & 0x7fffffffffffffffL;
                        // The 75th percentile is stored in the field named data, and the 100th in
                        // max.
                        statsBuilder.data = StatisticsCollector.percentile(values, 75.0d) & 0x7fffffffffffffffL;
                        statsBuilder.p50 = StatisticsCollector.percentile(values, 50.0d) & 0x7fffffffffffffffL;
                        statsBuilder.p25 = StatisticsCollector.percentile(values, 25.0d) & 0x7fffffffffffffffL;
                        statsBuilder.min = 0x7fffffffffffffffL & StatisticsCollector.percentile(values, 0.0d);
                        Percentiles percentiles = new Percentiles(statsBuilder);
                        int size = values.size();
                        RefCountedResource resource = (RefCountedResource) holder.resource;
                        SampleBucket bucket = (SampleBucket) key;
                        StatsBuilder event = new StatsBuilder();
                        // The event type depends only on whether the holder's resource reports
                        // itself as thick.
                        event.value = resource.thickness.isThick() ? ThicknessType.TYPE_THICK : ThicknessType.TYPE_THIN;
                        ProtoBuilder descriptor = new ProtoBuilder();
                        // The sample count comes from the sorted copy, so it is the number of
                        // values for this key.
                        descriptor.count = size & 0x7fffffff;
                        descriptor.sample = bucket;
                        descriptor.percentiles = percentiles;
                        event.data = new ProtoWrapper(descriptor);
                        MetricWrapper wrapper = new MetricWrapper(event, 0);
                        String name = statisticsCollector.name();
                        // Each key's report becomes its own MetricTask on the shared background
                        // executor, so publishing happens off this thread.
                        BackgroundExecutor.INSTANCE.execute(new MetricTask(statisticsCollector, wrapper, metricType, name));
                    }
                    // The entry is removed only after every key has been submitted.
                    statisticsCollector.metrics.remove(metricType);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        if (this.kind != 0) {
            return super.toString();
        }
        MultiRoleHandler builder = new MultiRoleHandler(TaggedRunnable.class.getSimpleName(), 3);
        ResultCallback callback = (ResultCallback) this.second;
        MultiRoleEntry responseWrapper = new MultiRoleEntry(8, false);
        ((MultiRoleEntry) builder.third).extra = responseWrapper;
        builder.third = responseWrapper;
        responseWrapper.value = callback;
        return builder.toString();
    }

    /** Like the three-argument constructor, but stores the two objects in reverse order. */
    public TaggedRunnable(int kind, Object second, Object first, boolean reversed) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Creates a kind 18 task, which run() handles in its default branch as the text-detection
     * metrics summary.
     */
    public TaggedRunnable(StatisticsCollector statisticsCollector, ResourceHolder resourceHolder) {
        this.kind = 18;
        MetricType metricType = MetricType.UNKNOWN_EVENT;
        this.first = statisticsCollector;
        this.second = resourceHolder;
    }
}
