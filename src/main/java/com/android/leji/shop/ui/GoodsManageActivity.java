/*
 * Hosts two goods fragments in one container and swaps them with a two-button radio group. Each
 * fragment is added once under the tag fragment1 or fragment2 and afterwards only shown or hidden,
 * so its state survives switching. onCreate first looks both tags up in the fragment manager, so
 * instances restored after recreation are reused rather than added again. The id from the intent
 * is handed only to the first fragment, as an argument.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class GoodsManageActivity extends BaseActivity {
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_btn_1)
    RadioButton mBtn1;
    @BindView(R.id.radio_btn_2)
    RadioButton mBtn2;
    @BindView(R.id.fragment_container)
    FrameLayout mContainer;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;

    /**
     * String id from the intent extra; passed to MyGoodsFragment under the key id.
     */
    private String mId;
    private FragmentManager mFragmentManager;
    private MyGoodsFragment mFragment1;
    private GoodsfromFragment mFragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_manage);
        mId = getIntent().getStringExtra("id");
        initEvent();
        mFragmentManager = getSupportFragmentManager();
        mFragment1 = (MyGoodsFragment) mFragmentManager.findFragmentByTag("fragment1");
        mFragment2 = (GoodsfromFragment) mFragmentManager.findFragmentByTag("fragment2");
        // The first tab is shown on every create.
        showfragment1();
    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.radio_btn_1:
                        showfragment1();
                        break;
                    case R.id.radio_btn_2:
                        showFragment2();
                        break;
                }
            }
        });
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Adds the second fragment the first time and afterwards just shows it; in both cases the
     * first fragment is hidden.
     */
    private void showFragment2() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mFragment2 == null) {
            mFragment2 = new GoodsfromFragment();
            transaction.add(R.id.fragment_container, mFragment2, "fragment2");
        } else transaction.show(mFragment2);
        transaction.hide(mFragment1);
        transaction.commit();
    }

    private void showfragment1() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Arguments are set only when the fragment is created here, so a restored instance keeps
        // the arguments it was saved with.
        if (mFragment1 == null) {
            mFragment1 = new MyGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", mId);
            mFragment1.setArguments(bundle);
            transaction.add(R.id.fragment_container, mFragment1, "fragment1");
        } else {
            transaction.show(mFragment1);
            if (mFragment2 != null)
                transaction.hide(mFragment2);
        }
        transaction.commit();
    }

    /**
     * Starts the screen with the id as a string extra named id.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, GoodsManageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
