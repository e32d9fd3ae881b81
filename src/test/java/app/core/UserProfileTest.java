package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Constructor;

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
        App.INSTANCE.initialize(context);
    }

    /** A fresh load, as the app does once per process through getInstance(). */
    private static UserProfile load() throws Exception {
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
        assertFalse(prefs().contains(":app:user:age"));
        assertFalse(prefs().contains(":app:user:weight:metrics"));

        profile.setAge(31);
        profile.setName("Ann");
        profile.setWeightMetrics(UnitSystem.IMPERIAL);
        profile.setDifficulty(ReadinessLevel.FRESH);
        profile.setLevel(2);

        UserProfile reloaded = load();
        assertEquals(31, reloaded.getAge());
        assertEquals("Ann", reloaded.getName());
        assertEquals(UnitSystem.IMPERIAL, reloaded.getWeightMetrics());
        assertEquals(UnitSystem.CI, reloaded.getHeightMetrics());
        assertEquals(ReadinessLevel.FRESH, reloaded.getDifficulty());
        assertEquals(Integer.valueOf(2), reloaded.getLevelSubject().getValue());
    }

    @Test
    public void storedUnitCodeOneMeansImperialAndStoredGenderZeroMeansTrue() throws Exception {
        assertFalse(load().getGenderPref().get());
        prefs().edit().putInt(":app:user:metrics", 1).putInt(":app:user:gender", 0).commit();

        UserProfile profile = load();

        assertEquals(UnitSystem.IMPERIAL, profile.getHeightMetrics());
        assertEquals(UnitSystem.IMPERIAL, profile.getWeightMetrics());
        assertTrue(profile.getGenderPref().get());
    }
}
