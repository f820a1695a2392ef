/* A release token; dispatchable, when set, runs release callbacks. */
package futures;

public class Token {
    public Dispatchable dispatchable;
}
