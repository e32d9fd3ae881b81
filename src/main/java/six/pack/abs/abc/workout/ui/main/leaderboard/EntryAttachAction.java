/*
 * Makes both day indicators of a leaderboard entry visible again each time its view is attached to
 * the window. EntryViewBinder registers one instance per view holder through
 * onViewAttachedToWindow, and the binding is read from that holder on every call, so the action
 * follows whatever item is currently bound.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.binding.LeaderboardTrainingBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EntryAttachAction extends Lambda implements Function0 {
    final AdapterDelegateViewBindingViewHolder holder;

    EntryAttachAction(AdapterDelegateViewBindingViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        attachBindings();
        return Unit.INSTANCE;
    }

    public final void attachBindings() {
        ((LeaderboardTrainingBinding) this.holder.getBinding()).backgroundDaysIndicator.show();
        ((LeaderboardTrainingBinding) this.holder.getBinding()).daysIndicator.show();
    }
}
