package injection;

import six.pack.abs.abc.workout.ui.main.course.CourseFragment;

/**
 * Injects dependencies into a CourseFragment.
 */
public interface CourseFragmentInjector {
    void injectCourseFragment(CourseFragment courseFragment);
}
