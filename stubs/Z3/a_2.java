/* Stand-in for ML Kit's InputImage (not served): a readable image file opened from a file URI. */
package Z3;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 {
    public final File file;

    private a_2(File file) { this.file = file; }

    public static a_2 a(Context context, Uri uri) throws IOException {
        File f = new File(uri.getPath());
        try (FileInputStream in = new FileInputStream(f)) {
            if (in.read() < 0) throw new IOException("Empty image file: " + f);
        }
        return new a_2(f);
    }
}
