// Stand-in for daimajia's RecyclerSwipeAdapter (library 1.2.0 is built on the pre-androidx support
// library): a RecyclerView adapter whose rows hold a SwipeLayout; in Single mode opening one row
// closes the others.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public Attributes.Mode getMode() {
        return mItemManger.mode;
    }

    public void setMode(Attributes.Mode mode) {
        mItemManger.mode = mode;
    }

    public class ItemManager {
        Attributes.Mode mode = Attributes.Mode.Single;
        private final List<SwipeLayout> bound = new ArrayList<>();

        /** Binds the row's SwipeLayout: closed at first, and in Single mode the only open row. */
        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) {
                return;
            }
            if (!bound.contains(layout)) {
                bound.add(layout);
                layout.setOnTouchListener((v, event) -> {
                    if (mode == Attributes.Mode.Single) {
                        closeAll(layout);
                    }
                    return false;
                });
            }
            layout.close(false);
        }

        void closeAll(SwipeLayout except) {
            for (SwipeLayout l : bound) {
                if (l != except && l.getOpenStatus() != SwipeLayout.Status.Close) {
                    l.close();
                }
            }
        }
    }
}
