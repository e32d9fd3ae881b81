/*
 * Fills a weight chart row on each bind from the StatisticsChart held by the holder. It formats
 * the average, turns the weight list into chart points, shows the highest weight as the current
 * value, and wires the track-weight button to the factory's listener. Both numbers go through
 * String.format("%.1f") with the default locale, so 70.26 shows as 70.3 or 70,3. The payload list
 * is ignored, so every bind redraws the whole row.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.github.mikephil.charting.data.Entry;

import app.binding.StatisticsChartBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

final class WeightListBindHandler extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder holder;
    final WeightDelegateFactory factory;

    WeightListBindHandler(AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder, WeightDelegateFactory weightDelegateFactory) {
        super(1);
        this.holder = adapterDelegateViewBindingViewHolder;
        this.factory = weightDelegateFactory;
    }

    /**
     * The listener is looked up through the factory when the button is clicked, not when the row
     * is bound.
     */
    private static final void onTrackWeightClicked(WeightDelegateFactory weightDelegateFactory, View view) {
        Intrinsics.checkNotNullParameter(weightDelegateFactory, "this$0");
        WeightDelegateFactory.getTrackingListener(weightDelegateFactory).invoke();
    }

    public final void bindWeights(List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        ((StatisticsChartBinding) this.holder.getBinding()).averageLabel.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((StatisticsViewState.StatisticsChart) this.holder.getItem()).getAverage())}, 1)));
        ArrayList arrayList = new ArrayList();
        Iterable weightList = ((StatisticsViewState.StatisticsChart) this.holder.getItem()).getWeightList();
        // Sized to the weight list when it is a Collection, otherwise to a default of 10.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(weightList, 10));
        int i = 0;
        for (Object next : weightList) {
            int i2 = i + 1;
            // Guards the running index against wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            WeightDto weightDto = (WeightDto) next;
            // The x value is the entry's position, not its date, so the points are evenly spaced.
            // For example, weights [70, 72] become (0, 70) and (1, 72).
            arrayList2.add(new Entry((float) i, weightDto.getWeight()));
            i = i2;
        }
        arrayList.addAll(arrayList2);
        // Shows the highest tracked weight, or 0 when nothing is tracked
        float f = 0.0f;
        // An empty list keeps 0 rather than throwing.
        if (!((Collection) ((StatisticsViewState.StatisticsChart) this.holder.getItem()).getWeightList()).isEmpty()) {
            Iterator it = ((Iterable) ((StatisticsViewState.StatisticsChart) this.holder.getItem()).getWeightList()).iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            float weight = ((WeightDto) it.next()).getWeight();
            while (it.hasNext()) {
                // For example, [70.0, 72.5, 71.0] gives 72.5.
                weight = Math.max(weight, ((WeightDto) it.next()).getWeight());
            }
            f = weight;
        }
        ((StatisticsChartBinding) this.holder.getBinding()).currentLabel.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)));
        ((StatisticsChartBinding) this.holder.getBinding()).trackWeightButton.setOnClickListener(view -> onTrackWeightClicked(this.factory, view));
    }

    @Override
    public Object invoke(Object p) {
        bindWeights((List) p);
        return Unit.INSTANCE;
    }
}
