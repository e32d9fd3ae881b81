package six.pack.abs.abc.workout.ui.amendlanguage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.core.LanguageOption;
import app.core.LocaleRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmendLanguageViewModelTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void chosenLanguageIsStoredAsItsCodeAndFoundAgain() {
        new AmendLanguageViewModel(new LocaleRepository(context)).setLanguage(LanguageOption.HEBREW);

        // A fresh LocaleRepository reads the choice back from storage, not from the instance that
        // wrote it, so this checks that the choice was persisted.
        LocaleRepository reopened = new LocaleRepository(context);
        // HEBREW is stored as the code iw.
        assertEquals("iw", reopened.getLanguageCode());
        assertEquals(LanguageOption.HEBREW, new AmendLanguageViewModel(reopened).getCurrentLanguage());
    }

    @Test
    public void aStoredLanguageTheAppDoesNotOfferShowsEnglish() {
        LocaleRepository repository = new LocaleRepository(context);
        // sv is written straight into the repository, outside the options the view model offers;
        // getCurrentLanguage falls back to ENGLISH for a code with no matching option.
        repository.setLanguage("sv");

        assertEquals(LanguageOption.ENGLISH, new AmendLanguageViewModel(repository).getCurrentLanguage());
    }
}
