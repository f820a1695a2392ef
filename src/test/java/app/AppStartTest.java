/*
 * Robolectric tests that start the app through StartDriver and send channel calls written as text
 * lines. They check that each known channel answers and an unknown one does not, that text
 * recognition reads an image, and that the gain call drives a loudness effect. Each test calls
 * StartDriver.start before any run.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.audiofx.LoudnessEnhancer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.StartDriver;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityStartsAndEachChannelReachesItsHandler() throws Exception {
        StartDriver.start();
        String[] calls = {
            "call com.gungua/text recognize {}", "call com.gungua/gain setGain 1.0",
            "call com.gungua/town getInitialUri", "call com.gungua/growth push.pending",
            "call com.gungua/speech cancel", "call plugins.flutter.io/shared_preferences_android getAll {}",
            "send dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath []",
            "call dev.fluttercommunity.plus/device_info getDeviceInfo",
            "call com.ryanheise.just_audio.methods disposeAllPlayers",
            "send dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getInstance null",
        };
        // A null answer means no handler took the call; the call text is the assertion message, so
        // a failure names the channel.
        for (String call : calls) assertNotNull(call, StartDriver.run(call));
        // An unregistered channel name must yield null rather than an error reply.
        assertNull(StartDriver.run("call com.gungua/unknown any"));
    }

    @Test
    public void recognizeReadsTheTextOfAPicture() throws Exception {
        StartDriver.start();
        // The answer is a one-element list; the picture's two lines are joined by a newline.
        assertEquals(List.of("Good morning\nLittle dog"), StartDriver.run("call com.gungua/text recognize {\"path\": \"start/two-lines.png\"}"));
        // A missing file and a blank path both give an error list whose first item is
        // invalid_image.
        assertEquals("invalid_image", ((List<?>) StartDriver.run("call com.gungua/text recognize {\"path\": \"start/none.png\"}")).get(0));
        assertEquals("invalid_image", ((List<?>) StartDriver.run("call com.gungua/text recognize {\"path\": \" \"}")).get(0));
    }

    @Test
    public void setGainBoostsAndReleasesTheLoudnessEffect() throws Exception {
        StartDriver.start();
        // A successful setGain replies with a list holding only null.
        assertEquals(java.util.Collections.singletonList(null), StartDriver.run("call com.gungua/gain setGain 1.3"));
        LoudnessEnhancer effect = (LoudnessEnhancer) StartDriver.main.loudness.effect;
        // Gain 1.3 gives a target of 900 and gain 9 gives 1500, within 0.1; the second call reuses
        // the same effect object captured above.
        assertEquals(900f, effect.getTargetGain(), 0.1f);
        StartDriver.run("call com.gungua/gain setGain 9");
        assertEquals(1500f, effect.getTargetGain(), 0.1f);
        StartDriver.run("call com.gungua/gain setGain 1.005");
        // A gain as close to 1 as 1.005 releases the effect and clears the field.
        assertNull(StartDriver.main.loudness.effect);
    }
}
