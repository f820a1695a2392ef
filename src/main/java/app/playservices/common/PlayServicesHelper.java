/*
 * Gathers unrelated callbacks and helpers behind one class: it checks an installed package's
 * signing certificate against TrustedCertificates, hands out an HTTPS client kept in a static
 * field, builds per-priority scheduler delay settings, chooses between remote and local module
 * versions, and turns a text-recognition response into a RecognizedText. The certificate check
 * starts in isGoogleSigned, which picks the candidate set and calls findMatchingSignature, which
 * compares the package's one signature through GoogleCertificate.equals. Many of the interface
 * callbacks are no-ops or pass their value through. The class has no instance fields, so every
 * instance behaves alike and only the two static fields are shared.
 */
package app.playservices.common;

import component.ComponentCreator;
import component.ComponentLookup;

import network.ClientConfig;
import network.DedicatedClientConfig;
import network.NetworkUtils;
import network.RequestTask;
import network.SecureClient;
import network.TimeSource;
import network.TimingListener;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.NamedValue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ValueTextMapper;

import function.Mapper;

import geometry.TextGeometry;

import inject.ValueSource;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import loader.LoadCallback;
import loader.LoadScheduler;
import loader.Loadable;

import media.MediaLoadable;

import menu.MenuCallback;
import menu.MenuModel;

import modules.ModuleSelectionPolicy;
import modules.ModuleVersions;

import platform.PlatformService;

import priority.EventPriority;

import registrar.RegistrationResult;

import retry.RetryDecision;

import scheduling.PriorityConfig;
import scheduling.ScheduleFlag;
import scheduling.SchedulerSettings;

import selection.SelectionResult;

import tasks.FailureCallback;

import text.RecognizedText;

import transport.ConfigProcessor;
import transport.ConfiguredTransport;
import transport.TransportOptions;
import transport.TransportRegistry;

import vision.ConfidenceValue;
import vision.ResultConverter;
import vision.ScoreLevel;
import vision.TextChecks;
import vision.TextRegion;
import vision.TextResponse;
import vision.VisionDefaults;

public final class PlayServicesHelper implements Mapper, ComponentCreator, FailureCallback, ValueSource, ResultConverter, ValueTextMapper, MenuCallback, LoadCallback, ModuleSelectionPolicy {

    public static PlayServicesHelper instance;

    /**
     * Client returned by getSharedClient; set on the first call that finds it null and never
     * replaced afterwards by this class.
     */
    public static SecureClient sharedClient;

    public PlayServicesHelper(Object unused) {
    }

    // joins the even-indexed version parts with dots
    public static String getVersionString() {
        String[] versionStr = NetworkUtils.versionParts;
        return versionStr[0] + "." + versionStr[2] + "." + versionStr[4] + "." + versionStr[6];
    }

    /**
     * Reports the milliseconds since the task started to the listener as a decimal string; tasks
     * whose tag contains "uniConfig" are never reported. startTimeMs has to come from
     * SystemClock.elapsedRealtime for the difference to mean anything, e.g. a start of 5000 and a
     * current time of 5230 report "230".
     */
    public static void logElapsedTime(RequestTask taskContext, TimingListener logger) {
        if (!taskContext.tag.contains("uniConfig")) {
            String elapsedStr = String.valueOf(SystemClock.elapsedRealtime() - taskContext.startTimeMs);
            NetworkUtils.reportDuration(logger, elapsedStr);
        }
    }

