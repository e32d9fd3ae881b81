/*
 * Base fragment that keeps a CompositeDisposable for each view's lifetime and gives fragment
 * transition animations a hardware layer. The container is disposed in onDestroyView and replaced
 * in onViewCreated, so subclasses should add subscriptions after calling super.onViewCreated.
 */
package com.elrono.show.repository.util.rx

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

open class BaseRxFragment : Fragment {
    /**
     * Subscriptions added before onViewCreated go into a container that onViewCreated replaces
     * without disposing it.
     */
    var disposable: CompositeDisposable = CompositeDisposable()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)
    constructor() : super()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var anim = super.onCreateAnimation(transit, enter, nextAnim)
        // A nextAnim of 0 means there is no animation resource, so nothing is loaded.
        if (anim == null && nextAnim != 0) anim = AnimationUtils.loadAnimation(requireActivity(), nextAnim)

        if (anim != null) {
            // The hardware layer stays on only while the animation runs and is switched back to
            // none in onAnimationEnd.
            this.view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    this@BaseRxFragment.view?.setLayerType(View.LAYER_TYPE_NONE, null)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        return anim
    }

    override fun onDestroyView() {
        // This runs before super so that subscriptions stop while the view still exists.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new CompositeDisposable is created for every view, because the previous view's one was
        // disposed in onDestroyView.
        disposable = CompositeDisposable()
    }
}
