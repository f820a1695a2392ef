/*
 * Robolectric tests of bundled library pieces: camera channel calls through the engine,
 * play-services error handling and certificate comparison, listener registration on a dispatched
 * callback, audio and device info channels, key event routing, tagged runnables, codec
 * registration and result forwarding. Camera calls go through send, which posts a message to the
 * engine, drains the main looper and unwraps one-element replies. Tests that use the engine or
 * StartDriver.main call StartDriver.start first. Some tests replace FlutterEngine.dartSide to
 * capture what is sent to Dart; it is a static field, so its value outlives the test that sets it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.util.Size;
import android.view.KeyEvent;
import androidx.camera.video.Quality;
import app.bridge.MultiRoleHandler;
import app.playservices.common.ApiAvailability;
import app.playservices.common.ErrorDialogFragment;
import app.playservices.common.GoogleCertificateImpl;
import app.playservices.common.PlayServicesHelper;
import app.playservices.common.ResolutionHandler;
import app.shim.IdentityWeakReference;
import app.shim.ResultBox;
import app.shim.ResultForwarder;
import app.velrinix.bridge.MultiCallback;
import billing.BillingClientImpl;
import callbacks.TaggedRunnable;
import camerax.setup.HandlerStub;
import camerax.setup.MessageCodecRegistry;
import camerax.setup.PreviewSetup;
import camerax.setup.QualitySelectorSetup;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import encoding.MessageHandler;
import futures.Token;
import input.HostView;
import internal.CertificateData;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import listeners.ResponseListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import session.Registry;
import start.StartDriver;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Every camera channel name is this prefix followed by the API and method names.
     */
    static final String CAMERA = "dev.flutter.pigeon.camera_android_camerax.";

    static Object send(String channel, Object... args) {
        // out collects each reply the engine delivers for this message.
        List<Object> out = new ArrayList<>();
        // A null args array sends a null message rather than an empty list, so callers pass
        // (Object[]) null for calls that take no arguments.
        StartDriver.main.engine.fromDart(CAMERA + channel, args == null ? null : Arrays.asList(args), out::add);
        // Replies are posted to the main looper, so it is idled before out is read; an undelivered
        // reply would make out.get(0) throw.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A one-element reply list is unwrapped to its value; any other size, such as a
        // three-element reply, is returned as the list itself.
        return ((List<?>) out.get(0)).size() == 1 ? ((List<?>) out.get(0)).get(0) : out.get(0);
    }

    @Test
    public void cameraProviderAndPreviewBindAndUnbind() throws Exception {
        StartDriver.start();
        // The returned value stands for the provider and is passed back in every later provider
        // call.
        Object provider = send("ProcessCameraProvider.getInstance", (Object[]) null);
        // The test environment offers exactly two cameras.
        assertEquals(2, ((List<?>) send("ProcessCameraProvider.getAvailableCameraInfos", provider)).size());
        // 7L is the number chosen for the new preview; later calls refer to it by this value.
        send("Preview.pigeon_defaultConstructor", 7L, null, null);
        assertTrue(send("Preview.setSurfaceProvider", 7L, null) instanceof Long);
        // The preview is bound by passing its number inside a list.
        assertNotNull(send("ProcessCameraProvider.bindToLifecycle", provider, null, List.of(7L)));
        assertEquals(true, send("ProcessCameraProvider.isBound", provider, 7L));
        send("ProcessCameraProvider.unbindAll", provider);
        // unbindAll leaves the preview no longer bound.
        assertEquals(false, send("ProcessCameraProvider.isBound", provider, 7L));
        // isBound on a number never created, 999, replies with a three-element list instead of a
        // boolean.
        assertEquals(3, ((List<?>) send("ProcessCameraProvider.isBound", provider, 999L)).size());
    }

    @Test
    public void qualitySelectorGivesTheCamerasResolution() throws Exception {
        StartDriver.start();
        Object provider = send("ProcessCameraProvider.getInstance", (Object[]) null);
        // The first camera info from the provider is used for the resolution query.
        Object back = ((List<?>) send("ProcessCameraProvider.getAvailableCameraInfos", provider)).get(0);
        // Creates a selector numbered 8 for HD quality.
        send("QualitySelector.from", 8L, Quality.HD, null);
        // For that camera, HD resolves to 1280 by 720.
        assertEquals(new Size(1280, 720), send("QualitySelector.getResolution", back, Quality.HD));
    }

    @Test
    public void playServicesMissingNotifiesShowsTheErrorDialogAndUnsignedPackagesFail() throws Exception {
        StartDriver.start();
        // Message 1 to the resolution handler must lead to exactly one notification; idling the
        // looper lets the handler run before the count is checked.
        new ResolutionHandler(new ApiAvailability(), StartDriver.main).sendEmptyMessage(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Shadows.shadowOf(StartDriver.main.getSystemService(NotificationManager.class)).size());
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.dialog = new AlertDialog.Builder(StartDriver.main).setMessage("Update Google Play services").create();
        boolean[] cancelled = {false};
        fragment.cancelListener = d -> cancelled[0] = true;
        // Showing the fragment must display the very dialog assigned to it.
        fragment.show(StartDriver.main, "GooglePlayServicesErrorDialog");
        assertSame(fragment.dialog, ShadowDialog.getLatestDialog());
        assertTrue(fragment.dialog.isShowing());
        fragment.dialog.cancel();
        // The cancel listener is called through the looper, so it is idled before the flag is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        ErrorDialogFragment blank = new ErrorDialogFragment();
        // A fragment with no dialog set still has an alertDialog after show, but that dialog is
        // not showing.
        blank.show(StartDriver.main, "none");
        assertNotNull(blank.alertDialog);
        assertFalse(blank.alertDialog.isShowing());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // A package with an arbitrary signature is not accepted, and a null package info gives
        // false instead of throwing.
        assertFalse(PlayServicesHelper.isGoogleSigned(info));
        assertFalse(PlayServicesHelper.isGoogleSigned(null));
        byte[] cert = new byte[30];
        cert[0] = 7;
        GoogleCertificateImpl local = new GoogleCertificateImpl(cert);
        CertificateData remote = new CertificateData() {
            // The remote side wraps a clone, so equality must compare certificate bytes, not array
            // identity.
            @Override public IObjectWrapper getWrappedCert() { return ObjectWrapper.wrap(cert.clone()); }
            @Override public int getCertHash() { return local.certHash; }
            @Override public IBinder asBinder() { return null; }
        };
        // A local certificate equals a remote one when the hash matches and the wrapped bytes are
        // equal.
        assertTrue(local.equals(remote));
    }

    @Test
    public void videoStreamUpdateRegistersItsListenerUntilTheDispatchedCallbackRuns() {
        Registry registry = new Registry(new Registry.Owner());
        Runnable[] dispatched = {null};
        Token token = new Token();
        // The dispatchable keeps the callback instead of running it, so the test decides when it
        // runs.
        token.dispatchable = (callback, executor) -> dispatched[0] = callback;
        // Kind 4 release must add one listener to the registry owner.
        new MultiCallback(4, null, registry).release(token);
        assertEquals(1, registry.owner.listeners.size());
        dispatched[0].run();
        // Running the dispatched callback removes that listener again.
        assertTrue(registry.owner.listeners.isEmpty());
    }

    @Test
    public void channelRolesAnswerDeviceInfoAudioPlayersAndEventStreams() throws Exception {
        StartDriver.start();
        List<Object[]> toDart = new ArrayList<>();
        // The Dart side is replaced by a recorder; each outgoing message is an array whose first
        // item is the channel name.
        FlutterEngine.dartSide = (m, reply) -> toDart.add((Object[]) m);
        // Device info answers a one-element list holding a map whose model is robolectric.
        assertEquals("robolectric", ((Map<?, ?>) ((List<?>) StartDriver.run("call dev.fluttercommunity.plus/device_info getDeviceInfo")).get(0)).get("model"));
        StartDriver.run("call com.ryanheise.just_audio.methods init {\"id\": \"p1\"}");
        // A second init with the same id replies with a three-element list instead of one element.
        assertEquals(3, ((List<?>) StartDriver.run("call com.ryanheise.just_audio.methods init {\"id\": \"p1\"}")).size());
        StartDriver.run("call com.ryanheise.just_audio.events.p1 listen");
        // Listening makes the player's event channel the latest channel to send to Dart.
        assertEquals("com.ryanheise.just_audio.events.p1", toDart.get(toDart.size() - 1)[0]);
        StartDriver.run("call com.ryanheise.just_audio.events.p1 cancel");
        // A second cancel on the same event channel also replies with a three-element list.
        assertEquals(3, ((List<?>) StartDriver.run("call com.ryanheise.just_audio.events.p1 cancel")).size());
        // disposePlayer replies with an empty map.
        assertEquals(Map.of(), ((List<?>) StartDriver.run("call com.ryanheise.just_audio.methods disposePlayer {\"id\": \"p1\"}")).get(0));
        // After disposal the same id can be initialised again with a normal one-element reply.
        assertEquals(1, ((List<?>) StartDriver.run("call com.ryanheise.just_audio.methods init {\"id\": \"p1\"}")).size());
    }

    @Test
    public void keyEventsGoToBothKeyChannelsAndUnhandledOnesComeBackUntouched() throws Exception {
        StartDriver.start();
        List<Object> toDart = new ArrayList<>();
        // The fake Dart side answers false on the key data channel and a map with handled false on
        // the key event channel, so neither channel handles the key.
        FlutterEngine.dartSide = (m, reply) -> {
            toDart.add(((Object[]) m)[0]);
            reply.reply("flutter/keydata".equals(((Object[]) m)[0]) ? false : Map.of("handled", false));
        };
        MultiRoleHandler[] keys = {null};
        List<Boolean> redispatched = new ArrayList<>();
        // The view's dispatchKeyEvent passes the event back into the handler and records that
        // result, modelling a redispatch.
        HostView view = new HostView(StartDriver.main, StartDriver.main.engine) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent e) { return redispatched.add(keys[0].handleEvent(e)); }
        };
        keys[0] = new MultiRoleHandler(view);
        // handleEvent returns true at once, claiming the event while both channels decide; the
        // sends go out key data first, then key event.
        assertTrue(keys[0].handleEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(List.of("flutter/keydata", "flutter/keyevent"), toDart);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, the unhandled event is redispatched once, and the handler then
        // returns false for it, so it is not taken again.
        assertEquals(List.of(false), redispatched);
    }

    @Test
    public void taggedRunnableCancelsOverdueFuturesAndReportsBillingFailuresUnpaid() {
        FutureTask<String> running = new FutureTask<>(() -> "x");
        boolean[] after = {false};
        // Tag 7 on a future that has not run cancels it and then runs the follow-up.
        new TaggedRunnable(7, running, (Runnable) () -> after[0] = true).run();
        assertTrue(running.isCancelled() && after[0]);
        FutureTask<String> done = new FutureTask<>(() -> "y");
        done.run();
        // A finished future is not cancelled, and a null follow-up is accepted.
        new TaggedRunnable(7, done, null).run();
        assertFalse(done.isCancelled());
        BillingClientImpl billing = new BillingClientImpl();
        List<Integer> codes = new ArrayList<>();
        // Tags 6 and 9 each report response code 6 to the listener.
        new TaggedRunnable(6, billing, (ResponseListener) (r, d) -> codes.add(r.responseCode)).run();
        new TaggedRunnable(9, billing, (ResponseListener) (r, d) -> codes.add(r.responseCode)).run();
        assertEquals(List.of(6, 6), codes);
        // The billing client logs one status entry per call, in call order.
        assertEquals(List.of("24/1/6", "24/2/6"), billing.statusLog);
    }

    @Test
    public void codecRegistryRegistersEncodersAndPassesBytesThrough() {
        Map<Class<?>, MessageHandler> encoders = new HashMap<>();
        // MODE_ONE hands each class and its encoder to the put callback; 141 classes must be
        // registered.
        MessageCodecRegistry.MODE_ONE.registerCodecs(encoders::put);
        assertEquals(141, encoders.size());
        Map<String, Object> fields = new HashMap<>();
        // The PreviewSetup encoder writes the stub's tag into fields under the key tag.
        encoders.get(PreviewSetup.class).handle(new HandlerStub(5), fields);
        assertEquals(Map.of("tag", 5), fields);
        // The QualitySelectorSetup encoder rejects a plain string with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> encoders.get(QualitySelectorSetup.class).handle("x", fields));
        byte[] bytes = {1, 2};
        // MODE_TWO returns the very same byte array.
        assertSame(bytes, MessageCodecRegistry.MODE_TWO.apply(bytes));
        // MODE_THREE casts its input, so a string fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> MessageCodecRegistry.MODE_THREE.apply("x"));
    }

    @Test
    public void resultForwarderRewrapsFailuresAndWeakReferencesCompareByIdentity() {
        List<Object> got = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException("no");
        // Kind 0 forwards a failure as a ResultBox marked as failed; kind 1 forwards a success as
        // a ResultWrapper.
        ResultBox.deliverFailure(failure, new ResultForwarder(0, got::add));
        ResultBox.deliverSuccess("ok", new ResultForwarder(1, got::add));
        assertTrue(((ResultBox) got.get(0)).isFailure);
        // The forwarded box holds the same exception object, not a new one.
        assertSame(failure, ((ResultBox) got.get(0)).exception);
        assertEquals("ok", ((kotlinsupport.ResultWrapper) got.get(1)).value);
        // new String gives distinct objects with equal contents, so only identity can decide
        // whether two references are equal.
        String a = new String("k");
        assertEquals(new IdentityWeakReference(a), new IdentityWeakReference(a));
        assertEquals(new IdentityWeakReference(a).hashCode(), new IdentityWeakReference(a).hashCode());
        // References to equal but distinct strings are not equal.
        assertNotEquals(new IdentityWeakReference(a), new IdentityWeakReference(new String("k")));
    }
}
