/*
 * Immutable value describing one entity inside a batch snapshot: a progress fraction, the entity
 * and an optional cached file, null until the download completes or when no cache path could be
 * made. equals compares progress with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 * hashCode mixes the same three fields with factor 31, which keeps it consistent with equals.
 */
package download;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BatchItemResult {
    private final float progress;
    private final DownloadEntity entity;
    private final File file;

    public BatchItemResult(float f, DownloadEntity downloadEntity, File file) {
        Intrinsics.checkNotNullParameter(downloadEntity, "entity");
        this.progress   = f;
        this.entity = downloadEntity;
        this.file   = file;
    }

    public final DownloadEntity getEntity() {
        return this.entity;
    }

    public final File getFile() {
        return this.file;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BatchItemResult) {
                BatchItemResult batchItemResult = (BatchItemResult) obj;
                // Float.compare instead of == keeps equals consistent with floatToIntBits in
                // hashCode.
                return Float.compare(this.progress, batchItemResult.progress) == 0 && Intrinsics.areEqual(this.entity, batchItemResult.entity) && Intrinsics.areEqual(this.file, batchItemResult.file);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-based hash over progress bits, entity and file, treating null as 0.
        int floatToIntBits = Float.floatToIntBits(this.progress) * 31;
        DownloadEntity downloadEntity = this.entity;
        int hashCode  = (floatToIntBits + (downloadEntity != null ? downloadEntity.hashCode() : 0)) * 31;
        File file     = this.file;
        return hashCode + (file != null ? file.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FirebaseBatchItemResult(progress=" + this.progress + ", entity=" + this.entity + ", file=" + this.file + ")";
    }
}
