package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import app.binding.LeaderboardTrainingBinding;

import functions.ButtonClickListener;

import kotlinsupport.LambdaBase;

import unit.UnitResult;

/**
 * Runs when the row's view is attached to a window. It repeats the two indicator calls from the
 * end of bindEntry, background indicator first.
 */
final class EntryAttachAction extends LambdaBase implements ButtonClickListener {
    final AdapterDelegateViewBindingViewHolder holder;

    EntryAttachAction(AdapterDelegateViewBindingViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        attachBindings();
        return UnitResult.INSTANCE;
    }

    public final void attachBindings() {
        ((LeaderboardTrainingBinding) this.holder.getBinding()).backgroundDaysIndicator.p();
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.p();
    }
}
