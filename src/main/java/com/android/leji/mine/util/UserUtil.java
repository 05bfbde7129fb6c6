/*
 * Maps user grade and verification codes to display values. Grade codes 1 to 5 share one scheme
 * for both a colour and a drawable badge, and verification codes map to status text. Unmatched
 * codes fall through to a zero or empty result.
 */
package com.android.leji.mine.util;

import android.graphics.Color;

import com.android.leji.R;

public class UserUtil {

    /**
     * 获取用户等级颜色
     */
    public static int getUserGradeColor(int type) {
        // Colours come from Color.parseColor on fixed hex strings. An unlisted grade leaves 0,
        // which as a colour int is fully transparent black.
        int result = 0;
        switch (type) {
            case 1://普通会员
                result = Color.parseColor("#b1c505");
                break;
            case 2://导师
                result = Color.parseColor("#ff3c00");
                break;
            case 3://领导会员
                result = Color.parseColor("#a200ff");
                break;
            case 4://领导跑运营
                result = Color.parseColor("#ff9c00");
                break;
            case 5://代理会员
                result = Color.parseColor("#05c5b5");
                break;
        }
        return result;
    }

    /**
     * 获取认证状态描述
     */
    public static String getAuditDesc(int type) {
        // Verification codes are 0, 1, 2 and 10. Anything else, such as 3, returns "".
        String result = "";
        switch (type) {
            case 0:
                result = "未认证";
                break;
            case 1:
                result = "已认证";
                break;
            case 2:
                result = "未通过";
                break;
            case 10:
                result = "待审核";
                break;
        }
        return result;
    }

    /**
     * 获取用户等级背景
     */
    public static int getUserGradeBg(int type) {
        // Uses the same grade numbering as getUserGradeColor. Any grade outside 1 to 5 returns 0,
        // which is not a valid resource id.
        int result = 0;
        switch (type) {
            case 1:
                result = R.drawable.regular_member_icon;
                break;
            case 2:
                result = R.drawable.ic_grade_tutor;
                break;
            case 3:
                result = R.drawable.leader_member_icon;
                break;
            case 4:
                result = R.drawable.agent_businesser_icon;
                break;
            case 5:
                result = R.drawable.agent_member_icon;
                break;
        }
        return result;
    }
}
