/* The scene the game shows: its name. */
package events;

public final class SceneState {
    public final String name;

    public SceneState(String name) { this.name = name; }
}