    /**
     * A null resource is skipped, and an IOException from close is printed and swallowed, so the
     * caller cannot tell a failed close from a successful one.
     */
    public static void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first entry of desiredSignatures that equals the package's signing certificate,
     * or null. Null signatures give null silently. Any count other than exactly one, including
     * zero, logs the warning and gives null. Equality goes through GoogleCertificate.equals, which
     * compares a hash of the first 25 bytes and then the full encoded bytes.
     */
    public static final GoogleCertificate findMatchingSignature(PackageInfo packageInfo, GoogleCertificate... desiredSignatures) {
        if (packageInfo.signatures != null) {
            if (packageInfo.signatures.length == 1) {
                GoogleCertificateImpl actualSignature = new GoogleCertificateImpl(packageInfo.signatures[0].toByteArray());

                for (int i = 0; i < desiredSignatures.length; ++i) {
                    GoogleCertificate desiredSignature = desiredSignatures[i];
                    if (desiredSignature.equals(actualSignature)) {
                        return desiredSignatures[i];
                    }
                }
            } else {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            }

            return null;
        }
        return null;
    }

    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        if (packageInfo != null) {
            // Every other package may match any trusted certificate; a null applicationInfo for
            // the two named packages counts as not a system app and narrows the match.
            boolean matchAny = true;
            if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // system or updated system builds may match any trusted certificate, others only the first
                matchAny = applicationInfo != null && (applicationInfo.flags & 129) != 0;
            }
            if (packageInfo.signatures != null) {
                // Null input or null signatures fall through to false.
                return matchAny ? findMatchingSignature(packageInfo, TrustedCertificates.certificates) != null : findMatchingSignature(packageInfo, TrustedCertificates.certificates[0]) != null;
            }
        }
        return false;
    }

    /**
     * A DedicatedClientConfig always gets a newly built client using the default SSL socket
     * factory and this logger, which also fills sharedClient if it is still empty; any other
     * config gets the shared client. Once sharedClient exists, the logger passed by later
     * non-dedicated callers is not used.
     */
    public synchronized SecureClient getSharedClient(ClientConfig context, TimingListener logger) {
        if (context instanceof DedicatedClientConfig) {
            SecureClient result = new SecureClient(HttpsURLConnection.getDefaultSSLSocketFactory(), logger);
            if (sharedClient == null) {
                sharedClient = result;
            }
            return result;
        } else {
            if (sharedClient == null) {
                sharedClient = new SecureClient(HttpsURLConnection.getDefaultSSLSocketFactory(), logger);
            }

            return sharedClient;
        }
    }

    /**
     * Identity mapping: the argument comes back unchanged.
     */
    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean isActive) {
    }

    /**
     * Only logs; the exception is not rethrown.
     */
    @Override
    public void onFailure(Exception e) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
    }

    /**
     * A nonzero remote version selects 1 and leaves localVersion at its default. Otherwise a
     * nonzero local version selects -1. When both are zero, selection keeps SelectionResult's
     * default. For example, remote 0 and local 12 give selection -1 with localVersion 12.
     */
    @Override
    public SelectionResult select(Context context, String moduleName, ModuleVersions moduleAvailability) {
        SelectionResult result = new SelectionResult();
        result.remoteVersion = moduleAvailability.getRemoteVersion(context, moduleName, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
            return result;
        } else {
            result.localVersion = moduleAvailability.getLocalVersion(context, moduleName);
            if (result.localVersion != 0) {
                result.selection = -1;
            }

            return result;
        }
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long loadCompleteTimeMs, long loadMediaStartTimeMs, boolean completeSuccess) {
        MediaLoadable upstreamLoadInfo = (MediaLoadable)loadable;
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }

    // delay settings for each event priority
    @Override
    public Object get() {
        // Builds three PriorityConfig entries. DEFAULT gets 30000 ms as its first value, HIGHEST
        // 1000 ms and VERY_LOW 86400000 ms (one day). VERY_LOW also requires DEVICE_IDLE. All
        // three use 86400000 ms as the second value.
        TimeSource builderFactory = new TimeSource();
        HashMap map = new HashMap();
        Set defaultFlags = Collections.emptySet();

        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        } else {
            PriorityConfig defaultConfig = new PriorityConfig(30000L, 86400000L, defaultFlags);
            map.put(EventPriority.DEFAULT, defaultConfig);
            if (defaultFlags == null) {
                throw new NullPointerException("Null flags");
            } else {
                PriorityConfig highestConfig = new PriorityConfig(1000L, 86400000L, defaultFlags);
                map.put(EventPriority.HIGHEST, highestConfig);
                if (defaultFlags == null) {
                    throw new NullPointerException("Null flags");
                } else {
                    ScheduleFlag[] flagArray = new ScheduleFlag[1];
                    ScheduleFlag deviceIdleFlag = ScheduleFlag.DEVICE_IDLE;
                    flagArray[0] = deviceIdleFlag;
                    HashSet flagSet = new HashSet(Arrays.asList(flagArray));
                    // The VERY_LOW flags are wrapped as an unmodifiable set, so the config cannot
                    // change them later.
                    defaultFlags = Collections.unmodifiableSet(flagSet);
                    if (defaultFlags == null) {
                        throw new NullPointerException("Null flags");
                    } else {
                        PriorityConfig veryLowConfig = new PriorityConfig(86400000L, 86400000L, defaultFlags);
                        map.put(EventPriority.VERY_LOW, veryLowConfig);
                        // The map holds three keys, so adding an EventPriority value without an
                        // entry here makes get() throw IllegalStateException.
                        if (map.keySet().size() < EventPriority.values().length) {
                            throw new IllegalStateException("Not all priorities have been configured");
                        } else {
                            new HashMap();
                            return new SchedulerSettings(builderFactory, map);
                        }
                    }
                }
            }
        }
    }

    @Override
    public String textOf(Object obj) {
        // Casts the argument to NamedValue and returns its field text; any other type throws
        // ClassCastException.
        return ((NamedValue)obj).text;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long loadCompleteTimeMs, long loadDurationMs) {
        MediaLoadable upstreamLoadInfo = (MediaLoadable)loadable;
    }

    @Override
    public RetryDecision onLoadError(Loadable loadable, long loadCompleteTimeMs, long loadDurationMs, IOException error, int errorCount) {
        MediaLoadable upstreamLoadInfo = (MediaLoadable)loadable;
        // Every load error gets the same fixed decision, whatever the error count.
        return LoadScheduler.errorDecision;
    }

    @Override
    public Object create(ComponentLookup componentContainer) {
        // Looks up the PlatformService, then creates the registry's ConfigProcessor on first use
        // while holding the TransportRegistry class lock, and passes it a new TransportOptions
        // before returning RegistrationResult(0).
        PlatformService installationIdListener = (PlatformService)componentContainer.lookup(PlatformService.class);
        Class key;
        synchronized(key = TransportRegistry.class) {
            // Bit 1 stands for enableFirelog and bit 2 for firelogEventType. With both set the
            // value is 3, so the check below passes and no missing-properties message is built.
            byte set = (byte)(0 | 1);
            set = (byte)(set | 2);
            if (set != 3) {
                StringBuilder sb = new StringBuilder();
                if ((set & 1) == 0) {
                    sb.append(" enableFirelog");
                }

                if ((set & 2) == 0) {
                    sb.append(" firelogEventType");
                }

                String message = "Missing required properties:".concat(sb.toString());
                throw new IllegalStateException(message);
            } else {
                TransportOptions config = new TransportOptions();
                // Taking the same class lock again is allowed because Java monitors are reentrant.
                // The null check and the creation happen under it, so concurrent callers create
                // one ConfigProcessor.
                synchronized(key) {
                    if (TransportRegistry.factory == null) {
                        TransportRegistry.factory = new ConfigProcessor(0);
                    }

                    ConfiguredTransport instance = (ConfiguredTransport)TransportRegistry.factory.process(config);
                }

                return new RegistrationResult(0);
            }
        }
    }

    @Override
    public Object convert(Object obj) {
        // The region's corner points give both the point list and the bounding Rect. Text that
        // TextChecks judges empty becomes "", and an empty language becomes "und"; a response with
        // language "" is therefore reported as "und".
        TextResponse response = (TextResponse)obj;
        TextRegion language = response.region;
        String fallbackLanguage = response.language;
        List languages = TextGeometry.cornerPoints(language);
        String text = response.text;
        if (TextChecks.isEmpty(text)) {
            text = "";
        }

        Rect boundingBox = TextGeometry.boundingBox(languages);
        String recognizedLanguage = TextChecks.isEmpty(fallbackLanguage) ? "und" : fallbackLanguage;
        float textConfidence = response.region.confidence;
        ConfidenceValue defaultConfidence = VisionDefaults.confidence;
        ScoreLevel baselineLevel = ScoreLevel.baseline;

        RecognizedText textBase = new RecognizedText(text, boundingBox, languages, recognizedLanguage, null);
        return textBase;
    }

    public PlayServicesHelper() {
    }
}
