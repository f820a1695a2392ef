/* Stands in for the Flutter engine's image decode settings: the wanted size (0 keeps the source size). */
package imagedecode;

public class DecodeSettings {
    public int targetWidth, targetHeight;
}
