package app.fit;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleFitSyncTest {

    @Test
    public void withoutSignedInAccountFitIsNotConnected() {
        // Attached, not created: only its context is needed.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();

        // The gate the weight event passes before insertWeightSession.
        assertFalse(GoogleFitSync.INSTANCE.checkConnected(activity));
        assertFalse(activity.getSharedPreferences("google_fit_pref", Context.MODE_PRIVATE)
                .contains(":app:google:fit:was:connected"));
    }
}
