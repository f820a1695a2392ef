/* Stand-in for ML Kit's InputImage (not served): a readable image file opened from a file URI (fromFilePath). */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class InputImage {
    public final File file;

    private InputImage(File file) { this.file = file; }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        File f = new File(uri.getPath());
        try (FileInputStream in = new FileInputStream(f)) {
            if (in.read() < 0) throw new IOException("Empty image file: " + f);
        }
        return new InputImage(f);
    }
}
