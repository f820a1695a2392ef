/* Marks "no value" where null can't be used. */
package empties;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() { }
}
