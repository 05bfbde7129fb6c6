// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds CollectionActivity's tab strip and view pager under the given root, or under the window's
 * decor view, and stores them in its fields. No listeners are bound, so unbind only clears those
 * two references, and it throws when called a second time.
 */
public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type stops binding at once.
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", TabLayout.class);
    target.mPagerRank = Utils.findRequiredViewAsType(source, R.id.pager_rank, "field 'mPagerRank'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTop = null;
    target.mPagerRank = null;
  }
}
