/*
 * Inflates several view bindings against a Material theme and uses reflection to check that every
 * public instance field of each binding is non-null, which shows that bind() found each view it
 * needs. One item binding is inflated against a parent without being attached to it; the others
 * inflate with no parent.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.databinding.ItemHarmfulProgressBinding;
import six.pack.abs.abc.workout.meal.databinding.ItemMealRegisterPlanBinding;
import six.pack.abs.abc.workout.onboarding.databinding.FragmentOnboardingGenderBinding;
import six.pack.abs.abc.workout.subscription.databinding.ActivityDesignSubscriptionBinding;

/** Bindings inflate their packaged layouts and bind() finds every view it requires. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Wrapping the app context in a Material Components theme lets layouts that use Material
     * attributes inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void bindingsFindEveryView() throws Exception {
        assertViews(FragmentOnboardingGenderBinding.inflate(inflater));
        // Passing false keeps the item out of the FrameLayout, but the parent is still used to
        // build its layout params.
        assertViews(ItemMealRegisterPlanBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false));
        assertViews(ActivityDesignSubscriptionBinding.inflate(inflater));
        // Layout and view ids written as numbers in the binding.
        assertViews(ItemHarmfulProgressBinding.inflate(inflater));
    }

    private static void assertViews(Object binding) throws IllegalAccessException {
        // getFields returns public fields only, inherited ones included; static fields are skipped
        // because they belong to the class, not to the inflated views.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // The field name is the failure message, so a missing view is named.
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }
}
