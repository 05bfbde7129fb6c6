/*
 * Overrides three BaseItemAnimator hooks to move RecyclerView items horizontally. preAnimateAdd
 * parks a new item off the left edge, animateAddImpl slides it back to zero with an overshoot, and
 * animateRemoveImpl slides a removed item out by the same distance, so the add animation starts
 * from the offset set beforehand.
 */
package com.android.leji.mall.animator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

/**
 * New items fly in from the left and overshoot a little; removed items slide out to the left.
 */
public class OvershootInLeftAnimator extends BaseItemAnimator {

    @Override
    protected void preAnimateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // The offset is the negative width of the root view, for example -1080 on a 1080-pixel
        // root, which places the item left of the visible area.
        view.setTranslationX(-view.getRootView().getWidth());
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().translationX(0).setInterpolator(new OvershootInterpolator());
    }

    @Override
    protected ViewPropertyAnimator animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // setInterpolator(null) replaces any overshoot left on the view's reused animator, so
        // removal runs with the default interpolator.
        return view.animate().translationX(-view.getRootView().getWidth()).setInterpolator(null);
    }
}
