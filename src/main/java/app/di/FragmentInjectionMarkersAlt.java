/*
 * Combines Hilt's fragment component contract and fragment view-model entry point with one
 * injector interface per fragment screen, including the four onboarding fragment injectors.
 * HiltFragmentBaseA through D each cast their component to one of those four interfaces, so those
 * casts succeed when the component implements this type.
 */
package app.di;

import app.onboarding.AnimatingFragmentInjector;
import app.onboarding.GenderFragmentInjector;
import app.onboarding.TrainingLevelFragmentInjector;
import app.onboarding.WelcomeFragmentInjector;

public abstract class FragmentInjectionMarkersAlt implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, app.peldatec.PeldaTecFragmentInjector, mealcontainer.MealContainerFragmentInjector, mealcontent.MealContentFragmentInjector, mealcontent.SnackDetailsFragmentInjector, mealplan.MealPlanInjector, app.ui.mealregister.MealRegisterFragmentInjector, AnimatingFragmentInjector, GenderFragmentInjector, WelcomeFragmentInjector, TrainingLevelFragmentInjector, six.pack.abs.abc.workout.ui.main.ads.AdsFragmentInjector, injection.LeaderboardFragmentInjector, weight.hilt.WeightFragmentInjector, weightpicker.WeightPickerSheetInjector, sharing.dialog.SharingDialogInjector, app.workout.details.ExecutingDetailsFragmentInjector, di.PreloadingBottomSheetInjector, injection.CourseFragmentInjector, app.workout.executing.WorkoutExecutingFragmentInjector, app.ui2.FragmentInjector, di.StatisticsFragmentComponent {
}
