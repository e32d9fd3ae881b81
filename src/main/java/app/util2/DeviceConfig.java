package app.util2;

import java.io.File;
import java.util.Locale;

import app.core.App;

/**
 * Screen and storage facts of this device: whether screens keep to portrait, and the size of the
 * downloaded files (the video cache) the settings screen shows and clears.
 */
public abstract class DeviceConfig {

    /** Phones keep to portrait; large screens turn freely. */
    public static boolean shouldLockPortrait() {
        return !App.INSTANCE.isLargeScreen();
    }

    /** Bytes of all files under dir, its subfolders included; 0 when dir doesn't exist. */
    public static long getDirectorySize(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return dir.isFile() ? dir.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += child.isDirectory() ? getDirectorySize(child) : child.length();
        }
        return size;
    }

    /** Deletes everything inside dir but keeps dir itself. */
    public static void clearCache(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearCache(child);
            }
            child.delete();
        }
    }

    /** A byte count in the largest unit that keeps it at 1 or more: "0 B", "512 B", "1.5 MB". */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0
                ? bytes + " " + units[0]
                : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
