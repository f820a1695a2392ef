/* A view Flutter can render into: attach to a renderer, detach, resume. */
package renderview;

public interface RenderSurface {
    void attachToRenderer(io.flutter.embedding.engine.renderer.j_2 renderer);

    void detachFromRenderer();

    void resume();
}
