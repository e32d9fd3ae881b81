/*
 * Provides drawable resource ids for the language flag images as static int fields, so a language
 * picker can select a flag without referring to R directly. Every value is copied from the
 * generated R class, and no field is computed.
 */
package app.res;

import six.pack.abs.abc.workout.R;

/**
 * Drawable ids of the language flags, one per LanguageOption.
 */
public abstract class FlagDrawables {
    /**
     * Resource ids are assigned at build time and can differ between builds, so persist the chosen
     * language rather than one of these ints.
     */
    public static final int flagEnglish = R.drawable.flag_english;
    public static final int flagRussian = R.drawable.flag_russian;
    public static final int flagSpanish = R.drawable.flag_spanish;
    public static final int flagPortuguese = R.drawable.flag_portuguese;
    public static final int flagFrench = R.drawable.flag_french;
    public static final int flagGerman = R.drawable.flag_german;
    public static final int flagItalian = R.drawable.flag_italian;
    public static final int flagIndonesian = R.drawable.flag_indonesian;
    public static final int flagTurkish = R.drawable.flag_turkish;
    public static final int flagMalay = R.drawable.flag_malay;
    public static final int flagHebrew = R.drawable.flag_hebrew;
    public static final int flagHindi = R.drawable.flag_hindi;
    public static final int flagJapanese = R.drawable.flag_japanese;
    public static final int flagKorean = R.drawable.flag_korean;
    public static final int flagPolish = R.drawable.flag_polish;
    public static final int flagArabic = R.drawable.flag_arabic;
    public static final int flagChinese = R.drawable.flag_chinese;
    public static final int flagDutch = R.drawable.flag_dutch;
    public static final int flagDanish = R.drawable.flag_danish;
    public static final int flagNorwegian = R.drawable.flag_norwegian;
    public static final int flagVietnamese = R.drawable.flag_vietnamese;
    public static final int flagThai = R.drawable.flag_thai;
    /**
     * A new language needs both a flag drawable and a field here.
     */
    public static final int flagBengali = R.drawable.flag_bengali;
}
