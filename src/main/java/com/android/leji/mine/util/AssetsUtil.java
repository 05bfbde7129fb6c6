/*
 * Turns a numeric asset-record type into an AssetsRecordBean whose string slots hold the labels a
 * record screen shows. str1 names the kind of record, and str2 to str4 name the extra fields that
 * kind carries. Each call builds a fresh bean and fills it in one switch.
 */
package com.android.leji.mine.util;

import com.android.leji.mine.bean.AssetsRecordBean;

public class AssetsUtil {
    /**
     * Only codes 0, 1, 2, 4, 6, 8, 9, 10 and 11 fill anything. Any other code, such as 3 or 5,
     * returns a new bean whose setters were never called. Code 0 sets only str1, and code 6 fills
     * the time slot instead of str3.
     */
    public static AssetsRecordBean getType(int type) {
        AssetsRecordBean bean = new AssetsRecordBean();
        switch (type) {
            case 0:
                bean.setStr1("注册赠送");
                break;
            case 1:
                bean.setStr1("登录赠送");
                bean.setStr2("说明");
                break;
            case 2:
                bean.setStr1("邀请赠送");
                bean.setStr2("邀请对象昵称");
                bean.setStr3("邀请对象手机号");
                break;
            case 4:
                bean.setStr1("观看视频");
                bean.setStr2("视频标题");
                break;
            case 6:
                bean.setStr1("提现");
                bean.setTime("提现时间");
                bean.setStr2("提现账户");
                break;
            case 8:
                bean.setStr1("分红");
                bean.setStr2("下单人昵称");
                bean.setStr3("订单号");
                bean.setStr4("商品价格");
                break;
            case 9:
                bean.setStr1("资产转乐豆");
                bean.setStr2("转出时间");
                bean.setStr3("订单号");
                bean.setStr4("商品价格");
                break;
            case 10:
                bean.setStr1("资产转换");
                bean.setStr2("转进时间");
                bean.setStr3("订单号");
                bean.setStr4("商品价格");
                break;
            case 11:
                bean.setStr1("后台赠送");
                bean.setStr2("赠送时间");
                bean.setStr3("赠送原因");
                break;
        }
        return bean;
    }
}
