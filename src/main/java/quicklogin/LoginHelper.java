/*
 * Holds one value in payload plus a type code, and the constructor used decides which of the many
 * interface methods make sense for that instance. Roles include login log reporter, remote config
 * response handler, single-event cue source, render surface wrapper, platform channel handler,
 * JPEG length trimmer and versioned state holder. Methods cast payload to the class their role
 * expects, and onFailure, onSuccess, get and onMethodCall also branch on the type code. Static
 * helpers build log parameters, cache tokens, make sequence ids and resolve the carrier host.
 * getInstance hands out a shared instance backed by an executor.
 */
package quicklogin;

import imagedecode.DecodeSettings;

import resource.CloseableResource;

import datastate.Data;
import datastate.Final;
import datastate.ReadException;
import datastate.State;
import datastate.UnInitialized;

import renderview.RenderSurface;
import renderview.LongSaveAction;

import app.bridge.AuthRequest;
import app.bridge.ConfigStore;
import app.bridge.DataStore;
import app.bridge.DeviceInfo;
import app.bridge.HttpClient;
import app.bridge.HttpRequest;
import app.bridge.LogReport;
import app.bridge.LogRequestBody;
import app.bridge.SdkHelper;
import app.bridge.MultiRoleHandler;
import app.bridge.UptimeClock;
import app.bridge.WallClock;
import app.bridge.RequestHeader;
import app.bridge.ResponseCallback;
import app.bridge.SdkPrefs;
import app.bridge.ServerConfig;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.Reply;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import errors.UnmatchedStateException;
import futures.FutureCallback;
import inject.Factory;
import inject.ValueSource;
import components.ComponentContainer;
import components.ComponentFactory;
import backends.ContextHolder;
import base.InstanceProvider;
import transport.TransportClient;
import channels.JsonMessageFormat;
import channels.JsonMethodFormat;
import channels.MessengerHost;
import channels.MethodCallHandler;
import channels.StandardMethodFormat;
import replies.MessageSink;
import subtitles.CueTimeline;
import preconditions.Assertions;
import completer.Completer;
import empties.EmptyMarker;
import registry.HandlerRegistry;
import tasks.TaskQueue;
import quirks.DeviceQuirkList;
import callbacks.TaggedHolder;
import messenger.MessageBus;
import channels.TouchTracker;
import handlers.TypedHandler;
import text.TextViewHelper;
import decoding.DecoderListener;
import runnables.TaskRunnable;
import processtext.ProcessTextHandler;
import sensitive.SensitiveContentHandler;
import strings.StringHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class implements all of these interfaces at once, so which methods can be used depends on
 * the constructor that filled type and payload.
 */
public class LoginHelper implements FutureCallback, Factory, ComponentFactory, RenderSurface, ResponseCallback, InstanceProvider, MethodCallHandler, CueTimeline {

    /**
     * Created lazily by getInstance; it is volatile so the double-checked locking there publishes
     * a fully built object.
     */
    public static volatile LoginHelper instance;
    /**
     * Role code fixed by the constructor; the int constructor uses it to choose payload, and
     * several methods switch on it.
     */
    public final int type;
    /**
     * Role-specific value; it is not final because reportLog and setDelegate replace it after
     * construction.
     */
    public Object payload;


    /**
     * Type 10: copies the set into a list behind an unmodifiable view and then into a new
     * ArrayList, so payload is a mutable list detached from the set, ordered as the set iterates.
     */
    public LoginHelper(HashSet set) {
        HashSet hashSet = set;
        type = 10;
        payload = new ArrayList<>(Collections.unmodifiableList(new ArrayList<>(hashSet)));
    }


    /**
     * Type 11: keeps the holder's value, cast to an external class, without copying it.
     */
    public LoginHelper(TaggedHolder holder) {
        type = 11;

        payload = (com.google.android.gms.internal.play_billing.t_2) holder.value;
    }

    /**
     * Only the type is recorded; payload stays null and the boolean is not stored.
     */
    public LoginHelper(int type, boolean flag) {
        this.type = type;


    }

