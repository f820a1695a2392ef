/* Key of a cache entry. */
package keys;

public class EntryKey {
}
