/* Game settings a clip load runs with. */
package game;

public final class Config {
}
