package language;

import app.core.LanguageOption;

/**
 * Told by AmendLanguageAdapter which language row was tapped.
 */
public interface LanguageSelectionListener {
    void onLanguageSelected(LanguageOption language);
}
