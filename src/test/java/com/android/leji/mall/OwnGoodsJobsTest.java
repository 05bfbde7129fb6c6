package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.ui.AddGoodsActivity;
import com.android.leji.mall.ui.MallInfoActivity2;
import com.android.leji.mall.ui.ResellingListActivity;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.shop.ShopTestCase;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** publish or edit one of my own goods (商品管理 → 添加商品 / 编辑) */
@Config(qualifiers = "w360dp-h4000dp")
public class OwnGoodsJobsTest extends ShopTestCase {

    private static MallInfoActivity2 openManager() {
        click(openShopFromMain(), R.id.rl_good_manage);
        return openStarted(MallInfoActivity2.class);
    }

    private static View ownGoodsList(MallInfoActivity2 manage) {
        return all(manage.findViewById(R.id.view_pager), R.id.rl_goods).get(2);
    }

    /**
     * after a save the manager turns to 自主商品 / 审核中 by itself; the tap on 审核中 is repeated because the screens of the
     * class's earlier tests still listen and take the same (debounced) click
     */
    private static void underReview(MallInfoActivity2 manage) {
        click(manage, R.id.rb_status_3);
    }

    private static void submit(AddGoodsActivity form, String expectedToast) {
        click(form, R.id.tv_right);
        assertEquals(expectedToast, toast());
    }

