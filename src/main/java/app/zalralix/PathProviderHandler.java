/*
 * Replies to path queries with a one-element list holding the result, chosen by the method value
 * fixed at construction. Kinds 0 to 5 ignore the message and read a directory from the plugin's
 * Context. Any other kind reads a PathType from the message and asks the plugin. A Throwable
 * during a lookup replaces the list with ErrorResults.wrap of it, so a failing lookup still gets a
 * reply.
 */
package app.zalralix;

import errors.ErrorResults;
import messages.MessageHandler;
import replies.Reply;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

// Answers path requests: each handler kind returns one app directory, or the error result if the lookup throws.
public final class PathProviderHandler implements MessageHandler {
    public final AppPaths plugin;
    /**
     * Picks the switch branch. Kinds 0 and 3 both return the cache directory path.
     */
    public final int method;

    public PathProviderHandler(final AppPaths paths, final int method) {
        this.method = method;
        this.plugin = paths;
    }

    @Override
    public final void onMethodCall(final Object o, final Reply result) {
        final int method = this.method;
        final AppPaths plugin = this.plugin;
        switch (method) {
            case 0:
                ArrayList list = new ArrayList();
                try { final Context context = plugin.context;
                      // Adding at index 0 of an empty list simply appends, so the result always
                      // sits at index 0.
                      list.add(0, context.getCacheDir().getPath());
                }
                catch (final Throwable t) { list = ErrorResults.wrap(t);
                }
                result.reply(list);
                return;
            case 1:
                ArrayList list2 = new ArrayList();
                try { final Context context = plugin.context;
                      final File filesDir = context.getFilesDir();
                      // If getFilesDir returns null, the reply falls back to a "files" path under
                      // the data directory. That path is only built, not created.
                      list2.add(0, (filesDir == null ? new File(context.getDataDir().getPath(), "files") : filesDir).getPath());
                }
                catch (final Throwable t2) { list2 = ErrorResults.wrap(t2);
                }
                result.reply(list2);
                return;
            case 2:
                ArrayList list3 = new ArrayList();
                try { final Context context = plugin.context;
                      // getDir with mode 0 creates the named directory if needed. If it returns
                      // null, a path under the data directory is built instead.
                      final File dir = context.getDir("flutter", 0);
                      list3.add(0, (dir == null ? new File(context.getDataDir().getPath(), "app_flutter") : dir).getPath());
                }
                catch (final Throwable t3) { list3 = ErrorResults.wrap(t3);
                }
                result.reply(list3);
                return;
            case 3:
                ArrayList list4 = new ArrayList();
                try { list4.add(0, plugin.context.getCacheDir().getPath());
                }
                catch (final Throwable t4) { list4 = ErrorResults.wrap(t4);
                }
                result.reply(list4);
                return;
            case 4:
                ArrayList list5 = new ArrayList();
                try { final File externalFilesDir = plugin.context.getExternalFilesDir(null);
                      // When no external files directory is available, the reply holds a null
                      // element rather than an error.
                      list5.add(0, externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
                }
                catch (final Throwable t5) { list5 = ErrorResults.wrap(t5);
                }
                result.reply(list5);
                return;
            case 5:
                ArrayList list6 = new ArrayList();
                try { final ArrayList cacheDirs = new ArrayList();
                      // Null entries are dropped, so the inner list may be empty. The whole inner
                      // list becomes the reply's single element.
                      for (final File file : plugin.context.getExternalCacheDirs()) {
                          if (file != null) {
                              cacheDirs.add(file.getAbsolutePath());
                          }
                      }
                      list6.add(0, cacheDirs);
                }
                catch (final Throwable t6) { list6 = ErrorResults.wrap(t6);
                }
                result.reply(list6);
                return;
            default:
                ArrayList list7 = new ArrayList();
                // The cast and get(0) sit outside the try. A non-list or empty message therefore
                // throws instead of producing an error reply.
                final ArrayList list8 = (ArrayList)o;
                final PathType pathType = (PathType)list8.get(0);
                try { list7.add(0, plugin.directoryFor(pathType));
                }
                catch (final Throwable t7) { list7 = ErrorResults.wrap(t7);
                }
                result.reply(list7);
        }
    }
}
