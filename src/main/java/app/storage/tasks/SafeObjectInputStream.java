/*
 * Deserializes only strings and lists or arrays of strings. The four allowed names cover
 * ArrayList, the list that Arrays.asList returns, String and String[].
 */
package app.storage.tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Set;

// Variante de ObjectInputStream que rechaza en resolveClass cualquier tipo fuera de la
// lista permitida antes de cargarlo.
public final class SafeObjectInputStream extends ObjectInputStream {

  public SafeObjectInputStream(InputStream in) throws IOException {
    super(in);
  }

  @Override
  public final Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
    Set<String> allowed = kotlin.collections.SetsKt.setOf(new String[]{"java.util.Arrays$ArrayList", "java.util.ArrayList", "java.lang.String", "[Ljava.lang.String;"});
    String name = desc != null ? desc.getName() : null;
    // A descriptor without a name skips the check and goes to default resolution. Any other
    // unlisted name fails with ClassNotFoundException before super loads the class.
    if (name != null && !allowed.contains(name)) {
      throw new ClassNotFoundException(desc.getName());
    }
    return super.resolveClass(desc);
  }
}
