/* Stand-in for the Flutter engine's JNI bridge (not served): no native engine behind it. */
package io.flutter.embedding.engine;

public class FlutterJNI {
}
