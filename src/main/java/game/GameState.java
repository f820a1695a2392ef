/* Mutable view state of the game: scene, offsets and the clip being played. */
package game;

public final class GameState {
    public events.SceneState scene;
    public float offsetX;
    public float offsetY;
    public String audioClip;
}
