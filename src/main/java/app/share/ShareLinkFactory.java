/*
 * Builds shareable content objects for the Branch SDK and wraps each one, together with the
 * context, in a ShareSender. createWorkoutLink derives a locale-prefixed path, a title, a
 * description and an image from a workout and delegates to createLink. createLink uses that path
 * as the canonical identifier and appends it to a fixed base to form the canonical URL.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.core.LocaleRepository;

import io.branch.indexing.BranchUniversalObject;

import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;

import garverix.DescriptionFormatter;

public final class ShareLinkFactory {

    private final Context context;
    private final LocaleRepository localeRepository;

    public ShareLinkFactory(Context context, LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.context = context;
        this.localeRepository = localeRepository;
    }

    public final ShareSender createLink(String customUrl, String title, String description, String imageUrl) {
        // All four strings are required, and a null argument fails here before any object is
        // built.
        Intrinsics.checkNotNullParameter(customUrl, "customUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");

        // Content and local indexing are both set to PUBLIC, so the object is marked for public
        // listing.
        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(customUrl)
                .setCanonicalUrl("https://share.example/" + customUrl)
                .setTitle(title)
                .setContentDescription(description)
                .setContentImageUrl(imageUrl)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        return new ShareSender(context, universalObject);
    }

    public final ShareSender createWorkoutLink(WorkoutDto workoutDto) {
        Intrinsics.checkNotNullParameter(workoutDto, "workoutDto");
        // The segment is old when getFromOld returns true and captug otherwise.
        String string = workoutDto.getFromOld() ? "old" : "captug";
        // For example, language code en with an old workout whose id is 42 gives
        // en/content/exercise/old/42.
        String path = localeRepository.getLanguageCode() + "/content/exercise/" + string + "/" + workoutDto.getEntity().getId();
        String name = workoutDto.getName();
        // The formatted description is converted to a plain String, so any text styling is
        // dropped.
        CharSequence formatted = DescriptionFormatter.formatWorkoutDescription$default(workoutDto, context, null, 2, null);
        return createLink(path, name, formatted.toString(), workoutDto.getImageUrl());
    }
}
