package six.pack.abs.abc.workout.ui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports taps on its rows to one listener. Rows its PinnedHeaderAdapter calls
 * not enabled take no taps.
 */
public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Adapter of the list: says which rows take taps and which rows are pinned.
     */
    public abstract static class PinnedHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /** Every row takes taps unless overridden. */
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        /** No row is pinned unless overridden. */
        public boolean isPinnedPosition(RecyclerView.ViewHolder holder) {
            return false;
        }
    }

    private OnItemClickListener onItemClickListener;

    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onRowTapped(findChildViewUnder(e.getX(), e.getY()));
                return false;
            }
        });
        // The detector only watches; the rows still get every event.
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void onRowTapped(View row) {
        if (row == null || onItemClickListener == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(row);
        int position = holder.getAdapterPosition();
        if (position == NO_POSITION) {
            return;
        }
        Adapter adapter = getAdapter();
        if (adapter instanceof PinnedHeaderAdapter && !((PinnedHeaderAdapter) adapter).isEnabled(holder)) {
            return;
        }
        onItemClickListener.onItemClick(row, position);
    }
}
