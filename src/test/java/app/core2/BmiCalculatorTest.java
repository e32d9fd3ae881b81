/*
 * Checks that height changes in UserProfile reach BmiCalculator. With 81 kg stored, the index and
 * its band are read after each height change. The metric height is also read back from storage,
 * and an imperial height in feet is converted before it is used.
 */
package app.core2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Constructor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.App;
import app.core.UnitSystem;
import app.core.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The height the profile screen stores is kept, and its body mass index row follows it. */
@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void initApp() {
        App.INSTANCE.initialize(context);
    }

    @Test
    public void changedHeightIsKeptAndTheIndexAndItsBandFollow() throws Exception {
        UserProfile profile = UserProfile.Companion.getInstance();
        profile.setWeightMetrics(UnitSystem.CI);
        profile.setHeightMetrics(UnitSystem.CI);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profile.updateWeight(81f, (weight, date, c) -> Unit.INSTANCE, continuation));
        profile.updateHeight(180f);
        // 81 / (1.8 × 1.8) = 25.0, which falls in OVERWEIGHT.
        assertEquals(25f, BmiCalculator.Companion.getBmi(), 0.01f);
        assertEquals(BmiCategory.OVERWEIGHT, BmiCalculator.Companion.getGeneralStatus());

        profile.updateHeight(200f);
        // 81 / (2.0 × 2.0) = 20.25, which falls in NORMAL.
        assertEquals(20.25f, BmiCalculator.Companion.getBmi(), 0.01f);
        assertEquals(BmiCategory.NORMAL, BmiCalculator.Companion.getGeneralStatus());
        // A fresh load reads storage, which shows that 200 was saved.
        assertEquals(200f, reload().getHeight(), 0f);

        // Imperial heights are kept in feet: 6 ft = 182.88 cm.
        profile.setHeightMetrics(UnitSystem.IMPERIAL);
        profile.updateHeight(6f);
        // 6 ft is 1.8288 m, so the index is 81 / 3.3445, about 24.22.
        assertEquals(81f / (1.8288f * 1.8288f), BmiCalculator.Companion.getBmi(), 0.01f);
    }

    /** A fresh load of the stored profile, as on the next start of the app. */
    private static UserProfile reload() throws Exception {
        Constructor<UserProfile> constructor = UserProfile.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
