/*
 * Produces a context whose resources use a requested language, and changes the process default
 * locale as a side effect. wrap reads the current locale through the API 24 or the legacy
 * accessor. It builds a configuration context only when the language differs, and it always wraps
 * the result in this class.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale

class LanguageContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @Suppress("DEPRECATION")
        private fun getLocaleLegacy(config: android.content.res.Configuration): Locale = config.locale
        @RequiresApi(24)
        private fun getLocaleApi24(config: android.content.res.Configuration): Locale = config.locales[0]
        @Suppress("DEPRECATION")
        private fun setLocaleLegacy(config: android.content.res.Configuration, locale: Locale) { config.locale = locale }
        @RequiresApi(24)
        private fun setLocaleApi24(config: android.content.res.Configuration, locale: Locale) { config.setLocale(locale) }

        fun wrap(context: Context, language: String): ContextWrapper {
            val config = context.resources.configuration
            val currentLocale = if (Build.VERSION.SDK_INT >= 24) getLocaleApi24(config) else getLocaleLegacy(config)

            // Example: "de" against a current "en" creates a new context, while "en" against "en",
            // or an empty string, reuses the given context as it is.
            val contextToWrap = if (language != "" && currentLocale.language != language) {
                val locale = Locale(language)
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT >= 24) setLocaleApi24(config, locale) else setLocaleLegacy(config, locale)
                context.createConfigurationContext(config)
            } else {
                context
            }
            return LanguageContextWrapper(contextToWrap)
        }
    }
}
