/*
 * ButterKnife binding for PhoneErrorDialog that finds the required confirm button and wires it,
 * through a debouncing click listener, to the dialog's no-argument onClick. unbind removes that
 * listener and drops the stored references, and may be called only once.
 */
package com.android.leji.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class PhoneErrorDialog_ViewBinding implements Unbinder
{
    private PhoneErrorDialog target;

    private View view2131756533;

    @UiThread
    public PhoneErrorDialog_ViewBinding(PhoneErrorDialog target)
    {
        // Searches from the dialog window's decor view, so the dialog's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneErrorDialog_ViewBinding(final PhoneErrorDialog target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        view2131756533 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhoneErrorDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener releases the anonymous class's hold on the dialog.
        view2131756533.setOnClickListener(null);
        view2131756533 = null;
    }
}
