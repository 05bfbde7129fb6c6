package com.android.leji.mall.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose add and remove animations come from a subclass; moves and changes stay as
 * in DefaultItemAnimator. Adds wait for the removes of the same pass to finish. A subclass puts a
 * new view at its start state in preAnimateAdd and returns the (not yet started) view animations
 * for add and remove; clear resets a view after either.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningRemoves = new ArrayList<>();

    /** Puts a new item's view where its add animation starts. */
    protected abstract void preAnimateAdd(RecyclerView.ViewHolder holder);

    /** The animation that brings a new item's view into place. */
    protected abstract ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder);

    /** The animation that takes a removed item's view away. */
    protected abstract ViewPropertyAnimator animateRemoveImpl(RecyclerView.ViewHolder holder);

    /** Undoes what the animations change on a view, before it is reused. */
    protected void clear(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setAlpha(1);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder);
        mPendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        mPendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        boolean removals = !mPendingRemoves.isEmpty();
        List<RecyclerView.ViewHolder> removes = new ArrayList<>(mPendingRemoves);
        mPendingRemoves.clear();
        for (RecyclerView.ViewHolder holder : removes) {
            startRemove(holder);
        }
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(mPendingAdds);
        mPendingAdds.clear();
        long delay = removals ? getRemoveDuration() : 0;
        for (RecyclerView.ViewHolder holder : adds) {
            startAdd(holder, delay);
        }
    }

    private void startRemove(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = animateRemoveImpl(holder);
        mRunningRemoves.add(holder);
        animation.setDuration(getRemoveDuration()).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                clear(view);
                mRunningRemoves.remove(holder);
                dispatchRemoveFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void startAdd(final RecyclerView.ViewHolder holder, long delay) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = animateAddImpl(holder);
        mRunningAdds.add(holder);
        animation.setDuration(getAddDuration()).setStartDelay(delay).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                clear(view);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                mRunningAdds.remove(holder);
                dispatchAddFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Running animations end through their listeners once super cancels the view's animation.
        if (mPendingRemoves.remove(holder)) {
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdds.remove(holder)) {
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemoves)) {
            mPendingRemoves.remove(holder);
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdds)) {
            mPendingAdds.remove(holder);
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningRemoves)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !mPendingAdds.isEmpty() || !mPendingRemoves.isEmpty()
                || !mRunningAdds.isEmpty() || !mRunningRemoves.isEmpty();
    }
}
