/*
 * Backs an editable grid of home-page shortcut checkboxes. Each bean's endPoint picks its icon.
 * Check changes go into a bean-to-boolean map and a list of checked names, which callers read
 * through the getters. The map is seeded in the constructor from each bean's isSelected, and
 * convert reapplies it to recycled rows. Drag moves reorder fixtureBeans through onMove.
 */
package com.android.leji.mine.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.leji.BusinessSchool.util.DataUtils;
import com.android.leji.BusinessSchool.util.TouchInterface;
import com.android.leji.R;
import com.android.leji.mall.bean.GetHomePageIconInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconEdtAdapter extends BaseQuickAdapter<GetHomePageIconInfo.FixtureBean, BaseViewHolder> implements TouchInterface {
    /**
     * Indexed by endPoint − 1, so endPoint "1" takes the first entry. The 16 entries accept
     * endPoint 1 to 16, and indexes 6 to 15 share one drawable.
     */
    private int[] drawables = {R.drawable.fixture_invite_cb_selector, R.drawable.fixture_shop_car_cb_selector, R.drawable.fixture_integration_cb_selector, R.drawable.fixture_type_cb_selector,
            R.drawable.fixture_share_shop_cb_selector, R.drawable.fixture_preference_cb_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector,
            R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector, R.drawable.fixture_ant_selector};

    private OnClickInterface mOnClickInterface;

    //记录选中的条目
    private Map<GetHomePageIconInfo.FixtureBean, Boolean> chooses = new HashMap<>();

    //用来页面传值，获取名字
    private List<String> selecteName = new ArrayList<>();

    public List<String> getSelecteName() {
        return selecteName;
    }

    /**
     * After construction this is the caller's own list rather than a copy, so onMove reorders that
     * list too.
     */
    List<GetHomePageIconInfo.FixtureBean> fixtureBeans = new ArrayList<>();

    public List<GetHomePageIconInfo.FixtureBean> getFixtureBeans() {
        return fixtureBeans;
    }

    public Map<GetHomePageIconInfo.FixtureBean, Boolean> getChooses() {
        return chooses;
    }

    public IconEdtAdapter(int layoutResId, List<GetHomePageIconInfo.FixtureBean> list) {

        super(layoutResId);
        for (int i = 0; i < list.size(); i++) {
            chooses.put(list.get(i), list.get(i).isSelected());
        }

        fixtureBeans = list;
    }

    public void setmOnClickInterface(OnClickInterface mOnClickInterface) {
        this.mOnClickInterface = mOnClickInterface;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GetHomePageIconInfo.FixtureBean fixtureBean) {
        CheckBox checkBox = baseViewHolder.getView(R.id.fixture_cb);

        // A non-numeric endPoint throws NumberFormatException, and one outside 1–16 throws
        // ArrayIndexOutOfBoundsException.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(0, drawables[Integer.parseInt((fixtureBean.getEndPoint())) - 1], 0, 0);
        //设置CheckBox的txt
        checkBox.setText(fixtureBean.getName());

        // The listener is replaced before setChecked runs below. A recycled checkbox therefore
        // records any change it fires against this row's bean, not the bean it showed before.
        baseViewHolder.setOnCheckedChangeListener(R.id.fixture_cb, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chooses.put(fixtureBean, true);
                    // The name comes from the checkbox text, which was just set to the bean's
                    // name. The contains check keeps each name in the list only once.
                    if (!selecteName.contains(buttonView.getText().toString())) {
                        selecteName.add(buttonView.getText().toString());
                    }
                } else {
                    chooses.put(fixtureBean, false);
                    selecteName.remove(buttonView.getText().toString());
                }
            }
        });

        // The map entry takes priority; isSelected is used only for beans the constructor did not
        // seed.
        Boolean chosen = chooses.get(fixtureBean);
        if (chosen != null ? chosen : fixtureBean.isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    public void onMove(int currentPosition, int targetPosition) {
        // After the swap, a sublist next to the two positions goes to DataUtils. Because subList
        // is a view, whatever DataUtils does to it changes fixtureBeans directly. For current 3
        // and target 1 it covers indexes 2–3; for current 1 and target 3 it covers indexes 1–2.
        Collections.swap(fixtureBeans, currentPosition, targetPosition);

        if (targetPosition < currentPosition) {
            List<GetHomePageIconInfo.FixtureBean> subList = fixtureBeans.subList(targetPosition + 1, currentPosition + 1);//目标位的菜单集合(这里注意subList截取的区间是左闭右开)
            DataUtils.rightStepList(0, subList);
        } else {
            List<GetHomePageIconInfo.FixtureBean> subList = fixtureBeans.subList(currentPosition, targetPosition);//目标位的菜单集合(这里注意subList截取的区间是左闭右开)
            DataUtils.leftStepList(0, subList);
        }


        notifyItemMoved(currentPosition, targetPosition);
    }

    /**
     * Callback type that takes the selection map; the adapter only stores it through
     * setmOnClickInterface.
     */
    public interface OnClickInterface {
        void onClick(Map<GetHomePageIconInfo.FixtureBean, Boolean> mapes);
    }
}
