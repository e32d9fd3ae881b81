/*
 * Checks that saving a picked language option through the model stores its code, so that both the
 * model and a separate LocaleRepository read back es.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.core.LanguageOption;
import app.core.LocaleRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageViewModelTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** As SelectLanguageActivity does with the picked row: the row's code is saved and read back. */
    @Test
    public void pickedRowIsSavedAsItsLanguageCode() {
        SelectLanguageViewModel viewModel = new SelectLanguageViewModel(new LocaleRepository(context));

        // Turns the option's index back into an option through fromIndex, as the activity does
        // with a row position.
        viewModel.saveLocale(LanguageOption.fromIndex(LanguageOption.SPANISH.ordinal()));

        assertEquals("es", viewModel.getCurrentLocale());
        // A new repository reads the same code, so the choice was stored and is not only held by
        // the model.
        assertEquals("es", new LocaleRepository(context).getLanguageCode());
    }
}
