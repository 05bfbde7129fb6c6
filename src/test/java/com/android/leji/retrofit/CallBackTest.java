/*
 * Runs the shared response callbacks end to end. Each test queues a canned JSON answer on a local
 * MockWebServer, sends a verify-code request through RetrofitUtils and RxUtil.io, and reads the
 * order of callback events from a shared string log. The proxy properties set before each test
 * route the request to that server. CallBack's cases show three outcomes: code 40001 passes the
 * data on, another code toasts the message, and 40002 starts OfflineActivity. SilentCallBack's
 * case shows the error passed on with no toast.
 */
package com.android.leji.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.leji.app.OfflineActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.annotations.NonNull;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Every server answer of every screen ends in CallBack or SilentCallBack: a request goes out the way
 * a screen sends it (RetrofitUtils, RxUtil.io) to a server that stands behind the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {
    private MockWebServer mServer;
    /**
     * Event log that the callbacks append to and that send polls for "finish". It lasts across the
     * sends of one test, so it must be emptied before each later send.
     */
    private final StringBuilder mEvents = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        // With the proxy host and port pointing at the mock server, the client sends plain HTTP
        // requests there whatever host the URL names, so the recorded request line carries the
        // full URL.
        System.setProperty("http.proxyHost", mServer.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(mServer.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown so later HTTP is not routed to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        mServer.shutdown();
    }

    private void answer(String json) {
        // Answers are served in the order they were queued, one per request.
        mServer.enqueue(new MockResponse().setBody(json));
    }

    private void send(io.reactivex.Observer<ResponseBean<String>> callBack) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000000");
        RetrofitUtils.getApi().getVerifyCode("/leji/app/member/verifyCode/v100", RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io()).subscribe(callBack);
        // Waits up to ten seconds for "finish", idling the main looper between 10 ms sleeps so
        // work posted to it runs. On timeout it simply returns, and the caller's assertions then
        // fail.
        long end = System.currentTimeMillis() + 10000;
        while (!mEvents.toString().contains("finish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private CallBack<ResponseBean<String>> screenCallBack() {
        return new CallBack<ResponseBean<String>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<String> data) {
                mEvents.append("data:").append(data.getData()).append(' ');
            }

            @Override
            public void onFinishResponse() {
                mEvents.append("finish");
            }
        };
    }

    @Test
    public void callBackHandlesSuccessFailureAndNoLogin() throws Exception {
        answer("{\"code\":40001,\"message\":\"ok\",\"data\":\"1234\"}");
        send(screenCallBack());
        // Code 40001 counts as success here: the data reaches onNextResponse before finish.
        assertEquals("data:1234 finish", mEvents.toString());
        RecordedRequest request = mServer.takeRequest();
        assertEquals("POST http://api.shop.example/leji/app/member/verifyCode/v100 HTTP/1.1", request.getRequestLine());
        assertTrue(request.getBody().readUtf8().contains("\"mobile\":\"13800000000\""));

        // Without emptying the log, the earlier "finish" would end the next wait at once.
        mEvents.setLength(0);
        answer("{\"code\":10010,\"message\":\"验证码错误\"}");
        send(screenCallBack());
        // One more idle runs anything posted after finish was logged, before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An error code still calls finish but skips onNextResponse, and its message becomes the
        // toast.
        assertEquals("finish", mEvents.toString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        mEvents.setLength(0);
        answer("{\"code\":40002,\"message\":\"请登录\"}");
        send(screenCallBack());
        // The no-login case is checked only by the activity it starts, not by the event log.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void silentCallBackShowsNothing() throws Exception {
        answer("{\"code\":10010,\"message\":\"验证码错误\"}");
        send(new SilentCallBack<ResponseBean<String>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<String> data) {
                mEvents.append("data ");
            }

            @Override
            public void onErrorResponse(Throwable e) {
                mEvents.append("error:").append(e.getMessage()).append(' ');
            }

            @Override
            public void onFinishResponse() {
                mEvents.append("finish");
            }
        });
        // The server's message reaches onErrorResponse as the exception message, and no toast is
        // shown.
        assertEquals("error:验证码错误 finish", mEvents.toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
