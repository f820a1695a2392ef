/* Stands in for ML Kit's text recognizer resource: a cleaner closed on release and the model thickness. */
package resources;

import common.RefCountedHolder;

public class RefCountedResource extends RefCountedHolder {
    public interface Cleaner { void close(); }
    public interface Thickness { boolean isThick(); }

    public static boolean released;
    public final Cleaner cleaner;
    public final Thickness thickness;

    public RefCountedResource(Cleaner cleaner, Thickness thickness) {
        this.cleaner = cleaner;
        this.thickness = thickness;
    }
}
