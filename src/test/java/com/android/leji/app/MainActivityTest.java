/*
 * Starts the main screen and checks that the mall page asked the backend for the shop plate list
 * and shows prices marked ￥.
 */
package com.android.leji.app;

import static org.junit.Assert.assertTrue;

import com.android.leji.AppTestCase;
import com.android.leji.R;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    @Test
    public void mallTabShowsGoodsFromTheBackend() {
        MainActivity main = startMain();
        String mall = texts(main.findViewById(R.id.pager_main)).toString();
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/shop/getShopPlateList/"));
        assertTrue(mall, mall.contains("￥"));
    }
}
