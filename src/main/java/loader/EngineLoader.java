/* Loads the Flutter engine; holds its JNI, the executor it loads on and its state flags. */
package loader;

import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;

public class EngineLoader {
    public boolean initialized;
    public boolean ready;
    public FlutterJNI jni;
    public ExecutorService executor;
}
