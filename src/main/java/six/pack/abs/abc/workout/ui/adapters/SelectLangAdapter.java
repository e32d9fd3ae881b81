/*
 * Shows one row per LanguageOption value, each with its flag loaded through Glide, its display
 * name and a check mark on the one selected row. A tap runs onLangClicked, which animates the
 * check mark onto the tapped row and stores the new position. It then uses the RecyclerView saved
 * in onAttachedToRecyclerView to find the previous row. That row is faded out, with
 * ResetAnimatorListener clearing it afterwards, or is rebound through notifyItemChanged.
 * onDetachedFromRecyclerView drops the RecyclerView reference, and taps are ignored while it is
 * null.
 */
package six.pack.abs.abc.workout.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import app.core.App;
import app.core.LanguageOption;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.decorator.DecoratedRelativeLayout;

public final class SelectLangAdapter extends RecyclerView.Adapter {

    private final AppCompatActivity activity;
    /**
     * A value of -1 means no row is selected yet. Only onLangClicked changes this value, and
     * onBindViewHolder reads it to decide which row shows the check mark.
     */
    private int selectedPosition = -1;
    private RecyclerView recyclerView;

    public SelectLangAdapter(AppCompatActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }

    /**
     * Click handler installed per row by onBindViewHolder, where pos is the position captured at
     * bind time. It returns early if the row is already selected or the adapter is detached, so a
     * repeated tap starts no animation. Example: with row 2 selected, tapping row 5 scales row 5's
     * check from 0.9 to 1 with overshoot over 180 ms, sets selectedPosition to 5, then fades or
     * rebinds row 2.
     */
    private static final void onLangClicked(SelectLangAdapter adapter, int pos, RecyclerView.ViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Holds the previous selection before selectedPosition is overwritten. It is -1 on the
        // first tap.
        int i = adapter.selectedPosition;
        if (pos == i || adapter.recyclerView == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        Animator[] animatorArr = new Animator[2];
        LangHolder holder1 = (LangHolder) holder;
        ImageView imageSelection = ((LangHolder)holder).getImageSelection();
        animatorArr[0] = ObjectAnimator.ofFloat(imageSelection, "scaleX", 0.9f, 1.0F);
        animatorArr[1] = ObjectAnimator.ofFloat(holder1.getImageSelection(), "scaleY", 0.9f, 1.0f);
        set.playTogether(animatorArr);
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(180L);
        set.start();
        // The check mark is set at once; the animator set only scales it.
        holder1.getImageSelection().setImageResource(R.drawable.ic_check_black_24dp);
        adapter.selectedPosition = pos;
        RecyclerView recycler = adapter.recyclerView;
        RecyclerView.ViewHolder previousHolder;
        if (recycler != null) {
            // Returns null when the old position has no laid-out holder, for example a row
            // scrolled off screen. In that case the else branch below rebinds the row instead.
            previousHolder = recycler.findViewHolderForAdapterPosition(i);
        } else {
            previousHolder = null;
        }

        // Fade out the check mark of the previously selected row, or rebind it if it is not visible
        if (previousHolder instanceof LangHolder) {
            AnimatorSet set2 = new AnimatorSet();
            Animator[] animatorArr2 = new Animator[3];
            LangHolder holder2 = (LangHolder)previousHolder;
            animatorArr2[0] = ObjectAnimator.ofFloat(holder2.getImageSelection(), "scaleX", 1.0F, 0.7F);
            animatorArr2[1] = ObjectAnimator.ofFloat(holder2.getImageSelection(), "scaleY", 1.0F, 0.7F);
            animatorArr2[2] = ObjectAnimator.ofFloat(holder2.getImageSelection(), "alpha", 1.0F, 0.3F);
            set2.playTogether(animatorArr2);
            // The fade only shrinks the view to 0.7 and dims it to 0.3. The listener then clears
            // the image and restores full scale and alpha after the 180 ms run.
            set2.addListener(new ResetAnimatorListener(previousHolder));
            set2.setInterpolator(new FastOutLinearInInterpolator());
            set2.setDuration(180L);
            set2.start();
        } else {
            // selectedPosition already points at the new row, so rebinding draws this one without
            // a check mark.
            adapter.notifyItemChanged(i);
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public int getItemCount() {
        // The row count follows the LanguageOption values, and a position indexes values()
        // directly.
        return LanguageOption.values().length;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Saved so onLangClicked can look up the previously selected row's holder.
        this.recyclerView = recyclerView;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof LangHolder) {
            ((RequestBuilder) Glide.with(App.INSTANCE.getContext()).asDrawable().load(LanguageOption.values()[position].getFlagResId()).apply(new RequestOptions().fitCenter())).into(((LangHolder)holder).getImageView());
            // Both branches set the image, so a recycled holder never keeps a check mark left over
            // from another position.
            if (position == this.selectedPosition) {
                ((LangHolder)holder).getImageSelection().setImageResource(R.drawable.ic_check_black_24dp);
            } else {
                ((LangHolder)holder).getImageSelection().setImageResource(0);
            }

            // Each bind replaces the row's listener with one that captures this bind's position
            // and holder.
            holder.itemView.setOnClickListener((v) -> onLangClicked(this, position, holder, v));
            ((LangHolder)holder).getLangView().setText(LanguageOption.values()[holder.getAdapterPosition()].getDisplayName());
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_recycler_lang, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        RecyclerView.ViewHolder holder = new LangHolder(view);
        View itemView = holder.itemView;

        DecoratedRelativeLayout layout;
        if (itemView instanceof DecoratedRelativeLayout) {
            layout = (DecoratedRelativeLayout)itemView;
        } else {
            layout = null;
        }

        if (layout != null) {
            // Called only when the inflated root is a DecoratedRelativeLayout; any other root type
            // skips this step.
            layout.setDisableClipToPadding(false);
        }

        return holder;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // With the reference cleared, onLangClicked returns early.
        this.recyclerView = null;
    }

    /**
     * Holds the flag, name and selection views of a language row, looked up once. Each lookup is
     * null-checked, so creation fails at once if the layout lacks one of the ids.
     */
    public static final class LangHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView langView;
        private final ImageView imageSelection;

        public LangHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.langFlag);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.imageView = (ImageView)view;
            view = itemView.findViewById(R.id.textSpinner);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.langView = (TextView)view;
            view = itemView.findViewById(R.id.imageSelection);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.imageSelection = (ImageView)view;
        }

        public final ImageView getImageSelection() {
            return this.imageSelection;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getLangView() {
            return this.langView;
        }
    }
}
