/*
 * Full-screen popup that hosts a TranslateSurfaceView. The constructor inflates the layout, wires
 * the button to call start on the view and the left text to dismiss the popup, then calls prepare
 * on the view. The popup is its own dismiss listener, so onDismiss calls quit on the view on every
 * dismissal, pairing prepare with quit.
 */
package com.android.leji.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.android.leji.app.redpacket.TranslateSurfaceView;

public class RedPacketDialog extends BasePopupWindow implements PopupWindow.OnDismissListener{
    private Context mContext;

    TranslateSurfaceView mRedPacketView;
    TextView mTvLeft;

    public RedPacketDialog(Context context){
        mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_packet, null, false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#c3c3c3")));

        mRedPacketView = (TranslateSurfaceView)contentView.findViewById(R.id.red_packet_view);

        final Button mBtn = (Button)contentView.findViewById(R.id.btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketView.start();
            }
        });

        mTvLeft = (TextView)contentView.findViewById(R.id.tv_left);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // prepare runs once here, before the popup is shown, so the view is ready before the
        // button can call start.
        mRedPacketView.prepare();

        // With the popup as its own listener, dismissing it always reaches onDismiss, whether
        // through tv_left or any other path.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        mRedPacketView.quit();
    }
}
