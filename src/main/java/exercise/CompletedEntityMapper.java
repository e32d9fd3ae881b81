/*
 * RxJava mapping step that turns a VideoBatch into the DownloadResult for one ToggleItem, found by
 * comparing titles. The first item whose entity title equals the held entity's title decides the
 * result: Success with its file once a file is present, otherwise Progress with its progress
 * value.
 */
package exercise;

import io.reactivex.functions.Function;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import garverix.ToggleItem;

import app.download.DownloadResult;

final class CompletedEntityMapper implements Function {
    final ToggleItem entity;

    CompletedEntityMapper(ToggleItem entity) {
        this.entity = entity;
    }

    @Override
    public Object apply(Object o) {
        return toDownloadResult((VideoBatch) o);
    }

    public final DownloadResult toDownloadResult(VideoBatch videoBatch) {
        Intrinsics.checkNotNullParameter(videoBatch, "it");
        Iterable items = (Iterable) videoBatch.getItems();
        ToggleItem toggleItem = this.entity;
        for (VideoBatchItemResult videoBatchItemResult : (Iterable<VideoBatchItemResult>) items) {
            if (Intrinsics.areEqual(videoBatchItemResult.getEntity().getTitle(), toggleItem.getTitle())) {
                if (videoBatchItemResult.getFile() != null) {
                    return new DownloadResult.Success(this.entity.getTitle(), videoBatchItemResult.getFile());
                }
                return new DownloadResult.Progress(this.entity.getTitle(), -1L, videoBatchItemResult.getProgress());
            }
        }
        // ExerciseSourceImpl.observe runs CompletedEntityPredicate before this mapper, so every
        // batch that reaches it there holds a matching item and this throw is not hit.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
