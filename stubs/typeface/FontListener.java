/* Stands in for a font-loaded callback. */
package typeface;

public interface FontListener {
    void onFontLoaded(android.graphics.Typeface typeface);
}
