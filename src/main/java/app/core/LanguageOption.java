/*
 * Enumerates the languages the app offers, pairing each language code with a flag file name, a
 * native display name and a flag drawable id. Constant order matters, because fromIndex turns a
 * position into a code; reordering the constants changes which code an index returns. toString
 * yields the code, so printing or concatenating a constant gives, for example, en rather than
 * ENGLISH.
 */
package app.core;

import app.res.FlagDrawables;

/**
 * Languages offered by the app, each with its code, flag image file, display name and flag drawable.
 */
public enum LanguageOption {
    /**
     * Indonesian uses in and Hebrew uses iw, the older Java locale forms, and Norwegian uses nb.
     * Any code compared against these must use the same forms.
     */
    ENGLISH("en", "united kingdom flag.png", "English", FlagDrawables.flagEnglish), RUSSIAN("ru", "russian flag.png",
            "Русский", FlagDrawables.flagRussian), SPANISH("es", "spanish flag.png", "Español", FlagDrawables.flagSpanish), PORTUGUESE(
            "pt", "portuguese flag.png", "Português", FlagDrawables.flagPortuguese), FRENCH("fr", "french flag.png",
            "Français", FlagDrawables.flagFrench), GERMAN("de", "deutschland flag.png", "Deutsch", FlagDrawables.flagGerman), ITALIAN(
            "it", "italian flag.png", "Italiano", FlagDrawables.flagItalian), INDONESIAN("in", "indonesian flag.png",
            "Indonesia", FlagDrawables.flagIndonesian), TURKISH("tr", "turkish flag.png", "Türkçe", FlagDrawables.flagTurkish), MALAY("ms",
            "malay flag.png", "Bahasa Malay", FlagDrawables.flagMalay), HEBREW("iw", "hebrew flag.png", "עִבְרִית",
            FlagDrawables.flagHebrew), HINDI("hi", "hindi flag.png", "हिन्दी ", FlagDrawables.flagHindi), JAPANESE("ja", "japanese flag.png",
            "日本語", FlagDrawables.flagJapanese), KOREAN("ko", "korean flag.png", "한국어", FlagDrawables.flagKorean), POLISH("pl",
            "poland flag.png", "język polski", FlagDrawables.flagPolish), ARABIC("ar", "arabic flag.png", "العربية",
            FlagDrawables.flagArabic), CHINESE("zh", "china flag.png", "汉语", FlagDrawables.flagChinese), DUTCH("nl",
            "dutch flag.png", "Nederlands", FlagDrawables.flagDutch), DANISH("da", "danish flag.png", "Dansk",
            FlagDrawables.flagDanish), NORWEGIAN("nb", "norwegian flag.png", "Norsk", FlagDrawables.flagNorwegian), VIETNAMESE("vi",
            "vietnam flag.png", "Tiếng Việt", FlagDrawables.flagVietnamese), THAI("th", "thailand flag.png", "ภาษาไทย",
            FlagDrawables.flagThai), BENGALI("bn", "bengali flag.png", "বাংলা", FlagDrawables.flagBengali);

    private final String code;
    private final String flagFile;
    private final String displayName;
    /**
     * Drawable resource id taken from FlagDrawables.
     */
    private final int flagResId;

    LanguageOption(String code, String flagFile, String displayName, int flagResId) {
        this.code = code;
        this.flagFile = flagFile;
        this.displayName = displayName;
        this.flagResId = flagResId;
    }

    /**
     * The index is the constant's position among the 23 constants. For example, 0 returns en and 2
     * returns es; an index below 0 or above 22 throws ArrayIndexOutOfBoundsException.
     */
    public static String fromIndex(int index) {
        return LanguageOption.values()[index].toString();
    }

    public int getFlagResId() {
        return flagResId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Overrides the default name-based text, so code needing ENGLISH must call name(). valueOf
     * still expects names, not codes.
     */
    @Override
    public String toString() {
        return code;
    }
}
