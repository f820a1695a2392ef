/* A view Flutter can render into: attach to a renderer, detach, resume. */
package renderview;

public interface RenderSurface {
    void attachToRenderer(io.flutter.embedding.engine.renderer.FlutterRenderer renderer);

    void detachFromRenderer();

    void resume();
}
