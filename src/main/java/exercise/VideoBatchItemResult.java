/*
 * Value object holding one item's download progress, its ToggleItem, and the downloaded file,
 * which is null until the file exists. Equality and hashing use all three fields, so two results
 * are equal only when progress, entity and file all match.
 */
package exercise;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import garverix.ToggleItem;

public final class VideoBatchItemResult {
    private final ToggleItem entity;
    private final File file;
    private final float progress;

    public VideoBatchItemResult(float progress, ToggleItem entity, File file) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.progress = progress;
        this.entity = entity;
        this.file = file;
    }

    public final ToggleItem getEntity() {
        return this.entity;
    }

    public final File getFile() {
        return this.file;
    }

    public final float getProgress() {
        return this.progress;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoBatchItemResult)) {
            return false;
        }
        VideoBatchItemResult videoBatchItemResult = (VideoBatchItemResult) other;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with floatToIntBits in hashCode.
        if (Float.compare(this.progress, videoBatchItemResult.progress) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entity, videoBatchItemResult.entity)) {
            return false;
        }
        return Intrinsics.areEqual(this.file, videoBatchItemResult.file);
    }

    public int hashCode() {
        int hash = ((Float.floatToIntBits(this.progress) * 31) + this.entity.hashCode()) * 31;
        File file = this.file;
        // A null file adds 0, so results that have no file yet still hash without error.
        return hash + (file == null ? 0 : file.hashCode());
    }

    public String toString() {
        return "VideoBatchItemResult(progress=" + this.progress + ", entity=" + this.entity + ", file=" + this.file + ")";
    }
}
