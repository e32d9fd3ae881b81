package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.widget.TextView;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import java.util.List;

import functions.ItemBinder;

import kotlinsupport.KotlinIntrinsics;
import kotlinsupport.LambdaBase;

import unit.UnitResult;

final class HeaderTextBinder extends LambdaBase implements ItemBinder {
    final TextView headerLabel;
    final AdapterDelegateViewHolder holder;

    HeaderTextBinder(TextView headerLabel, AdapterDelegateViewHolder holder) {
        super(1);
        this.headerLabel = headerLabel;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object p1) {
        bindHeaderText((List) p1);
        return UnitResult.INSTANCE;
    }

    public final void bindHeaderText(List it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // The item must be a HeaderItem, which the predicate ensures. The payload list is ignored,
        // so partial binds also set the full text.
        this.headerLabel.setText(((LeaderboardItem.HeaderItem) this.holder.getItem()).getHeader());
    }
}
