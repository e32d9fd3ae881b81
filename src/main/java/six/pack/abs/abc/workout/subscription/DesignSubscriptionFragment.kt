/*
 * A base fragment for a subscription offer screen: it inflates the binding, breaks the price and
 * "will lose" labels after their first word, loads product details from the view model, and hands
 * purchase results and closing to the subclass through didFinish. Both network-style calls run in
 * the view lifecycle scope, so they are cancelled when the view is destroyed. The binding is only
 * usable between onCreateView and onDestroyView.
 */
package six.pack.abs.abc.workout.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import billing.PurchaseFlowResult
import com.elrono.show.repository.util.applyBottomInset
import com.elrono.show.repository.util.applyTopInset
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import six.pack.abs.abc.workout.subscription.databinding.ActivityDesignSubscriptionBinding

abstract class DesignSubscriptionFragment : Fragment() {

	private val viewModel by viewModels<DesignSubscriptionViewModel>()

	// Puts the first word on its own line and indents the lines that follow.
	private fun setPrice(
		text: String,
		binding: ActivityDesignSubscriptionBinding,
	) {
		val builder = text.split(" ").toMutableList()
		if (builder.isNotEmpty()) {
			builder[0] += "\n"
		}
		// For "Pay 9.99 monthly", joining gives "Pay\n 9.99 monthly", and the replace turns it
		// into "Pay\n   9.99 monthly".
		binding.thenPriceLabel.text = builder.joinToString(" ").replace("\n ", "\n   ")
	}

	abstract fun didFinish(result: PurchaseFlowResult?)

	private var _binding: ActivityDesignSubscriptionBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View = ActivityDesignSubscriptionBinding.inflate(inflater, container, false).also {
		_binding = it
	}.root

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the view references once the view is gone, which is why binding must not be read
		// after this.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		run {
			val builder = viewModel.getLocalizedText(R.string.label_will_lose).split(" ").toMutableList()
			if (builder.isNotEmpty()) {
				builder[0] += "\n"
			}
			// Unlike setPrice, the space after the break is removed, so the second line is not
			// indented.
			binding.labelWillLose.text = builder.joinToString(" ").replace("\n ", "\n")
		}

		binding.closeButton.applyTopInset(resources.getDimensionPixelSize(R.dimen.close_button_top_offset))
		binding.buttonSubscribe.applyBottomInset(0)

		viewLifecycleOwner.lifecycleScope.launch {
			try {
				val details = viewModel.getDetails()

				// Skips touching the binding if the view was destroyed while details were loading.
				if (!isActive) return@launch

				val text = getString(
					details.product.priceFormatId(),
					details.price,
				)
				setPrice(text, binding)
			} catch (e: Exception) {
				if (!isActive) return@launch

				// Any failure to load details shows the error label in the price slot.
				setPrice(getString(R.string.label_error_while_sub), binding)
			}
		}

		binding.buttonSubscribe.setOnClickListener {
			viewLifecycleOwner.lifecycleScope.launch {
				try {
					// Requires the host activity to be an AppCompatActivity.
					val result = viewModel.launchSubscriptionFlow(requireActivity() as AppCompatActivity)
					if (!isActive) return@launch
					// Result kinds other than Success and Failure leave the screen open with no
					// callback.
					if (result is PurchaseFlowResult.Success) {
						didFinish(result)
					} else if (result is PurchaseFlowResult.Failure) {
						didFinish(result)
					}
				} catch (e: Exception) {
					// An exception from the flow is reported the same way as the close button.
					didFinish(PurchaseFlowResult.Failure(IllegalStateException("A")))
				}
			}
		}

		binding.closeButton.setOnClickListener {
			didFinish(PurchaseFlowResult.Failure(IllegalStateException("A")))
		}
	}
}
