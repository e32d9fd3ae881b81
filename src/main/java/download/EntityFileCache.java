/*
 * Maps each entity to a file under the app's cache directory as cacheDir/directory/fileName,
 * creating the directory on demand. Both fileFor and deleteFor return or do nothing when the
 * directory cannot be made. deleteFor removes the entity's cached file if its path could be
 * resolved.
 */
package download;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class EntityFileCache {
    private final Context context;

    public EntityFileCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final File ensureDirectory(String dir) {
        File file = new File(this.context.getCacheDir(), dir);
        // mkdirs returns false when the directory already exists, so exists() covers that case;
        // null means it could not be made.
        if (file.mkdirs() || file.exists()) {
            return file;
        }
        return null;
    }

    public final File fileFor(DownloadEntity exercise) {
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        File ensureDirectory = ensureDirectory(exercise.getDirectory());
        if (ensureDirectory != null) {
            // Only builds the path; the file itself may not exist yet.
            return new File(ensureDirectory, exercise.getFileName());
        }
        return null;
    }

    public final void deleteFor(DownloadEntity exercise) {
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        File fileFor = fileFor(exercise);
        if (fileFor != null) {
            fileFor.delete();
        }
    }
}
