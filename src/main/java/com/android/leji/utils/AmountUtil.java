/*
 * Formats double amounts as strings with a fixed number of decimals, with or without thousands
 * grouping, and sums cart lines or two numbers with BigDecimal, rounding half up to two decimals.
 */
package com.android.leji.utils;

import com.android.leji.mall.bean.ShoppingCartListBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class AmountUtil {

    // 传入金额数字，返回保留两位小数的金额 并以特定分割方式展示
    public static String getValue(double amount){
        // e.g. 1234.5 gives "1,234.50"; DecimalFormat rounds half-even by default.
        DecimalFormat dF = new DecimalFormat("#,##0.00");
        return dF.format(amount);
    }

    // 传入金额数字，返回保留两位小数的金额
    public static String getValue2(double amount){
        DecimalFormat dF = new DecimalFormat("###0.00");
        return dF.format(amount);
    }

    // 传入金额数字，返回保留一位小数的金额
    public static String getValue3(double amount){
        DecimalFormat dF = new DecimalFormat("###0.0");
        return dF.format(amount);
    }

    // 传入金额数字，返回整数金额 并以特定分割方式展示
    public static String getIntValue(double amount){
        // e.g. 1234.56 gives "1,235", rounded half-even and grouped with commas.
        DecimalFormat dF = new DecimalFormat("#,##0");
        return dF.format(amount);
    }

    // 传入金额数字，返回整数金额
    public static String getIntValue2(double amount){
        DecimalFormat dF = new DecimalFormat("###0");
        return dF.format(amount);
    }

    // 求总价
    public static String plus(List<ShoppingCartListBean.ShoppingCartBean> datas){
        BigDecimal moneys = new BigDecimal(0);
        for (ShoppingCartListBean.ShoppingCartBean data : datas){
            // 单价乘以数量
            BigDecimal money = new BigDecimal(data.getAmount()).multiply(new BigDecimal(data.getNum()));
            moneys = moneys.add(money);
        }
        // Rounding happens once on the total, not on each line.
        return moneys.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 求和
    public static String plus(double mStr1, double mStr2) {
        BigDecimal b1, b2;
        // new BigDecimal(double) keeps the exact binary value, so 0.1 + 0.2 sums to just above 0.3
        // and rounds to "0.30".
        b1 = new BigDecimal(mStr1);
        b2 = new BigDecimal(mStr2);
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }
}
