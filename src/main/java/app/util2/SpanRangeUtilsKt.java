/*
 * Finds where a regular expression matches in text and attaches span objects to those character
 * ranges in a SpannableString. Single-match lookups go from Regex to a Java Pattern and return the
 * first match's start and exclusive end, or null when nothing matches. applySpan ignores a null
 * range, so applySpanToText does nothing when the text is absent.
 */
package app.util2;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.Range;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public abstract class SpanRangeUtilsKt {

  public static final Range findRangeInSpannable(SpannableString spannable, Regex of) {
    Intrinsics.checkNotNullParameter(spannable, "<this>");
    Intrinsics.checkNotNullParameter(of, "of");
    String text = spannable.toString();
    Intrinsics.checkNotNullExpressionValue(text, "toString()");
    return findRegexRange(text, of);
  }

  public static final Range findPatternRange(String text, Pattern of) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    Intrinsics.checkNotNullParameter(of, "of");
    Matcher matcher = of.matcher(text);
    // Only the first match counts, so pattern "ab" in "xxabab" gives [2, 4].
    return matcher.find() ? Range.create(matcher.start(), matcher.end()) : null;
  }

  public static final Range findRegexRange(String text, Regex of) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    Intrinsics.checkNotNullParameter(of, "of");
    return findPatternRange(text, of.toPattern());
  }

  public static final List findAllRanges(String regexInputString, Regex regex) {
    Intrinsics.checkNotNullParameter(regexInputString, "<this>");
    Intrinsics.checkNotNullParameter(regex, "of");
    List ranges = new ArrayList<>();

    // Collects every non-overlapping match from position 0. Each range takes the match's first and
    // last character indices, so "ab" in "xxabab" gives [2, 3] and [4, 5].
    for (Iterator iterator = regex.findAll(regexInputString, 0).iterator();
            iterator.hasNext();) {
      MatchResult it = (MatchResult) iterator.next();
      Range range = Range.create(
              it.getRange().getFirst(),
              it.getRange().getLast());
      Intrinsics.checkNotNullExpressionValue(range, "create(it.range.first, it.range.last)");
      ranges.add(range);
    }

    return ranges;
  }

  public static final void applySpan(SpannableString spannable, Object span, Range range) {
    Intrinsics.checkNotNullParameter(spannable, "<this>");
    Intrinsics.checkNotNullParameter(span, "span");
    if (range != null) {
      Comparable lower = range.getLower();
      Intrinsics.checkNotNullExpressionValue(lower, "range.lower");
      Comparable upper = range.getUpper();
      Intrinsics.checkNotNullExpressionValue(upper, "range.upper");
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. The bounds
      // are read as ints, so a range past the text length makes setSpan throw.
      spannable.setSpan(
              span,
              ((Number) lower).intValue(),
              ((Number) upper).intValue(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  public static final void applySpanToText(SpannableString spannable, Object span, String onText) {
    Intrinsics.checkNotNullParameter(spannable, "<this>");
    Intrinsics.checkNotNullParameter(span, "span");
    Intrinsics.checkNotNullParameter(onText, "onText");
    // onText is compiled as a regex, so characters like '.' or '(' keep their pattern meaning
    // instead of matching literally.
    applySpan(spannable, span, findRangeInSpannable(spannable, new Regex(onText)));
  }

}
