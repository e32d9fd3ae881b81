/*
 * Shows a subscription screen with a localized headline broken after its first word and a price
 * loaded in a coroutine. Tapping the panel starts the purchase flow, and the screen closes on the
 * close button or when the flow reports success or failure.
 */
package six.pack.abs.abc.workout.subscription

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import billing.PurchaseFlowResult
import kotlinx.coroutines.launch
import texts.SubscriptionTextKey
import ui.LayoutBinding

class DesignSubscriptionActivity : GeneratedDesignSubscriptionActivity() {

  private val viewModel: DesignSubscriptionViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val inflater = layoutInflater
    val binding = LayoutBinding.inflate(inflater)
    setContentView(binding.root)

    // Example: "Get full access" splits to ["Get\n", "full", "access"] and joins to "Get\n full
    // access". The replace then drops the space after the break, giving "Get\nfull access".
    val height = viewModel.getLocalizedText(SubscriptionTextKey)
    val heightLines = mutableListOf<String>()
    heightLines += height.split(" ")

    // Break the line after the first word
    heightLines.firstOrNull()?.let {
      heightLines[0] = "$it\n"
    }

    val heightViewText = heightLines
      .joinToString(" ")
      .replace("\n ", "\n")

    binding.heightView.text = heightViewText

    // Any exception while loading the details shows the error label instead of the price.
    lifecycleScope.launch {
      binding.valueView.text = try {
        val details = viewModel.getDetails()
        getString(details.product.priceFormatId(), details.price)
      } catch (e: Exception) {
        getString(R.string.label_error_while_sub)
      }
    }

    binding.panelView.setOnClickListener {
      lifecycleScope.launch {
        // Success and Failure (a thrown flow counts as one) end the screen, as didFinish does in
        // the fragment version.
        val result = try {
          viewModel.launchSubscriptionFlow(this@DesignSubscriptionActivity)
        } catch (e: Exception) {
          PurchaseFlowResult.Failure(e)
        }
        // Any other result leaves the screen open.
        if (result is PurchaseFlowResult.Success || result is PurchaseFlowResult.Failure) finish()
      }
    }

    // An empty listener still makes contentView clickable, so taps on it are consumed there.
    binding.contentView.setOnClickListener{ }

    binding.closeButton.setOnClickListener {
      finish()
    }
  }
}
