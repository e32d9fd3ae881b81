package app.core

import android.content.Context
import android.content.res.Configuration
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.NumberFormat
import java.util.Locale

/**
 * Stores the language the user chose, as a LanguageOption code ("en", "ru", "iw"...), in shared
 * preferences. Until one is chosen the device language stands in, which may be one the app does
 * not offer (isSupported is then false).
 */
class LocaleRepository(private val context: Context) {

    private val prefs = context.getSharedPreferences("Locale", Context.MODE_PRIVATE)

    /**
     * Replays the current code to each new subscriber, then every code set afterwards.
     */
    private val languageSubject = BehaviorSubject.createDefault(getLanguageCode())

    fun getLanguageCode(): String =
        prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    fun setLanguage(language: String) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply()
        languageSubject.onNext(language)
    }

    fun observeLanguage(): Observable<String> = languageSubject

    fun getLocale(): Locale = Locale(getLanguageCode())

    fun isSupported(): Boolean =
        LanguageOption.values().any { it.toString() == getLanguageCode() }

    /**
     * A context whose resources are those of language; the process default locale is left as is.
     */
    fun createLocalizedContext(language: String): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(language))
        return context.createConfigurationContext(config)
    }

    fun getLocalizedContext(): Context = createLocalizedContext(getLanguageCode())

    fun getLocalizedString(resId: Int): String = getLocalizedContext().getString(resId)

    fun formatNumber(number: Int): String = NumberFormat.getInstance(getLocale()).format(number)

    fun formatRange(min: Int, max: Int): String = formatNumber(min) + "-" + formatNumber(max)

    companion object {
        private const val KEY_LANGUAGE = ":app:user:language"
    }
}
