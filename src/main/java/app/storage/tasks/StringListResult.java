/*
 * Immutable pair of an encoded string and its ResultType, with equality and hashing taken over
 * both fields.
 */
package app.storage.tasks;

public final class StringListResult {
  public final String jsonEncodedValue;
  public final ResultType type;

  public StringListResult(String jsonEncodedValue, ResultType type) {
    this.jsonEncodedValue = jsonEncodedValue;
    this.type = type;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StringListResult)) {
      return false;
    }
    StringListResult o = (StringListResult) other;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(jsonEncodedValue, o.jsonEncodedValue)) {
      return false;
    }
    // type is compared by reference.
    return type == o.type;
  }

  public final int hashCode() {
    String str = jsonEncodedValue;
    int i = 0;
    if (str != null) {
      i = str.hashCode();
    }
    // A null string counts as 0, so it hashes to type.hashCode() alone. A null type makes this
    // throw NullPointerException.
    return type.hashCode() + (i * 31);
  }

  public final String toString() {
    return "StringListResult(jsonEncodedValue=" + jsonEncodedValue + ", type=" + type + ')';
  }
}
