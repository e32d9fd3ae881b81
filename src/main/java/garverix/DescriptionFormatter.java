/*
 * Turns a ';'-separated description into numbered lines and styles the number prefixes. The
 * exercise and workout variants read the entity's description and pass it to formatDescription.
 * That method numbers and joins the parts, finds every number at the start of a line with a regex,
 * and spans each one with a bold Caros typeface at a fixed size and, if one is given, a color.
 */
package garverix;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Range;

import androidx.core.content.res.ResourcesCompat;

import com.elrono.show.repository.util.CustomTypefaceSizeSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.util2.SpanRangeUtilsKt;

import six.pack.abs.abc.workout.R;

public abstract class DescriptionFormatter {
    /**
     * Multiline mode makes ^ match at each line start, so the digits and dot opening every
     * numbered line are found; a part whose own text has a newline followed by digits and a dot is
     * styled too.
     */
    private static final Regex NUMBERED_LINE_REGEX = new Regex("(?m)^(\\d+\\.)");

    public static final CharSequence formatDescription(String str, Context context, Integer num) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Each ';'-separated part becomes its own numbered line.
        Iterable parts = (Iterable) StringsKt.split(str, new String[]{";"}, false, 0);
        Collection numbered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        int index = 0;
        for (Object part : parts) {
            // For a;b this gives 1. a and 2. b; an empty string still splits into one part, so the
            // result is a lone 1. prefix.
            int number = index + 1;
            // The index only turns negative after integer overflow, which is reported as an error
            // instead of producing wrong numbers.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            numbered.add(number + ". " + (String) part);
            index = number;
        }
        // A limit of -1 means no truncation, so the ... marker is never added.
        String joined = CollectionsKt.joinToString(numbered, "\n", "", "", -1, "...", null);
        SpannableString spannableString = new SpannableString(joined);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.caros_bold);
        for (Range range : (List<Range>) SpanRangeUtilsKt.findAllRanges(joined, NUMBERED_LINE_REGEX)) {
            SpanRangeUtilsKt.applySpan(spannableString, new CustomTypefaceSizeSpan("Caros Bold", typeface, R.dimen.number_text_size), range);
            // num is a color int; null keeps the existing text color and applies only the typeface
            // span.
            if (num != null) {
                SpanRangeUtilsKt.applySpan(spannableString, new ForegroundColorSpan(num.intValue()), range);
            }
        }
        return spannableString;
    }

    public static CharSequence formatExerciseDescription$default(ExerciseQueryDto exerciseQueryDto, Context context, Integer num, int i, Object obj) {
        // Bit 2 of the mask means no color was passed, so null is used.
        if ((i & 2) != 0) {
            num = null;
        }
        return formatExerciseDescription(exerciseQueryDto, context, num);
    }

    public static final CharSequence formatExerciseDescription(ExerciseQueryDto exerciseQueryDto, Context context, Integer num) {
        Intrinsics.checkNotNullParameter(exerciseQueryDto, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return formatDescription(exerciseQueryDto.getDescription(), context, num);
    }

    public static CharSequence formatWorkoutDescription$default(WorkoutDto workoutDto, Context context, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            num = null;
        }
        return formatWorkoutDescription(workoutDto, context, num);
    }

    public static final CharSequence formatWorkoutDescription(WorkoutDto workoutDto, Context context, Integer num) {
        Intrinsics.checkNotNullParameter(workoutDto, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return formatDescription(workoutDto.getDescription(), context, num);
    }
}
