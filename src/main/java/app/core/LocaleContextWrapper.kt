/*
 * Gives a context whose resources use the requested language code, setting the JVM default locale
 * to match. The current language is read via the API 24 LocaleList or the legacy field. Only a
 * differing, non-empty code triggers a new configuration context, and either path returns an
 * instance of this class.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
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

            // For example, "fr" with a current "en" switches locale, while "en" with "en" keeps
            // the original context.
            val contextToWrap = if (language != "" && currentLocale.language != language) {
                val locale = Locale(language)
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT >= 24) setLocaleApi24(config, locale) else setLocaleLegacy(config, locale)
                context.createConfigurationContext(config)
            } else {
                context
            }
            return LocaleContextWrapper(contextToWrap)
        }
    }
}
