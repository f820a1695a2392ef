/* Holds the player's current subscription. */
package media;

public final class PlayerHolder {
    public state.Subscription subscription;
}
