// Working replacement of the badgeview library's Badge (q.rorbin.badgeview) written for this app: the settings of a badge drawn over a target view.
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int number);

    Badge setBadgeText(String text);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);
}
