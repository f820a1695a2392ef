package tuples;

// Holder of up to six parts: a plugin's binding (a context, c messenger) or a camera factory's builder.
public final class SixParts {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
