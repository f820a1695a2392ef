/* Holds one value (a JSON body, a handler, ...); tag names what it holds. */
package app.bridge;

public class DataStore {
    public final int tag;
    public Object value;

    public DataStore(int tag) { this.tag = tag; }
}
