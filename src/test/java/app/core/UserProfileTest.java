/*
 * Checks how UserProfile stores its values in the "Profile" shared preferences. Each test builds
 * fresh instances through the private constructor, as a new process would, and reads back what
 * earlier setters wrote. It checks that loading alone writes no defaults, how stored unit and
 * gender codes are read, and that the settings values survive a reload: rest time, hydration
 * times, tracker switches, chart days, ringtone and volume.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import readiness.ReadinessLevel;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void initApp() {
        // Runs before each test, so App is initialized before any profile in the test is loaded.
        App.INSTANCE.initialize(context);
    }

    /** A fresh load, as the app does once per process through getInstance(). */
    private static UserProfile load() throws Exception {
        // Reflection gets past the single shared instance from getInstance, so each call reads
        // storage anew.
        Constructor<UserProfile> constructor = UserProfile.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("Profile", Context.MODE_PRIVATE);
    }

    @Test
    public void loadingWritesNothingBackAndLaterChangesAreReloaded() throws Exception {
        UserProfile profile = load();
        // These keys are absent after a load, which shows that defaults are computed on load and
        // not written back.
        assertFalse(prefs().contains(":app:user:age"));
        assertFalse(prefs().contains(":app:user:weight:metrics"));

        profile.setAge(31);
        profile.setName("Ann");
        profile.setWeightMetrics(UnitSystem.CI);
        profile.setDifficulty(ReadinessLevel.FRESH);
        // Each setter writes at once, so the reload below finds every value.
        profile.setLevel(2);

        UserProfile reloaded = load();
        assertEquals(31, reloaded.getAge());
        assertEquals("Ann", reloaded.getName());
        assertEquals(UnitSystem.CI, reloaded.getWeightMetrics());
        // No stored unit: the test locale's "US" picks imperial.
        assertEquals(UnitSystem.IMPERIAL, reloaded.getHeightMetrics());
        assertEquals(ReadinessLevel.FRESH, reloaded.getDifficulty());
        // The level is read through a subject whose current value holds the stored 2.
        assertEquals(Integer.valueOf(2), reloaded.getLevelSubject().getValue());
    }

    @Test
    public void storedUnitCodeOneMeansImperialAndStoredGenderZeroMeansTrue() throws Exception {
        // With no gender stored, the preference reads false.
        assertFalse(load().getGenderPref().get());
        // commit writes synchronously, so the next load sees these raw codes.
        prefs().edit().putInt(":app:user:metrics", 1).putInt(":app:user:gender", 0).commit();

        UserProfile profile = load();

        // Only the shared metrics code is stored, and both height and weight units read imperial
        // from it.
        assertEquals(UnitSystem.IMPERIAL, profile.getHeightMetrics());
        assertEquals(UnitSystem.IMPERIAL, profile.getWeightMetrics());
        // A stored 0 reads as true.
        assertTrue(profile.getGenderPref().get());
    }

    /** The values the settings screen stores (SettingsActivity's rows) land under the keys the next load reads back. */
    @Test
    public void settingsRowsAreStoredAndReadBackByTheNextLoad() throws Exception {
        UserProfile profile = load();
        List<Integer> scheduled = new ArrayList<>();
        // Any content Uri works here, because it is only stored and compared.
        Uri sound = Uri.parse("content://media/internal/audio/media/7");

        profile.setRestSet(45);
        // The callback gets the hour and minute; recording them shows that it ran with 7 and 30.
        profile.setHydrationReminderTime(7, 30, (h, m) -> {
            scheduled.add(h);
            scheduled.add(m);
            return kotlin.Unit.INSTANCE;
        });
        profile.setHydrationHours(21, 15);
        profile.updateHydrationEnabled(false);
        profile.setWeightTrackerEnabled(false);
        profile.updateWeightChartDays(120);
        profile.updateRingtone(sound);
        // Volume is stored through AudioController, and a new controller over the same context
        // reads it back.
        new AudioController(context).setVolume(5);

        // The callback ran once, with the time that was set.
        assertEquals(List.of(7, 30), scheduled);
        UserProfile reloaded = load();
        assertEquals(45, reloaded.getRestSet());
        assertEquals(7, reloaded.getHydrationHour());
        assertEquals(30, reloaded.getHydrationMinute());
        assertEquals(21, reloaded.getHydrationTrackerHour());
        assertEquals(15, reloaded.getHydrationTrackerMinute());
        assertFalse(reloaded.getHydrationEnabled());
        assertFalse(reloaded.getWeightTrackerEnabled());
        assertEquals(120, reloaded.getWeightChartDays());
        assertEquals(sound, reloaded.getRingtone());
        assertEquals(5, new AudioController(context).getVolume());
    }
}