    /**
     * Applies a remote config response to the ConfigManager in payload only when the code equals
     * the one value checked. It then stores the config version string, reloads the config and
     * copies it into the listener's primary slot when a listener is set.
     */
    @Override
    public void onResponse(String code, String desc, JSONObject data) {
        // Exceptions are printed and swallowed, so the manager's requesting flag is reset whether
        // or not applying the config succeeded.
        try {
            if ("103000".equals(code)) {
                ConfigStore.applyConfig((ConfigStore) payload, data);
                SdkPrefs.putString("sdk_config_version", "quick_login_android_5.9.17");
                ConfigStore manager = (ConfigStore) payload;
                manager.config = manager.loadConfig();
                ConfigStore current = (ConfigStore) payload;
                MultiRoleHandler handler = current.listener;
                if (handler != null) {
                    handler.first = current.config;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ConfigStore) payload).requesting = false;
    }

    /** A raw reply: its JSON body goes to the parsed onResponse (resultCode, desc). */
    @Override
    public void onResponse(net.HttpResult response) {
        try {
            JSONObject json = new JSONObject(response.body);
            onResponse(json.optString("resultCode", json.optString("resultcode")), json.optString("desc"), json);
        } catch (Exception e) {
            onError(errors.SdkError.fromCode(102223));
        }
    }

    @Override
    public void onError(errors.SdkError error) {
        onResponse(String.valueOf(error.code), error.description, null);
    }

    /**
     * Type 18: payload is a TextViewHelper wrapping the given view.
     */
    public LoginHelper(TextView textView) {
        type = 18;

        payload = new TextViewHelper(textView);
    }


    public LoginHelper(MessengerHost host) {
        type = 24;

        // Registers this object, wrapped in a Reply, as handler of the keyboard channel; payload
        // stays null, so methods that read payload do not fit this role.
        new TouchTracker(host, "flutter/keyboard", StandardMethodFormat.INSTANCE, null, 12, false).setHandler(new Reply(this));
    }


    /**
     * Chooses payload by type: 1 a marker, 3 a handler registry, 4 a task queue, 9 a state flow
     * starting uninitialized for updateState and getCurrentState, 21 a device quirk lookup, and
     * any other code a single-thread executor, as used by getInstance and preloadCarrierInfo.
     */
    public LoginHelper(int type) {
        this.type = type;
        switch (type) {
            case 1:
                payload = EmptyMarker.INSTANCE;
                return;
            case 3:
                payload = new HandlerRegistry();
                return;
            case 4:
                payload = new TaskQueue();
                return;
            case 9:
                payload = StateFlowKt.MutableStateFlow(UnInitialized.INSTANCE);
                return;
            case 21:
                // The lookup may yield null; findJpegEndOffset then returns the full array length.
                payload = (LargeJpegImageQuirk) DeviceQuirkList.quirks.get(LargeJpegImageQuirk.class);
                return;
            default:
                payload = Executors.newSingleThreadExecutor();
                return;
        }
    }


    /**
     * Type 13: payload is an AtomicBoolean seeded with the given flag.
     */
    public LoginHelper(boolean flag) {
        type = 13;

        payload = new AtomicBoolean(flag);
    }

    /**
     * Generic form: the caller must pair payload with a type the methods expect, for example a
     * Completer for onSuccess and onFailure, or a LongSaveAction for the render surface methods.
     */
    public LoginHelper(Object payload, int type) {
        this.payload = payload;
        this.type = type;
    }

    /**
     * Type 28 builds a system channel with no handler; any other type builds a navigation channel
     * and attaches a TypedHandler to it.
     */
    public LoginHelper(MessageBus messageBus, int type){
        this.type = type;
        switch (type){
            case 28:
                payload = new TouchTracker(messageBus, "flutter/system", JsonMessageFormat.INSTANCE, null, 11, false);
                return;
            default:
                TypedHandler handler = new TypedHandler(8);
                payload = new TouchTracker(messageBus, "flutter/navigation", JsonMethodFormat.INSTANCE, null, 12, false);
                ((TouchTracker)payload).setHandler(handler);
                return;
        }
    }

    /**
     * Copies request fields into the report under the report's own names, with missing string keys
     * becoming empty strings; a null request leaves the report untouched.
     */
    public static void fillLogParams(LogReport logReport, AuthRequest authRequest) {
        LogReport params = logReport;
        AuthRequest request = authRequest;
        if (request != null) {
            params.appId = request.getString("appid", "");
            params.sdkVersion = DeviceInfo.sdkVersion;
            params.interfaceType = request.getString("interfaceType", "");
            params.interfaceCode = request.getString("interfaceCode", "");
            params.interfaceElapsed = request.getString("interfaceElasped", "");
            params.timeout = request.getString("timeOut", "");
            params.traceId = request.getString("traceId", "");
            params.simCardNum = request.getString("simCardNum", "");
            params.operatorType = request.getString("operatortype", "");
            params.brand = DeviceInfo.brand;
            params.model = DeviceInfo.model;
            // Network type is stored as text, and becomes "0" when the key is absent.
            params.networkType = String.valueOf(request.getInt("networktype", 0));
            params.startTime = request.getString("starttime", "");
            params.endTime = request.getString("endtime", "");
            // Request time is the difference of the two system timestamps, e.g. start 1000 and end
            // 1250 give "250".
            params.requestTime = String.valueOf(request.getLong("systemEndTime") - request.getLong("systemStartTime"));
            params.imsiState = request.getString("imsiState", "");
            params.aid = SdkPrefs.getString("AID");

            // operator is filled from the same key as operatorType.
            params.operator = request.getString("operatortype", "");
            params.scripType = request.getString("scripType", "");
            params.networkTypeByApi = request.getString("networkTypeByAPI", "");
            SdkHelper.logD("SendLog", "traceId" + request.getString("traceId", ""));
        }
    }
    /**
     * Weak, so caching the context here does not keep it alive; the referent may be cleared at any
     * time.
     */
    public static WeakReference contextRef;

    /**
     * Returns null both when no reference was set and when the referenced context has been
     * collected.
     */
    public static Context getContext() {
        if (contextRef != null) {
            return (Context) contextRef.get();
        }
        return null;
    }

    /**
     * Stores a non-empty token in shared preferences under a key built from the context, a style
     * suffix and the fixed tag. An empty token or key writes nothing, and write failures are
     * swallowed.
     */
    public static void cacheToken(Context context, int appStyle, String token) {
        String ext = "";
        // Evaluates to "_Token__isOk_".
        String name = "_Token_".concat("_isOk_");
        // Only app styles 2 to 5 add a style-specific suffix; every other style uses an empty one.
        if (appStyle == 2 || appStyle == 3 || appStyle == 4 || appStyle == 5) {
            ext = cn.jpush.android.ac.StringHelper.join(appStyle, "T");
        }
        if (Callback.isNotEmpty(token)) {
            String key = Callback.buildCacheKey(context, 1, ext, name);
            if (Callback.isNotEmpty(key)) {
                try {
                    // commit writes synchronously, and its boolean result is not checked.
                    SharedPreferences.Editor editor = context.getSharedPreferences("cuAuthCacheName", 0).edit();
                    editor.putString(key, token);
                    editor.commit();
                } catch (Exception e) {
                    e.getMessage();

                }
            }
        }
    }


    /**
     * Returns the shared sequence id when set; otherwise it builds a fresh one on each call, e.g.
     * time 12345 and a UUID starting a1b2c3 give "seqEmpty12345-a1b2c3". The fresh id is not
     * stored, so repeated calls differ.
     */
    public static String createSeqId() {
        String seqId = Callback.seqId;
        if (TextUtils.isEmpty(seqId)) {
            String uuid = UUID.randomUUID().toString();
            seqId = "seqEmpty" + System.currentTimeMillis() + "-" + uuid.substring(0, 6);
        }

        return seqId;
    }

    /**
     * On an empty read, sets the carrier host to the default host and returns it, so later calls
     * see that value until something else changes the field.
     */
    public static String resolveCarrier() {
        if (Callback.isEmpty(CarrierConfig.host)) {
            CarrierConfig.host = HostResolver.defaultHost;
        }
        return CarrierConfig.host;
    }

    /**
     * Builds and sends the login log. It sets login type, login method, auth source, client app id
     * and network operator, then merges request fields through fillLogParams and attaches queued
     * pre-login exceptions. The JSON goes to reportLog. Any exception is printed, and the log is
     * dropped.
     */
    public void sendLoginLog(AuthRequest authRequest, Context context, String loginType) {
        LogReport logParams;
        try {
            logParams = authRequest.getLogReport();

            CopyOnWriteArrayList preLoginExceptionList = logParams.exceptionList;
            String operatorType = SdkHelper.getNetworkOperator(context);
            logParams.loginType = loginType;
            String loginHash = authRequest.getString("loginMethod", "");
            logParams.loginMethod = loginHash;
            // Auth source is "scrip" when the request's isCacheScrip flag is true, otherwise
            // "pgw".
            String scripType = authRequest.getBoolean("isCacheScrip") ? "scrip" : "pgw";
            logParams.authSource = scripType;
            String appId = SdkHelper.getAppId(context);
            logParams.clientAppId = appId;
            if (TextUtils.isEmpty(operatorType)) {
                operatorType = "";
            }

            logParams.networkOperator = operatorType;
            fillLogParams(logParams, authRequest);

            JSONArray errArray = null;
            // Each queued throwable becomes an object with its toString as message and its frames,
            // each preceded by a newline, as stack; e.g. two frames give a newline, frame one, a
            // newline, frame two.
            if (preLoginExceptionList.size() > 0) {
                errArray = new JSONArray();
                JSONObject errObj;
                for (Iterator it = preLoginExceptionList.iterator(); it.hasNext(); ) {
                    Throwable preLoginException = (Throwable) it.next();
                    StringBuffer sb = new StringBuffer();
                    errObj = new JSONObject();
                    StackTraceElement[] allTrace = preLoginException.getStackTrace();
                    for (StackTraceElement element : allTrace) {
                        sb.append("\n");
                        sb.append(element.toString());
                    }
                    errObj.put("message", preLoginException.toString());
                    errObj.put("stack", sb.toString());
                    errArray.put(errObj);
                }
                // Clearing after conversion keeps the same exceptions from being attached to the
                // next log.
                preLoginExceptionList.clear();
            }
            // The stack is set only when at least one exception was converted.
            if (errArray != null && errArray.length() > 0) {
                logParams.setExceptionStack(errArray);
            }
            SdkHelper.logD("SendLog", "登录日志");
            reportLog(logParams.toJson(), authRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With getEventTimeCount and getEventTime this describes one event at time 0. Any time at or
     * after 0 has no next event (-1), and a negative time points at index 0.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs >= 0 ? -1 : 0;
    }

    /**
     * Hands the surface's UI listener to the current renderer, if any; attachToRenderer only
     * stores the renderer, so this call is what gives the listener to a newly attached one.
     */
    @Override
    public void resume() {
        LongSaveAction surface = (LongSaveAction) payload;
        io.flutter.embedding.engine.renderer.FlutterRenderer renderer = surface.renderer;
        if (renderer != null) {
            renderer.addIsDisplayingFlutterUiListener(surface.uiListener);
        }
    }
    /**
     * Type 7 closes the resource in payload and ignores the throwable; other types set the
     * throwable on the Completer in payload.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (type){
            case 7:
                ((CloseableResource)payload).close();
                break;
            default:
                ((Completer) payload).setException(th);
        }

    }

    /**
     * Type 8 delegates to the Factory installed by setDelegate and throws IllegalStateException if
     * none was set. Other types build a new TransportClient on each call from the held context.
     */
    @Override
    public Object get() {
        switch (type){
            case 8:
                ValueSource provider = (Factory) payload;
                if (provider != null) {
                    return provider.get();
                }
                throw new IllegalStateException();
            default:
                Context context = ((ContextHolder) payload).context;
                WallClock factory = new WallClock();
                UptimeClock m = new UptimeClock();
                return new TransportClient(context, factory, m);
        }
    }

    /**
     * Returns payload as is, ignoring the container, so every call yields the same object.
     */
    @Override
    public Object create(ComponentContainer container) {
        return payload;
    }

    /**
     * Gives the payload list for any time at or after 0 and an empty list before it, matching the
     * single event at time 0.
     */
    @Override
    public List getCues(long timeUs) {

        return timeUs >= 0 ? (List) payload : Collections.EMPTY_LIST;
    }

    /**
     * Calls the previous renderer with the surface's listener before the new renderer replaces it.
     * The new one receives the listener only when resume runs.
     */
    @Override
    public void attachToRenderer(io.flutter.embedding.engine.renderer.FlutterRenderer renderer) {
        LongSaveAction surface = (LongSaveAction) payload;
        io.flutter.embedding.engine.renderer.FlutterRenderer current = surface.renderer;
        if (current != null) {
            current.removeIsDisplayingFlutterUiListener(surface.uiListener);
        }
        surface.renderer = renderer;
    }

    /**
     * Only index 0 exists; any other index fails the argument check.
     */
    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    /**
     * Hides the view by setting alpha to 0 and calls the renderer with the listener, as
     * attachToRenderer does for an old one. It then clears the reference, so resume does nothing
     * until a renderer is attached again.
     */
    @Override
    public void detachFromRenderer() {
        LongSaveAction surface = (LongSaveAction) payload;
        surface.view.setAlpha(0.0f);
        io.flutter.embedding.engine.renderer.FlutterRenderer renderer = surface.renderer;
        if (renderer != null) {
            renderer.removeIsDisplayingFlutterUiListener(surface.uiListener);
        }
        surface.renderer = null;
    }

    /**
     * Decodes through the platform ImageDecoder, with a DecoderListener bound to this object
     * receiving decoder callbacks.
     */
    public Bitmap decodeBitmap(ByteBuffer byteBuffer, DecodeSettings settings) {
        try {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(byteBuffer), new DecoderListener(this));
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to decode image");

            Log.e("FlutterImageDecoderImplDefault", sb.toString(), e);
            // A decoding failure is logged and yields null, so callers must handle a null bitmap.
            return null;
        }
    }
    /**
     * Type 7 discards the result. Other types complete the Completer in payload, and if setting
     * the value throws, that throwable is set on the same completer instead.
     */
    @Override
    public void onSuccess(Object pigeonError) {
        switch (type){
            case 7:
                Void v = (Void) pigeonError;
                break;
            default:
                Completer completer = (Completer) payload;
                try {
                    completer.set(pigeonError);
                } catch (Throwable th) {
                    completer.setException(th);
                }
        }

    }

    /**
     * Sends a log JSON to the server. It stores the request in payload, replacing whatever was
     * there, and builds a header with a random message id, current time, app id and a lowercase
     * MD5 signature. The JSON becomes the body, and the request is POSTed to the request's log
     * host with its trace id. The reply goes to a TaggedHolder wrapping this object.
     */
    public void reportLog(JSONObject log, AuthRequest authRequest) {
        payload = authRequest;
        HttpClient client = HttpClient.getInstance();

        AuthRequest stored = (AuthRequest) payload;
        TaggedHolder callback = new TaggedHolder(this, 12);
        client.getClass();
        LogRequestBody request = new LogRequestBody();
        DataStore content = new DataStore(13);
        RequestHeader header = new RequestHeader(0);


        String empty = "";

        // Removing the dashes turns the 36-character UUID text into 32 hex characters.
        header.msgId = UUID.randomUUID().toString().replaceAll("-", empty);

        String timestamp = SdkHelper.currentTime();
        header.timestamp = timestamp;
        String appId = stored.getString("appid", empty);
        header.appId = appId;

        String sign = SdkPrefs.md5(header.buildSignSource(empty));
        header.sign = sign.toLowerCase();
        content.value = log;
        request.body = content;
        request.header = header;
        ServerConfig serverConfig = stored.getServerConfig();
        // The URL joins the https scheme, the server config's log host and the fixed report path.
        StringBuilder sb = new StringBuilder("https://");
        String url = StringHelper.build(sb, serverConfig.logHost, "/log/logReport");

        HttpClient.send(new HttpRequest(url, request, "POST", stored.getString("traceId", empty)), callback, stored);
    }

    // Walks the JPEG segments up to the end-of-image marker that follows start-of-scan; falls back to the full length.
    public int findJpegEndOffset(byte[] compressedBytes) {
        // Trimming runs only when a quirk lookup exists and one of these holds: the device brand
        // and model are on the quirk's list, the quirk's other check passes, or the data exceeds
        // 10,000,000 bytes. Otherwise the full length is returned.
        if (payload != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.SAMSUNG_DEVICE_MODELS.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.isVivoProblematicDevice()
                || compressedBytes.length > 10000000)) {
            int length = compressedBytes.length;
            int offset = 2;
            while (true) {
                // Scanning starts at offset 2, just after the start-of-image marker. It stops when
                // fewer than 4 bytes remain for a marker plus length, or when the byte at the
                // cursor is not 0xFF.
                int headerEnd = offset + 4;
                if (headerEnd > length || compressedBytes[offset] != -1) {
                    break;
                }
                // Segment length is read big-endian from the two bytes after the marker and counts
                // those two bytes, e.g. 0x00 0x10 gives 16.
                int segmentLength = ((compressedBytes[offset + 2] & 0xff) << 8) | (compressedBytes[offset + 3] & 0xff);
                // Scan data after start of scan carries no length, so the loop searches byte by
                // byte for the end-of-image pair and returns the offset just past it, or the whole
                // length if the pair never appears.
                if (compressedBytes[offset] == -1 && compressedBytes[offset + 1] == -38) {
                    offset += 2;
                    while (offset + 2 <= length && (compressedBytes[offset] != -1 || compressedBytes[offset + 1] != -39)) {
                        offset++;
                    }
                    if (offset + 2 <= length) {
                        return offset + 2;
                    }
                    return length;
                }
                // Skips the two marker bytes plus the segment, e.g. cursor 2 with length 16 moves
                // to 20.
                offset += segmentLength + 2;
            }
            // A missing 0xFF at a segment start, or running out of bytes before start of scan,
            // keeps the full length.
            return length;
        }
        return compressedBytes.length;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Type 26 serves process-text calls; other types serve sensitive-content calls. When the
     * handler held in payload is null, the call gets no reply at all.
     */
    @Override
    public void onMethodCall(Reply call, MessageSink result) {
        boolean supported = true;
        switch (type){
            case 26:
                if ((ProcessTextHandler) ((Reply)payload).arguments != null) {
                    String method = (String) call.method;
                    Object arg = call.arguments;
                    method.getClass();
                    // queryTextActions replies with the handler's actions, and any other method
                    // apart from processTextAction gets notImplemented. IllegalStateException in
                    // either call becomes an error reply with code "error".
                    if (!method.equals("ProcessText.processTextAction")) {
                        if (!method.equals("ProcessText.queryTextActions")) {
                            result.notImplemented();
                        } else {
                            try {
                                result.success(((ProcessTextHandler) ((Reply)payload).arguments).queryTextActions());
                            } catch (IllegalStateException e) {
                                result.error("error", e.getMessage(), null);
                            }
                        }
                    } else {
                        try {
                            // Arguments are expected as a list of two strings and a boolean; the
                            // result sink is handed to the handler, which answers the call.
                            ArrayList args = (ArrayList) arg;
                            ((ProcessTextHandler) ((Reply)payload).arguments).processTextAction((String) args.get(0), (String) args.get(1), ((Boolean) args.get(2)).booleanValue(), result);
                        } catch (IllegalStateException e2) {
                            result.error("error", e2.getMessage(), null);
                        }
                    }
                }
                break;
            default:
                if ((SensitiveContentHandler) ((DataStore) payload).value != null) {
                    String method = (String) call.method;
                    Object arguments = call.arguments;
                    method.getClass();
                    int index = 0;
                    switch (method) {
                        case "SensitiveContent.getContentSensitivity":
                            try {
                                int current = ((SensitiveContentHandler) ((DataStore) payload).value).getContentSensitivity();
                                // Handler values 0, 1 and 2 pass through unchanged; any other
                                // value is reported as 3.
                                if (current == 0) {
                                    index = 0;
                                } else if (current == 1) {
                                    index = 1;
                                } else if (current == 2) {
                                    index = 2;
                                } else {
                                    index = 3;
                                }

                                result.success(Integer.valueOf(index));
                            } catch (IllegalStateException | IllegalArgumentException e3) {
                                result.error("error", e3.getMessage(), null);
                            }
                            break;
                        case "SensitiveContent.isSupported":
                            ((SensitiveContentHandler) ((DataStore) payload).value).getClass();
                            // Supported is reported only on SDK level 35 and later.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                supported = false;
                            }

                            result.success(Boolean.valueOf(supported));
                            break;
                        case "SensitiveContent.setContentSensitivity":
                            // Only indices 0 to 2 are accepted; e.g. 5 throws
                            // IllegalArgumentException, which is caught below and sent back as an
                            // error reply carrying the built message.
                            index = ((Integer) arguments).intValue();
                            try {
                                SensitiveContentHandler handler = (SensitiveContentHandler) ((DataStore) payload).value;
                                int sensitivity;
                                if (index == 0) {
                                    sensitivity = 0;
                                } else if (index == 1) {
                                    sensitivity = 1;
                                } else if (index != 2) {
                                    throw new IllegalArgumentException(StringHelper.surround(index, "contentSensitivityIndex ", " not known to the SensitiveContentChannel."));
                                } else {
                                    sensitivity = 2;
                                }

                                handler.setContentSensitivity(sensitivity);
                            } catch (IllegalStateException | IllegalArgumentException e4) {
                                result.error("error", e4.getMessage(), null);
                            }
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                }
                break;
        }

    }

    /**
     * Loads cached server addresses. When none are cached, it resolves the carrier host and the
     * backup host on port 443, and any exception leaves an empty address list. The follow-up
     * TaskRunnable is submitted in every case, so payload must be an ExecutorService, as it is for
     * the instance from getInstance.
     */
    public void preloadCarrierInfo() {
        boolean enabled = CarrierConfig.enabled;
        try {

            Context context = getContext();
            String str = HostResolver.defaultHost;
            HostResolver.cachedAddresses = Callback.loadAddresses(context);
            if (HostResolver.cachedAddresses.isEmpty()) {
                HostResolver.lookup(getContext(), resolveCarrier(), "443");
                HostResolver.lookupBackup(getContext(), 1, HostResolver.backupHost, "443");
            }
        } catch (Exception e) {
            HostResolver.cachedAddresses = new ArrayList();

        }
        ((ExecutorService) payload).submit(new TaskRunnable(this, 2));

    }

    // Replaces the cached state unless a newer data state or a final state is already held.
    public void updateState(State newState) {
        Object f;
        Object listItem;
        // A null state is rejected before the loop starts.
        Intrinsics.checkNotNull(newState, "newState");

        MutableStateFlow stateFlow = (MutableStateFlow) payload;
        // Retries until the compare-and-set succeeds, so if another thread changes the value
        // between read and write, the rules are applied again to the newer value.
        do {
            f = stateFlow.getValue();
            State state2 = (State) f;
            listItem = state2;

            // A read error or uninitialized value is always replaced. Data is replaced only by a
            // strictly higher version: held 3 and new 5 replaces, new 3 keeps 3. A final state is
            // kept, and any other state throws UnmatchedStateException.
            if (state2 instanceof ReadException || Intrinsics.areEqual(state2, UnInitialized.INSTANCE)) {
                listItem = newState;
            } else if (state2 instanceof Data) {
                if (newState.version > state2.version) {
                    listItem = newState;
                }
            } else if (!(state2 instanceof Final)) {
                throw new UnmatchedStateException();
            }

            if (f == null) {
                f = NullSurrogateKt.NULL;
            }

            if (listItem == null) {
                listItem = NullSurrogateKt.NULL;
            }
        } while (!stateFlow.compareAndSet(f, listItem));
    }

    /**
     * payload must be the state flow, as the type 9 constructor sets it.
     */
    public State getCurrentState() {
        return (State) ((MutableStateFlow) payload).getValue();
    }

    /**
     * Double-checked locking: the outer check skips locking once the instance exists, and the
     * inner one stops two threads from both creating it. Type 0 falls to the executor-backed
     * payload.
     */
    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Installs the delegate once; a second call throws IllegalStateException, so get for type 8
     * keeps returning from the first provider.
     */
    public static void setDelegate(LoginHelper base, Factory delegate) {
        if ((Factory) base.payload != null) {
            throw new IllegalStateException();
        }
        base.payload = delegate;
    }


}
