/* Stand-in for ML Kit's TextRecognizerOptions (Latin script default); carries no settings. */
package d4;

public final class a_2 {
}
