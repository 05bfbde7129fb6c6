// The start (host part, not the app): Robolectric starts MyApp and MainActivity as Android would, with the
// backend stand-in behind the proxy setting, and prints what each of the four tabs shows.
package backend;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;

import org.junit.Test;

public class Start extends AppTestCase {
    private static final int[] TABS = {R.id.layout_main_mall, R.id.layout_main_video, R.id.layout_main_mallschool,
            R.id.layout_main_mine};

    @Test
    public void start() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager_main);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            for (int k = 0; k < 4; k++) {
                finishAnimations();
            }
            System.out.println("== tab " + (i + 1) + ": " + texts(main.findViewById(TABS[i])));
            System.out.println(texts(adapter.getItem(i).getView()));
        }
    }
}
