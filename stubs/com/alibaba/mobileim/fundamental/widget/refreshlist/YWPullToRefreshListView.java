// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; a plain holder of a ListView (no pull to refresh).
package com.alibaba.mobileim.fundamental.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class YWPullToRefreshListView extends FrameLayout {

    private final ListView mListView;

    public YWPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return mListView;
    }
}
