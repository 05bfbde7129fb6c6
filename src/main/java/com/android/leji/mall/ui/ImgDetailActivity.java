/*
 * Full-screen image pager with an "n/total" counter. launch() stores the URL list in the static
 * mImgs and passes the starting index as an intent extra. onCreate builds the pager from that list
 * and jumps to the index. mImgs is shared by every instance and is only set by launch(). If the
 * activity starts while it is null, no adapter is attached and the counter is not set.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImgDetailActivity extends AppCompatActivity {
    public static List<String> mImgs;
    private ViewPager mViewPager;
    /**
     * This is the intent-extra key for the starting page, used by both launch() and onCreate.
     */
    public static String PISITION = "position";
    private int mPosition;
    private AdapterViewpager mAdapter;
    private TextView mTvPositon;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detail);
        mViewPager = findViewById(R.id.img_view_pager);
        mTvPositon = findViewById(R.id.tv_position);
        Intent intent = getIntent();
        mPosition = intent.getIntExtra(PISITION,0);
        if(mImgs!=null){
            mAdapter = new AdapterViewpager();
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(mPosition);

            // The counter is 1-based; for example, position 2 in a list of 5 images shows "3/5".
            mTvPositon.setText((mPosition+1)+"/"+mImgs.size());
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,  float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // This keeps the counter in step as the user swipes, using the same 1-based
                // format.
                mTvPositon.setText((position+1)+"/"+mImgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public static void launch(Context context, List<String> imgs,int position){
        mImgs = imgs;
        Intent intent = new Intent(context,ImgDetailActivity.class);
        intent.putExtra(PISITION,position);
        context.startActivity(intent);
    }

    public class AdapterViewpager extends PagerAdapter{

        @Override
        public int getCount() {
            return mImgs.size();
        }

        @Override
        public boolean isViewFromObject( View view, Object object) {
            return view==object;
        }

        @Override
        public Object instantiateItem( ViewGroup container,  int position) {
            // Each page gets a fresh ImageView, which is also returned as the page key. That is
            // why isViewFromObject can compare by identity and destroyItem can remove it directly.
            ImageView iv = new ImageView(ImgDetailActivity.this);
            Glide.with(ImgDetailActivity.this).load(mImgs.get(position)).apply(DefaultImgUtils.getGoodsOptions()).into(iv);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem( ViewGroup container, int position,  Object object) {
            container.removeView((View) object);
        }
    }
}
