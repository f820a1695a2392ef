/*
 * Stand-in for ML Kit's TextRecognizer (no model on the class path). It reads the picture's text
 * regions from side data: the image file's sidecar "<image>.txt", one text line per line. No
 * sidecar means no text found. process runs off the main thread; close() refuses later calls.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import events.ChannelEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class TextRecognizer {
    private volatile boolean closed;

    public Task<ChannelEvent> process(InputImage image) {
        TaskCompletionSource<ChannelEvent> task = new TaskCompletionSource<>();
        if (closed) { task.trySetException(new IllegalStateException("Recognizer closed")); return task.getTask(); }
        new Thread(() -> {
            try {
                File side = new File(image.file.getPath() + ".txt");
                List<String> lines = new ArrayList<>();
                if (side.isFile()) for (String l : Files.readAllLines(side.toPath(), StandardCharsets.UTF_8)) if (!l.trim().isEmpty()) lines.add(l.trim());
                task.trySetResult(new ChannelEvent(String.join("\n", lines), lines));
            } catch (Exception e) {
                task.trySetException(e);
            }
        }, "text-recognizer").start();
        return task.getTask();
    }

    public void close() { closed = true; }
}
