/* Storage directory kinds a path lookup may ask for; index is the wire value (a Long). */
package app.zalralix;

public enum PathType {
    ROOT(0, null), MUSIC(1, "Music"), PODCASTS(2, "Podcasts"),
    RINGTONES(3, "Ringtones"), ALARMS(4, "Alarms"),
    NOTIFICATIONS(5, "Notifications"), PICTURES(6, "Pictures"),
    MOVIES(7, "Movies"), DOWNLOADS(8, "Download"),
    DCIM(9, "DCIM"), DOCUMENTS(10, "Documents");

    public final long index;
    /** The Environment.DIRECTORY_* name, null for the root of the app's external files. */
    public final String dirName;

    PathType(long index, String dirName) {
        this.index = index;
        this.dirName = dirName;
    }
}
