/*
 * Converts order codes into display text. It maps order stage numbers to status labels and
 * translates courier names between three forms: pinyin codes, short channel codes and Chinese
 * names. Every lookup is a plain switch that falls back to an empty string when nothing matches,
 * so callers get "" rather than null.
 */
package com.android.leji.mine.util;

public class OrderUtils {

    /**
     * Stage codes step by ten, starting at 0. getStatusDesc switches on the literal numbers and
     * does not read these fields.
     */
    public static int CLOSE = 0;//交易关闭
    public static int NOPAY = 10;//待支付
    public static int PAY = 20;//待发货
    public static int SENDING = 30;//待收货
    public static int ACCEPT = 40;//交易成功
    public static int APPLYING = 50;//发起退款申请
    public static int AGRESS = 60;//同意退款
    public static int REFUSE = 70;//拒绝退款
    public static int SUCCESS = 80;//退款成功

    /**
     * 获取订单状态描述
     */
    public static String getStatusDesc(int stage) {

        // An unknown stage, for example 15, skips every case and returns this empty string. Stage
        // 90 has no field above, yet it still maps to a label, the same one as 70.
        String desc = "";
        switch (stage) {
            case 0:
                desc = "交易关闭";
                break;
            case 10:
                desc = "待支付";
                break;
            case 20:
                desc = "待发货";
                break;
            case 30:
                desc = "已发货";
                break;
            case 40:
                desc = "交易成功";
                break;
            case 50:
                desc = "退款申请中";
                break;
            case 60:
                desc = "同意退款";
                break;
            case 70:
                desc = "退款失败";
                break;
            case 80:
                desc = "退款成功";
                break;
            case 90:
                desc = "退款失败";
                break;
        }
        return desc;
    }

    /**
     * 获取物流中文名称
     */
    public static String getLogisticsName(String code) {
        String name = "";
        // A switch on a String calls its hashCode, so a null code throws NullPointerException. An
        // unknown code such as "ems" returns "".
        switch (code) {
            case "shunfeng":
                name = "顺丰";
                break;
            case "shentong":
                name = "申通";
                break;
            case "zhongtong":
                name = "中通";
                break;
            case "yuantong":
                name = "圆通";
                break;
            case "yunda":
                name = "韵达";
                break;
            case "tiantian":
                name = "天天";
                break;
            case "youshuwuliu":
                name = "优速";
                break;
            case "debangwuliu":
                name = "德邦";
                break;
        }
        return name;
    }

    /**
     * 获取物流中文名称
     */
    public static String getLogisticsNamebyChannel(String code) {
        String name = "";
        // These channel codes are the inverse of getShippingChannelByName over the same eight
        // carriers. For example, "SF" gives the Chinese name that maps back to "SF".
        switch (code) {
            case "SF":
                name = "顺丰";
                break;
            case "STO":
                name = "申通";
                break;
            case "ZTO":
                name = "中通";
                break;
            case "YTO":
                name = "圆通";
                break;
            case "YD":
                name = "韵达";
                break;
            case "HHTT":
                name = "天天";
                break;
            case "UC":
                name = "优速";
                break;
            case "DBL":
                name = "德邦";
                break;
        }
        return name;
    }


    /**
     * 根据物流中文名称获取物流渠道编码
     */
    public static String getShippingChannelByName(String shipper) {
        String name = "";
        // Matching is exact, so a name with extra spaces or a suffix returns "". A null name
        // throws NullPointerException, as with the other string switches.
        switch (shipper) {
            case "顺丰":
                name = "SF";
                break;
            case "申通":
                name = "STO";
                break;
            case "中通":
                name = "ZTO";
                break;
            case "圆通":
                name = "YTO";
                break;
            case "韵达":
                name = "YD";
                break;
            case "天天":
                name = "HHTT";
                break;
            case "优速":
                name = "UC";
                break;
            case "德邦":
                name = "DBL";
                break;
        }
        return name;
    }
}
