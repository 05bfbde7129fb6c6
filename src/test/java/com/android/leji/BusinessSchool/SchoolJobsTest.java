/*
 * Drives the business school screens against the seeded backend as a person would: each test
 * either reaches the school tab of MainActivity through schoolTab() or opens a screen directly,
 * then taps, types and reads visible texts. Checks cover which screen started and with what
 * extras, the latest toast, and the text shown. Only the comment test posts, so only it calls
 * login() first.
 */
package com.android.leji.BusinessSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.BusinessSchool.ui.BusinessSearchActivity;
import com.android.leji.BusinessSchool.ui.BusinessSearchDetailActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoDetailActivity;
import com.android.leji.app.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SchoolJobsTest extends AppTestCase {

    /**
     * Returns the school fragment's root view, found as page 2 of the main pager after clicking
     * its tab; each finishAnimations() moves the clock 3 s and settles again.
     */
    private static View schoolTab() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_mallschool);
        // let the pull-to-refresh header of the tab scroll back
        finishAnimations();
        finishAnimations();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager_main);
        // Relies on getItem(2) giving the fragment already shown; a new instance would have no
        // view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
    }

    // The home shows categories and the video lessons (type 4); a category of type 1 opens its article list
    @Test
    public void homeShowsCategoriesAndLessonsAndOpensACategory() {
        View tab = schoolTab();
        String shown = texts(tab).toString();
        // 新手开店第一课 is an article, opened below by articleId 1, so its absence shows the home lists
        // only video lessons.
        assertTrue(shown, shown.contains("开店指南") && shown.contains("开店视频第一课") && !shown.contains("新手开店第一课"));

        tap(tab, "开店指南");
        // getNextStartedActivity removes the intent from Robolectric's queue, so each start is
        // read once; tap's click has already settled.
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewestInfoActivity.class.getName(), started.getComponent().getClassName());
        // Extras are read as strings, so an int extra would read null and fail.
        assertEquals("1", started.getStringExtra("classId"));
        assertEquals("1", started.getStringExtra("type"));
    }

    // Categories of types 2/3 are not open yet
    @Test
    public void categoryNotYetOpenSaysSo() {
        View tab = schoolTab();
        // Taps the category by its shown name; tap climbs to the nearest clickable parent.
        tap(tab, "直播带货");
        assertEquals("近期将上线该功能，敬请期待!", ShadowToast.getTextOfLatestToast());
    }

    // An article shows its title; comment on it (empty text refused); the comments read back show it
    @Test
    public void commentOnAnArticle() {
        // The comment is posted as the seeded user, so login() must run before the detail screen
        // opens.
        login();
        // Opened directly with articleId 1, skipping the tab and the article list.
        NewestInfoDetailActivity detail = open(NewestInfoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewestInfoDetailActivity.class)
                        .putExtra("articleId", "1").putExtra("type", "1").putExtra("default_flag", true));
        assertTrue(screenText(detail), screenText(detail).contains("新手开店第一课"));
        // The first publish, with the box empty, must end in the refusal toast.
        click(detail, R.id.txt_publish);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) detail.findViewById(R.id.edit_comment)).setText("学到了");
        click(detail, R.id.txt_publish);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(detail), screenText(detail).contains("学到了"));
    }

    // Search checks its keyword, then lists the articles and videos whose title holds it (a video with its
    // length); searched again there, an unknown word lists nothing
    @Test
    public void searchChecksKeywordThenShowsResults() {
        // tv_right on the school tab starts the search screen; openStarted then runs it from the
        // recorded intent.
        click(schoolTab().findViewById(R.id.tv_right));
        BusinessSearchActivity search = openStarted(BusinessSearchActivity.class);
        // The keyword box is still empty here, so this search must only toast.
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.cet_search, "开店");
        click(search, R.id.tv_right);
        BusinessSearchDetailActivity result = openStarted(BusinessSearchDetailActivity.class);
        String shown = texts(result.findViewById(R.id.list_view)).toString();
        // The video length reads 时长: with two spaces and then minutes' seconds'', as in 12'34'';
        // any change in that format breaks the match.
        assertTrue(shown, shown.contains("新手开店第一课") && shown.contains("开店视频第一课") && shown.contains("时长:  12'34''")
                && !shown.contains("会员运营入门"));
        type(result, R.id.cet_search, "火星");
        // The second search stays on the results screen and reloads its own list, so no other
        // screen is opened.
        click(result, R.id.tv_right);
        shown = texts(result.findViewById(R.id.list_view)).toString();
        // Only absence is checked, so an empty list or a no-data view both pass.
        assertTrue(shown, !shown.contains("新手开店第一课") && !shown.contains("开店视频第一课"));
    }
}