    private static void chooseItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        settle();
    }

    /** taps the view, and the screen it starts answers with the code and data */
    private static void choose(AddGoodsActivity form, int id, int code, Intent data) {
        click(form, id);
        ShadowActivity shadow = shadowOf(form);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, code, data);
    }

    private static ArrayList<ImageItem> picture() throws Exception {
        File png = File.createTempFile("goods", ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        item.name = png.getName();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    /**
     * 添加商品 checks the price, the agent prices and their order, the spec rows, stock, name, category, type, freight and both kinds of
     * pictures; the filled form uploads its pictures and saves, and the manager lists the new goods under review
     */
    @Test
    public void newGoodsIsPublished() throws Exception {
        MallInfoActivity2 manage = openManager();
        click(manage, R.id.tv_add_goods);
        AddGoodsActivity form = openStarted(AddGoodsActivity.class);
        submit(form, "请填写现价");
        type(form, R.id.edt_amount, "100");
        submit(form, "请填写盟主代理价");
        type(form, R.id.edt_first_award, "120");
        type(form, R.id.edt_next_award, "90");
        type(form, R.id.edt_third_award, "95");
        submit(form, "请按照规范填写各项数值");
        assertEquals("盟主代理价不能大于商品现价", String.valueOf(((EditText) form.findViewById(R.id.edt_first_award)).getError()));
        type(form, R.id.edt_first_award, "80");
        click(form, R.id.tv_add_spec);
        submit(form, "请填写完整多规格各项数值");
        View spec = ((android.support.v7.widget.RecyclerView) form.findViewById(R.id.spec_list_view)).getChildAt(0);
        ((EditText) spec.findViewById(R.id.tv_spec_model)).setText("600ml");
        ((EditText) spec.findViewById(R.id.tv_spec_price)).setText("90");
        ((EditText) spec.findViewById(R.id.tv_spec_stock)).setText("50");
        submit(form, "规格价格不能小于商品售价");
        ((EditText) spec.findViewById(R.id.tv_spec_price)).setText("100");
        submit(form, "请填写库存");
        type(form, R.id.edt_storage, "50");
        submit(form, "请输入商品名称");
        type(form, R.id.edt_name, "手冲咖啡壶");
        type(form, R.id.edt_desc, "304不锈钢，细口长嘴。");
        submit(form, "请选择商品分类");
        click(form, R.id.tv_type);
        chooseItem(1);
        chooseItem(1);
        chooseItem(1);
        submit(form, "请选择商品类型");
        click(form, R.id.tv_goods_type);
        chooseItem(0);
        assertEquals("普通商品", String.valueOf(((android.widget.TextView) form.findViewById(R.id.tv_goods_type)).getText()));
        submit(form, "请填写运费");
        type(form, R.id.edt_post_money, "0");
        submit(form, "请上传轮播图");
        choose(form, R.id.iv_icon, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        submit(form, "请上传详情图");
        choose(form, R.id.tv_body, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", picture()));
        submit(form, "上传成功");
        assertTrue(form.isFinishing());
        underReview(manage);
        assertTrue(requests(), requests().contains("/leji/app/file/uploadImage/v100")
                && requests().contains("/leji/app/goods/saveGoodsInfo/v101"));
        String listed = texts(ownGoodsList(manage)).toString();
        assertTrue(listed, listed.contains("手冲咖啡壶") && listed.contains("￥100"));
    }

    /**
     * 编辑 fills the form with the goods (whole yuan, stock = the specs' sum); a stock that differs from the specs' is
     * refused; the changed name and price are saved, listed under review, and shown when the goods is opened again
     */
    @Test
    public void ownGoodsIsEdited() {
        MallInfoActivity2 manage = openManager();
        tap(manage.findViewById(R.id.tl_tablayout), "自主商品");
        click(all(ownGoodsList(manage), R.id.btn_edit).get(0));
        AddGoodsActivity form = openStarted(AddGoodsActivity.class);
        assertEquals("智能扫地机器人", text(form, R.id.edt_name));
        assertEquals("1299", text(form, R.id.edt_amount));
        assertEquals("1039", text(form, R.id.edt_first_award));
        assertEquals("280", text(form, R.id.edt_storage));
        type(form, R.id.edt_storage, "300");
        submit(form, "多规格库存总和必须等于商品库存");
        type(form, R.id.edt_storage, "280");
        type(form, R.id.edt_name, "智能扫地机器人 二代");
        type(form, R.id.edt_amount, "1199");
        submit(form, "上传成功");
        underReview(manage);
        String listed = texts(ownGoodsList(manage)).toString();
        assertTrue(listed, listed.contains("智能扫地机器人 二代") && listed.contains("￥1199"));
        // under review the row has no 编辑: the form is opened for the goods as 编辑 opens it
        AddGoodsActivity again = open(AddGoodsActivity.class, new Intent(form, AddGoodsActivity.class).putExtra("id", "1"));
        assertEquals("智能扫地机器人 二代", text(again, R.id.edt_name));
        assertEquals("1199", text(again, R.id.edt_amount));
    }

    /**
     * a 特惠 goods, of a 复销 category and with a spec row, is published: it is listed under review (审核中) under 特惠商品
     * with its price and opens as buyers see it; 下架 moves a goods on the shelf to the goods off the shelf, where 编辑 saves
     * it, under review again
     */
    @Test
    public void resaleGoodsIsPublished() throws Exception {
        MallInfoActivity2 manage = openManager();
        click(manage, R.id.tv_add_goods);
        AddGoodsActivity form = openStarted(AddGoodsActivity.class);
        click(form, R.id.tv_goods_type);
        chooseItem(2);
        type(form, R.id.edt_amount, "66");
        type(form, R.id.edt_storage, "8");
        click(form, R.id.tv_add_spec);
        View spec = ((android.support.v7.widget.RecyclerView) form.findViewById(R.id.spec_list_view)).getChildAt(0);
        ((EditText) spec.findViewById(R.id.tv_spec_model)).setText("礼盒装");
        ((EditText) spec.findViewById(R.id.tv_spec_price)).setText("70");
        ((EditText) spec.findViewById(R.id.tv_spec_stock)).setText("8");
        type(form, R.id.edt_name, "古法红糖");
        type(form, R.id.edt_desc, "甘蔗熬制，块状。");
        type(form, R.id.edt_post_money, "0");
        click(form, R.id.tv_type);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ResellingListActivity classes = open(ResellingListActivity.class, pick.intent);
        tap(classes.findViewById(R.id.recyclerView), "乐迹生活馆");
        click(classes, R.id.tv_right);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        choose(form, R.id.iv_icon, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picture()));
        choose(form, R.id.tv_body, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", picture()));
        submit(form, "上传成功");
        click(manage, R.id.rb_status_3f);
        View list = all(manage.findViewById(R.id.view_pager), R.id.rerl_goods).get(3);
        assertTrue(texts(list).toString(), texts(list).subList(0, 3).equals(java.util.Arrays.asList("古法红糖", "甘蔗熬制，块状。", "￥66.00")));
        tap(list, "古法红糖");
        assertEquals("古法红糖", ((TextView) openStarted(ReGoodsInfoActivity.class).findViewById(R.id.tv_title)).getText().toString());
        click(manage, R.id.rb_status_1f);
        assertTrue(texts(list).toString(), !texts(list).contains("古法红糖") && texts(list).get(0).equals("五常有机大米 5kg"));
        click(all(list, R.id.btn_down).get(0));
        assertEquals("下架成功", toast());
        assertTrue(texts(list).toString(), !texts(list).contains("五常有机大米 5kg"));
        click(manage, R.id.rb_status_2f);
        click(all(list, R.id.shape_layout).get(0));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_edt));
        AddGoodsActivity edit = openStarted(AddGoodsActivity.class);
        assertEquals("五常有机大米 5kg 50", text(edit, R.id.edt_name) + " " + text(edit, R.id.edt_amount));
        type(edit, R.id.edt_name, "五常稻花香 5kg");
        // the seeded goods' two specs have no stock and it has no detail pictures yet
        android.support.v7.widget.RecyclerView specs = edit.findViewById(R.id.spec_list_view);
        for (int i = 0; i < 2; i++) {
            specs.scrollToPosition(i);
            settle();
            ((EditText) specs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_spec_stock)).setText("5");
        }
        type(edit, R.id.edt_storage, "10");
        choose(edit, R.id.tv_body, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("data", picture()));
        submit(edit, "上传成功");
        click(manage, R.id.rb_status_3f);
        assertTrue(texts(list).toString(), texts(list).contains("五常稻花香 5kg") && texts(list).contains("古法红糖"));
    }

    /** a new goods left with 返回 is kept on the device, and the next 添加商品 starts from it */
    @Test
    public void unsavedGoodsIsKeptForLater() {
        MallInfoActivity2 manage = openManager();
        click(manage, R.id.tv_add_goods);
        AddGoodsActivity form = openStarted(AddGoodsActivity.class);
        type(form, R.id.edt_name, "冷萃咖啡液");
        type(form, R.id.edt_amount, "45");
        type(form, R.id.edt_post_money, "6");
        click(form, R.id.tv_left);
        assertTrue(form.isFinishing());
        click(manage, R.id.tv_add_goods);
        AddGoodsActivity later = openStarted(AddGoodsActivity.class);
        assertEquals("冷萃咖啡液", text(later, R.id.edt_name));
        assertEquals("45", text(later, R.id.edt_amount));
        assertEquals("6", text(later, R.id.edt_post_money));
    }

    /** 编辑 of a 批发 goods shows each spec's 起批数量 (not its stock) in its 起批 field, and saving keeps it */
    @Test
    public void wholesaleGoodsKeepsItsMinimum() {
        MallInfoActivity2 manage = openManager();
        tap(manage.findViewById(R.id.tl_tablayout), "自主商品");
        ViewGroup list = (ViewGroup) ownGoodsList(manage);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("整箱饮用天然水")) {
                click(list.getChildAt(i).findViewById(R.id.btn_edit));
            }
        }
        AddGoodsActivity form = openStarted(AddGoodsActivity.class);
        assertEquals("10 500", minimumAndStock(form));
        type(form, R.id.edt_minnum, "10");
        submit(form, "上传成功");
        assertEquals("10 500", minimumAndStock(open(AddGoodsActivity.class, new Intent(form, AddGoodsActivity.class).putExtra("id", "13"))));
    }

    private static String minimumAndStock(AddGoodsActivity form) {
        View spec = ((android.support.v7.widget.RecyclerView) form.findViewById(R.id.spec_list_view)).getChildAt(0);
        return text(spec, R.id.tv_spec_min) + " " + text(spec, R.id.tv_spec_stock);
    }

    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }

    private static String text(AddGoodsActivity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }
}
