/*
 * Lists every LanguageOption as a row, flags the row equal to the option given at construction,
 * and passes a tapped row's option to the listener.
 */
package six.pack.abs.abc.workout.ui.amendlanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.LanguageOption
import language.LanguageSelectionListener
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.adapters.holders.WidgetChangeLanguage

class AmendLanguageAdapter(
    private val actionInterface: LanguageSelectionListener,
    private val currentlySelected: LanguageOption
) : RecyclerView.Adapter<WidgetChangeLanguage>() {

    private lateinit var inflater: LayoutInflater
    /**
     * Enum order sets row order, and the array never changes, so positions stay valid for the
     * adapter's whole life.
     */
    private val mArrayLanguages by lazy { LanguageOption.values() }

    override fun onBindViewHolder(holder: WidgetChangeLanguage, position: Int) {
        holder.bind(
            mArrayLanguages[position],
            mArrayLanguages[position] == currentlySelected
        )
        // The lambda keeps the position from this bind, so a tap reports the option that row was
        // bound with.
        holder.itemView.setOnClickListener { actionInterface.onLanguageSelected(mArrayLanguages[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetChangeLanguage {
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)
        return WidgetChangeLanguage(
            inflater.inflate(R.layout.widget_change_language, parent, false)
        )
    }

    override fun getItemCount(): Int = mArrayLanguages.size
}
