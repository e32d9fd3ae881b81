/*
 * Gives the list two fixed row kinds, each handing RowType its view type, layout and holder class
 * and keeping the data that holder reads. The private constructor means only the nested classes
 * can extend it.
 */
package app.items;

import app.listing.RowType;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.adapters.holders.RecommendationViewHolder;
import six.pack.abs.abc.workout.ui.harmful.HarmfulProgressViewHolder;

/**
 * Rows of the harmful-products list: numbered text recommendations and one progress row (today's
 * calories against the daily goal). Each kind fixes its view type, layout and holder.
 */
public abstract class ListItem extends RowType {

    private ListItem(int viewType, int layoutId, Class viewHolderClass) {
        super(viewType, layoutId, viewHolderClass);
    }

    public static final class Recommendation extends ListItem {
        private final String body;

        public Recommendation(String body) {
            // View type 0 here and 1 in Progress tell the two row kinds apart.
            super(0, R.layout.item_recommendation, RecommendationViewHolder.class);
            // A null body throws a NullPointerException here, before the field is set.
            Intrinsics.checkNotNullParameter(body, "body");
            this.body = body;
        }

        public final String getBody() {
            return body;
        }
    }

    public static final class Progress extends ListItem {
        private final int progress;
        private final int max;

        /**
         * Neither value is checked: progress may be negative or exceed max, and both are stored as
         * given.
         */
        public Progress(int progress, int max) {
            super(1, R.layout.item_harmful_progress, HarmfulProgressViewHolder.class);
            this.progress = progress;
            this.max = max;
        }

        public final int getProgress() {
            return progress;
        }

        public final int getMax() {
            return max;
        }
    }
}
