// Stand-in for the app's backend (a plain stand-in, not the real server): two MockWebServers act as the JVM's http and https proxy and answer through Api.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Start with {@link #start()}: the URLs in the app stay as they are; the JVM proxy properties send every
 * http request to one server (absolute-URI proxy requests) and every https request to the other (CONNECT
 * tunnel, with a certificate for the app's hosts that the run trusts through javax.net.ssl.trustStore).
 */
public class Backend {
    /** hosts the app names in its URLs; the wildcards cover the rest of the *.example hosts */
    private static final String[] HOSTS = {"api.shop.example", "api.mall.example", "api.example", "api.banner-store.example",
            "api.mall-share.example", "api.mallhost.example", "api.sample-video.example", "api.sharesite.example",
            "api.videoapp.example", "members-api.example", "users-api.example", "service.example", "miracle.service.example",
            "team.service.example", "miracle.shop.example", "team.shop.example", "*.example", "*.shop.example",
            "*.mall.example", "*.service.example", "localhost"};

    /** kept, so that the quieter level holds: MockWebServer logs every request at INFO */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer mHttp = new MockWebServer();
    private final MockWebServer mHttps = new MockWebServer();
    private final Api mApi = new Api();
    private final Map<String, byte[]> mImages = new HashMap<>();
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> mSecureRequests = Collections.synchronizedList(new ArrayList<String>());

    private Backend() {
    }

    /** Starts both servers and points the JVM's proxy and trust store settings at them. */
    public static Backend start() throws Exception {
        LOG.setLevel(Level.WARNING);
        final Backend b = new Backend();
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0)
                .commonName("leji backend stand-in CA").build();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(root).commonName("api.shop.example");
        for (String host : HOSTS) {
            leaf.addSubjectAlternativeName(host);
        }
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(leaf.build(), root.certificate()).build();
        b.mHttps.useHttps(server.sslSocketFactory(), true);
        b.mHttps.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        b.mHttp.setDispatcher(b.dispatcher(false));
        b.mHttps.setDispatcher(b.dispatcher(true));
        InetAddress local = InetAddress.getByName("127.0.0.1");
        b.mHttp.start(local, 0);
        b.mHttps.start(local, 0);

        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        trust.setCertificateEntry("leji-backend-stand-in", root.certificate());
        File store = File.createTempFile("leji-stand-in", ".truststore");
        store.deleteOnExit();
        char[] password = "stand-in".toCharArray();
        try (OutputStream out = new FileOutputStream(store)) {
            trust.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
        // and for the clients whose default was made before this point (HttpURLConnection, as Glide uses it)
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(b.mHttp.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(b.mHttps.getPort()));
        // the default list only spares the loopback names, never the app's hosts
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return b;
    }

    public void shutdown() throws IOException {
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
        mHttp.shutdown();
        mHttps.shutdown();
    }

    /** the last SMS code sent to a mobile (what the person reads on the phone), or null */
    public String smsCode(String mobile) {
        return mApi.smsCode(mobile);
    }

    /** publishes an app version: what the version check answers from now on */
    public void publishVersion(String version, String versionCode, String link) {
        mApi.publishVersion(version, versionCode, link);
    }

    /** "METHOD host path" of every request served so far, in order */
    public List<String> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** the same for the requests that came through the https tunnel */
    public List<String> secureRequests() {
        synchronized (mSecureRequests) {
            return new ArrayList<>(mSecureRequests);
        }
    }

    private Dispatcher dispatcher(final boolean tunnel) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                try {
                    return answer(request, tunnel);
                } catch (Exception e) {
                    e.printStackTrace();
                    return json(500, Api.fail(500, "服务器繁忙，请稍后重试"));
                }
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(tunnel ? SocketPolicy.UPGRADE_TO_SSL_AT_END : SocketPolicy.KEEP_OPEN);
            }
        };
    }

    private MockResponse answer(RecordedRequest request, boolean tunnel) throws IOException {
        // through the http proxy the request line holds the absolute URL; inside the https tunnel only the path
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.get(target.startsWith("http") ? target : "http://localhost" + target);
        String host = request.getHeader("Host");
        host = host == null ? url.host() : host.replaceAll(":\\d+$", "");
        // the app writes some URLs with "//" and one with a trailing space
        String path = url.encodedPath().replace("%20", "").replaceAll("/{2,}", "/").trim().replaceAll("(.)/$", "$1");
        mRequests.add(request.getMethod() + " " + host + " " + path);
        if (tunnel) {
            mSecureRequests.add(request.getMethod() + " " + host + " " + path);
        }

        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$") || path.startsWith("/static/")) {
            return image(path);
        }
        Api.Req req = new Api.Req(request.getMethod(), host, path);
        for (String name : url.queryParameterNames()) {
            req.params.addProperty(name, url.queryParameter(name));
        }
        readBody(request, req);
        Api.Reply reply = mApi.handle(req);
        if (reply.file != null) {
            return new MockResponse().setHeader("Content-Type", reply.type).setBody(new Buffer().write(reply.file));
        }
        return json(reply.status, reply.body);
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    /** JSON bodies, form bodies and multipart bodies (fields and files) all end in req.params / req.files */
    private static void readBody(RecordedRequest request, Api.Req req) {
        byte[] body = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type");
        if (body.length == 0) {
            return;
        }
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                req.params.add(e.getKey(), e.getValue());
            }
        } else if (text.contains("=")) {
            HttpUrl form = HttpUrl.get("http://form/?" + text);
            for (String name : form.queryParameterNames()) {
                req.params.addProperty(name, form.queryParameter(name));
            }
        }
    }

    private static void readMultipart(byte[] body, String boundary, Api.Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** uploaded images come back as sent; any other image path gets a small PNG in a colour of its own */
    private MockResponse image(String path) throws IOException {
        byte[] bytes = mApi.upload(path);
        if (bytes == null) {
            synchronized (mImages) {
                bytes = mImages.get(path);
                if (bytes == null) {
                    BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = img.createGraphics();
                    g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.95f));
                    g.fillRect(0, 0, 120, 120);
                    g.dispose();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(img, "png", out);
                    bytes = out.toByteArray();
                    mImages.put(path, bytes);
                }
            }
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(bytes));
    }
}
