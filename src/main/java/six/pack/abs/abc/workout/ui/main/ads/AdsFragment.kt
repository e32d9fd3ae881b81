/*
 * Shows a full-screen, dimmed dialog with a close button and a header whose uppercase gift label
 * is colored red and set in a bold font. An interstitial ad is created and loaded in onCreate,
 * reloaded each time it closes, and destroyed in onDestroy, so it lives as long as the fragment
 * and not just its view. The view binding is valid only between onCreateView and onDestroyView.
 */
package six.pack.abs.abc.workout.ui.main.ads

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.elrono.show.repository.util.CustomTypefaceSpan
import app.util2.SpanRangeUtilsKt.applySpanToText

import dagger.hilt.android.AndroidEntryPoint

import ads.InterstitialAd
import ads.InterstitialListener

import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.databinding.FragmentMainAdsBinding

@AndroidEntryPoint
class AdsFragment : Hilt_AdsFragment() {
    private var _binding: FragmentMainAdsBinding? = null
    /**
     * Throws if read while _binding is null, that is, before the view is created or after it is
     * destroyed.
     */
    private val binding get() = _binding!!

    private var interstitial: InterstitialAd? = null

    private val viewModel: AdsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // The host activity must be an AppCompatActivity, or this cast throws.
        interstitial =
            InterstitialAd(requireActivity() as AppCompatActivity, "YOUR_INTERSTITIAL_AD_UNIT_ID")
        interstitial?.setAdListener(object : InterstitialListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                interstitial?.reload()
            }
        })
        interstitial?.load()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window exists only after super creates the dialog, so flags and size are set
        // afterwards to make it cover the whole screen.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // dimAmount takes effect only with the FLAG_DIM_BEHIND added above, and 0.45 lies on its
        // scale from 0, no dimming, to 1, fully dark.
        dialog.window?.attributes?.apply {
            this.dimAmount = 0.45f
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMainAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The ad is released with the fragment rather than the view, matching where it is created.
        interstitial?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment
        // instance stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The uppercase gift label is inserted through the format string, and both spans below are
        // applied with that same uppercase text.
        binding.headerView.text = SpannableString(
            String.format(
                getString(R.string.label_will_check_gift),
                getString(R.string.label_gift).uppercase()
            )
        ).apply {
            val okappColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.okulr_red))
            applySpanToText(
                this, okappColorSpan, getString(R.string.label_gift).uppercase()
            )
            val font = ResourcesCompat.getFont(requireContext(), R.font.kanit_bold)
            applySpanToText(this, CustomTypefaceSpan("Kanit", font), getString(R.string.label_gift).uppercase())
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
