/*
 * Deferred action whose kind picks one of three jobs for four untyped slots. Kind 0 forwards an
 * error triple to a MethodChannel.Result callback. Kind 1 builds the object traced and logged as
 * CameraFactoryAdapter, and any other kind creates the one traced as CameraPipe. Both camera paths
 * run inside a trace section and, when Logger.isDebugEnabled reports the CXCP tag, log the elapsed
 * time in milliseconds. Each kind casts the first through fourth slots to different types, so slot
 * order must match the kind, or a ClassCastException is thrown when the task runs.
 */
package app.valtaza.callbacks;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.camera2.pipe.DurationNs;
import androidx.camera.camera2.pipe.integration.adapter.CameraFactoryAdapter;
import androidx.camera.camera2.pipe.integration.impl.CameraInteropStateCallbackRepository;
import androidx.camera.core.Logger;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.impl.utils.ContextUtil;

import camerax.pipe.CameraBindings;
import camerax.pipe.CameraComponentHolder;
import camerax.pipe.CameraExecutorWrapper;
import camerax.pipe.CameraPipeFactory;

import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class TownDeferredTask implements kotlin.jvm.functions.Function0<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public TownDeferredTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // PurchaseReturnCallback uses this kind for errors: first is the callback, then come
            // code, message and details.
            case 0:
                ((MethodChannel.Result) this.first)
                        .error(
                                (String) this.second, (String) this.third, this.fourth);
                return kotlin.Unit.INSTANCE;
            case 1:
                Context context = (Context) this.first;
                CameraThreadConfig executorHolder = (CameraThreadConfig) this.second;
                CameraComponentHolder booleanSaveAction = (CameraComponentHolder) this.third;
                kotlin.Pair<?, ?> pair = (kotlin.Pair<?, ?>) this.fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long startNanos = SystemClock.elapsedRealtimeNanos();
                // The pipe comes from getValue on the kotlin.Lazy held in field lazyCameraPipe of the
                // holder, and the coordinator and bindings come from its fields of those names.
                CameraPipe cameraPipe = (CameraPipe) ((kotlin.Lazy<?>) booleanSaveAction.lazyCameraPipe).getValue();
                CameraCoordinator coordinator = (CameraCoordinator) booleanSaveAction.coordinator;
                CameraBindings bindings = (CameraBindings) booleanSaveAction.bindings;
                tuples.SixParts cameraFactoryBuilder = new tuples.SixParts();
                cameraFactoryBuilder.a = context;
                cameraFactoryBuilder.b = executorHolder;
                cameraFactoryBuilder.c = cameraPipe;
                cameraFactoryBuilder.d = pair;
                cameraFactoryBuilder.e = coordinator;
                cameraFactoryBuilder.f = bindings;
                // All six builder fields are filled before this constructor reads the builder.
                CameraFactoryAdapter cameraFactory = new CameraFactoryAdapter(cameraFactoryBuilder);
                // The elapsed time is read inside the log call, so it covers the build plus the
                // tag check. Example: 2,345,000 ns divided by 1.0E6 gives 2.345, printed as "2.345
                // ms". The null locale means no localization, so the decimal point is not
                // localized.
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d(
                            "CXCP",
                            "Created CameraFactoryAdapter in "
                                    .concat(
                                            String.format(
                                                    null,
                                                    "%.3f ms",
                                                    Arrays.copyOf(
                                                            new Object[] {
                                                                Double.valueOf(
                                                                        (SystemClock
                                                                                .elapsedRealtimeNanos()
                                                                        - startNanos)
                                                                                / 1.0E6)
                                                            },
                                                            1))));
                }
                Trace.endSection();
                return cameraFactory;
            default:
                CameraInteropStateCallbackRepository cameraConfigHolder =
                        (CameraInteropStateCallbackRepository) this.first;
                Context cameraContext = (Context) this.second;
                CameraThreadConfig executorContainer =
                        (CameraThreadConfig) this.third;
                DurationNs interopConfig = (DurationNs) this.fourth;
                CameraPipe createdPipe;
                // The finally block closes the trace section on the return and also when creating
                // the pipe throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long pipeStartNanos = SystemClock.elapsedRealtimeNanos();
                    Context persistentContext =
                            ContextUtil.getPersistentApplicationContext(cameraContext);
                    Executor executor = executorContainer.cameraExecutor;
                    // The holder's executor is wrapped in CameraExecutorWrapper, then passed to
                    // ThreadConfig with 119 as its second argument.
                    CameraExecutorWrapper executorAdapter =
                            new CameraExecutorWrapper(executor);
                    CameraPipe.ThreadConfig cameraLaunch =
                            new CameraPipe.ThreadConfig(executorAdapter, 119);
                    // Field stateCallbacks of the config holder is a pair whose first and second halves
                    // supply the factories and the bridge for the CameraInteropConfig.
                    kotlin.Pair<?, ?> callbacksPair = cameraConfigHolder.stateCallbacks;
                    CameraInteropStateCallbackRepository.CameraInteropDeviceStateCallback cameraFactories =
                            (CameraInteropStateCallbackRepository.CameraInteropDeviceStateCallback) callbacksPair.getFirst();
                    kotlin.Pair<?, ?> cameraBridge = (kotlin.Pair<?, ?>) callbacksPair.getSecond();
                    CameraPipe.CameraInteropConfig cameraConfig =
                            new CameraPipe.CameraInteropConfig(cameraFactories, cameraBridge, interopConfig);
                    // The pipe is built from the context ContextUtil.getPersistentApplicationContext
                    // returns, the ThreadConfig and the CameraInteropConfig, all wrapped in one
                    // CameraPipe.Config.
                    createdPipe =
                            CameraPipeFactory.create(
                                    new CameraPipe.Config(
                                            persistentContext,
                                            cameraLaunch,
                                            cameraConfig));
                    // Same timing log as kind 1, measured from pipeStartNanos around the pipe
                    // creation.
                    if (Logger.isDebugEnabled("CXCP")) {
                        Log.d(
                                "CXCP",
                                "Created CameraPipe in "
                                        .concat(
                                                String.format(
                                                        null,
                                                        "%.3f ms",
                                                        Arrays.copyOf(
                                                                new Object[] {
                                                                    Double.valueOf(
                                                                            (SystemClock
                                                                                    .elapsedRealtimeNanos()
                                                                            - pipeStartNanos)
                                                                                    / 1.0E6)
                                                                },
                                                                1))));
                    }
                    return createdPipe;
                } finally {
                    Trace.endSection();
                }
        }
    }
}
