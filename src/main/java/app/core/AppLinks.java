/*
 * Works out which app variant is running by matching the package name, then serves that variant,
 * its app name and a set of external link URLs. The feedback and survey links read the language
 * code from the locale repository on every call, so a language change takes effect without
 * rebuilding the object. Getters that depend on the variant switch over the ABS constant, and
 * their default branch throws.
 */
package app.core;

import android.content.Context;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class AppLinks {

    private final Context context;
    private final LocaleRepository localeRepository;
    private final AppVariant variant;

    public AppLinks(Context context, LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.context = context;
        this.localeRepository = localeRepository;
        // The variant whose package name matches the running app
        AppVariant match = null;
        // Checks each variant in declaration order and keeps the first whose package name equals
        // the running package. For example, package six.pack.abs.abc.workout selects ABS.
        for (AppVariant v : AppVariant.values()) {
            if (Intrinsics.areEqual(v.getPackageName(), context.getPackageName())) {
                match = v;
                break;
            }
        }
        // If no variant matches, construction fails with NoSuchElementException, so this class can
        // only be built inside a package listed in AppVariant.
        if (match == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        variant = match;
    }

    public final String getAppName() {
        switch(variant) {
            case ABS:
                // Looks up the string resource named app_name_abs by name in the current package
                // at run time, then reads its text through AppContext.
                return AppContext.Companion.getString(context.getResources().getIdentifier("app_name_abs", "string", context.getPackageName()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final AppVariant getVariant() {
        return variant;
    }

    public final String getShareUrl() {
        switch(variant) {
            case ABS:
                return "https://app.example/share";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getFeedbackFormUrl() {
        // Only the exact code ru picks the Russian form. Any other code, including null, gets the
        // default form, because areEqual compares null without throwing.
        return Intrinsics.areEqual(localeRepository.getLanguageCode(), "ru")
                ? "https://forms.gle/EXAMPLE_FEEDBACK_RU"
                : "https://forms.gle/EXAMPLE_FEEDBACK";
    }

    public final String getFacebookUrl() {
        return "https://www.facebook.com/example.page";
    }

    public final String getInstagramUrl() {
        return "https://www.instagram.com/example.page/";
    }

    public final String getSurveyFormUrl() {
        // Uses the same ru-only rule as the feedback link.
        return Intrinsics.areEqual(localeRepository.getLanguageCode(), "ru")
                ? "https://docs.google.com/forms/d/e/EXAMPLE_SURVEY_FORM_RU/viewform"
                : "https://docs.google.com/forms/d/e/EXAMPLE_SURVEY_FORM/viewform";
    }

    public final String getTelegramUrl() {
        return "https://t.me/joinchat/EXAMPLE_GROUP";
    }
}
