/*
 * Deferred action whose kind picks one of three jobs for four untyped slots. Kind 0 forwards an
 * error triple to an X4.o_2 callback. Kind 1 builds the object traced and logged as
 * CameraFactoryAdapter, and any other kind creates the one traced as CameraPipe. Both camera paths
 * run inside a trace section and, when Logger.isDebugEnabled reports the CXCP tag, log the elapsed
 * time in milliseconds. Each kind casts the first through fourth slots to different types, so slot order
 * must match the kind, or a ClassCastException is thrown when the task runs.
 */
package app.valtaza.callbacks;

import A.A_2;
import A.v_2;
import A.w_2;
import A.y_2;

import H.C_2;

import Z0.z_2;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.ContextUtil;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class TownDeferredTask implements C5.a_2 {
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
                ((X4.o_2) this.first)
                        .b(
                                (String) this.second, (String) this.third, this.fourth);
                return o5.l_2.a;
            case 1:
                Context context = (Context) this.first;
                N.g_2 executorHolder = (N.g_2) this.second;
                z_2 booleanSaveAction = (z_2) this.third;
                p1.m_2 pair = (p1.m_2) this.fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long startNanos = SystemClock.elapsedRealtimeNanos();
                // The pipe comes from getValue on the o5.i held in field a of the z_2, and the
                // coordinator and bindings come from its fields e and d.
                A.z_2 cameraPipe = (A.z_2) ((o5.i) booleanSaveAction.a).getValue();
                s.e_2 coordinator = (s.e_2) booleanSaveAction.e;
                C_2 bindings = (C_2) booleanSaveAction.d;
                d6.b_2 cameraFactoryBuilder = new d6.b_2();
                cameraFactoryBuilder.a = context;
                cameraFactoryBuilder.b = executorHolder;
                cameraFactoryBuilder.c = cameraPipe;
                cameraFactoryBuilder.d = pair;
                cameraFactoryBuilder.e = coordinator;
                cameraFactoryBuilder.f = bindings;
                // All six builder fields are filled before this constructor reads the builder.
                w.a_2 cameraFactory = new w.a_2(cameraFactoryBuilder);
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
                s.f_2 cameraConfigHolder =
                        (s.f_2) this.first;
                Context context2 = (Context) this.second;
                N.g_2 executorContainer =
                        (N.g_2) this.third;
                D.f_2 interopConfig = (D.f_2) this.fourth;
                A.z_2 cameraPipeCreate;
                // The finally block closes the trace section on the return and also when creating
                // the pipe throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long startNanos2 = SystemClock.elapsedRealtimeNanos();
                    Context contextPersistentApplicationContext =
                            ContextUtil.getPersistentApplicationContext(context2);
                    Executor executor = executorContainer.a;
                    // The holder's executor is wrapped in R.h_2, then passed to y_2 with 119 as
                    // its second argument.
                    R.h_2 executorAdapter =
                            new R.h_2(executor);
                    y_2 cameraLaunch =
                            new y_2(executorAdapter, 119);
                    // Field a of the config holder is a pair whose a and b halves supply the
                    // factories and the bridge for the v_2 config.
                    p1.m_2 callbacksPair = cameraConfigHolder.a;
                    x.k_2 cameraFactories = (x.k_2) callbacksPair.a;
                    p1.m_2 cameraBridge = (p1.m_2) callbacksPair.b;
                    v_2 cameraConfig =
                            new v_2(cameraFactories, cameraBridge, interopConfig);
                    // The pipe is built from the context ContextUtil.getPersistentApplicationContext
                    // returns, the y_2 object and the v_2 config, all wrapped in one w_2.
                    cameraPipeCreate =
                            A_2.a(
                                    new w_2(
                                            contextPersistentApplicationContext,
                                            cameraLaunch,
                                            cameraConfig));
                    // Same timing log as kind 1, measured from startNanos2 around the pipe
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
                                                                            - startNanos2)
                                                                                    / 1.0E6)
                                                                },
                                                                1))));
                    }
                    return cameraPipeCreate;
                } finally {
                    Trace.endSection();
                }
        }
    }
}
