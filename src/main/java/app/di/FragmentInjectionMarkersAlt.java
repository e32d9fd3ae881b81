package app.di;

import app.onboarding.AnimatingFragmentInjector;
import app.onboarding.GenderFragmentInjector;
import app.onboarding.TrainingLevelFragmentInjector;
import app.onboarding.WelcomeFragmentInjector;

/**
 * Lists the four onboarding fragment injectors that the Hilt fragment bases cast their component
 * to.
 */
public abstract class FragmentInjectionMarkersAlt implements ka.c_2, oa.a_2.b_2, qa.a_2, jf.c_2, app.workout.executing.k_2, pf.h_2, qf.i_2, uf.c_2, vf.a_2, wf.c_2, xf.c_2, zf.a_2, ag.d_2, AnimatingFragmentInjector, GenderFragmentInjector, WelcomeFragmentInjector, TrainingLevelFragmentInjector, weightpicker.e_2, vg.a_2, wg.a_2, xg.a_2, yg.e_2, weight.hilt.e_2 {
}
