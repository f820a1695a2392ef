/* Stand-in for a Compose snapshot apply request: d is the owner (non-null while pending), e the
   observer map d0.g_2, h the changed keys or null for all; g marks it started. */
package B;

public class d1_2 {
    public Object d, e, h;
    public boolean started;

    public void g() { started = true; }
}
