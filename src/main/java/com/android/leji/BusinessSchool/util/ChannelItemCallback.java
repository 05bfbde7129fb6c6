package com.android.leji.BusinessSchool.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag-to-reorder for a grid: a long press starts dragging in any direction while the flag is
 * on (edit mode); each move is handed to the adapter's TouchInterface.onMove. Holders that are an
 * OnDragListener hear when their drag starts and ends. No swipe.
 */
public class ChannelItemCallback extends ItemTouchHelper.Callback {
    private final TouchInterface mTouchInterface;
    private boolean mFlag;

    public ChannelItemCallback(TouchInterface touchInterface) {
        mTouchInterface = touchInterface;
    }

    /** Turns dragging on or off. */
    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mFlag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        mTouchInterface.onMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragListener) {
            ((OnDragListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof OnDragListener) {
            ((OnDragListener) viewHolder).onItemFinish();
        }
    }
}
