/*
 * Checks three things: a chosen language is sent to observers and saved so that a new
 * LocaleRepository reads it back, and it selects the matching feedback link. It also checks that,
 * with no choice made, the device language is used and an unsupported code is reported as such.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleRepositoryTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void chosenLanguageIsStoredAndSeenByObserversAndLaterInstances() {
        LocaleRepository repository = new LocaleRepository(context);
        List<String> seen = new ArrayList<>();
        // The subscription gets the current language first, so seen holds the starting "en" before
        // the change.
        repository.observeLanguage().subscribe(seen::add);

        // Index 1 gives "ru", as the assertions below show.
        repository.setLanguage(LanguageOption.fromIndex(1));

        assertEquals(List.of("en", "ru"), seen);
        // A new instance over the same context reads the stored choice instead of the device
        // language.
        LocaleRepository reopened = new LocaleRepository(context);
        assertEquals("ru", reopened.getLanguageCode());
        assertEquals("ru", reopened.getLocale().getLanguage());
        assertTrue(reopened.isSupported());
        assertEquals("https://forms.gle/EXAMPLE_FEEDBACK_RU", new AppLinks(context, reopened).getFeedbackFormUrl());
    }

    @Test
    public void withoutAChoiceTheDeviceLanguageIsUsedAndMayBeUnsupported() {
        LocaleRepository repository = new LocaleRepository(context);
        assertEquals("en", repository.getLanguageCode());

        // An unsupported code can still be set, and isSupported then returns false.
        repository.setLanguage("sv");

        assertFalse(repository.isSupported());
    }
}
