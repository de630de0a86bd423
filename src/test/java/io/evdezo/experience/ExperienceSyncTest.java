package io.evdezo.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import io.evdezo.ast.json.JsonArray2;
import io.evdezo.ast.json.JsonObject2;
import io.evdezo.configs.EvdezoConfigs;
import io.evdezo.crypto.CryptoHelper;
import io.evdezo.hanselsdk.Evdezo;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExperienceSyncTest {

    private static final String EXPERIENCES = "{\"experiences\":{\"version\":\"1\",\"api_silence_interval\":15,"
            + "\"experience_set_allocation\":{\"set1\":[[0,10000]]},\"experiences_list\":[{\"id\":\"exp1\",\"name\":\"home\","
            + "\"set_id\":\"set1\",\"experience_type\":\"experiment\",\"variants\":{"
            + "\"A\":{\"variant_name\":\"A\",\"variant_index\":0,\"config\":{\"headline\":{\"details\":{\"value\":\"Hello A\"}}}},"
            + "\"B\":{\"variant_name\":\"B\",\"variant_index\":1,\"config\":{\"headline\":{\"details\":{\"value\":\"Hello B\"}}}}},"
            + "\"segments\":[{\"segment_id\":1,\"allocation_ranges\":{\"A\":[[0,5000]],\"B\":[[5000,10000]]}}]}]}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;
    private byte[] answer = "{\"is_error\":true}".getBytes();

    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Before
    public void serve() throws Exception {
        reset(EvdezoCore.class, "instance");
        reset(CryptoHelper.class, "instance");
        reset(CryptoHelper.class, "aesKey");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dashboard/experience/v1/getdata", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            requests.add(body.toString("UTF-8"));
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("evdezo.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("evdezo.server.url");
        server.stop(0);
        reset(EvdezoCore.class, "instance");
        AttributeManager.getInstance().removeAttribute("city");
        AttributeManager.getInstance().removeAttribute("age");
    }

    @Test
    public void userIdAndAttributesGoWithTheConfigRequest() throws Exception {
        Evdezo.getUser().setUserId("u1");
        Evdezo.getUser().putAttribute("city", "Pune");
        Evdezo.getUser().putPrivateAttribute("age", 30);
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");

        String request = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        JsonObject2 device = new JsonObject2(request).getJsonObject("device_details");
        assertEquals("u1", device.getString("user_id"));
        assertEquals("app1", device.getString("app_id"));
        JsonArray2 filters = device.getJsonArray("filters");
        String city = null;
        JsonObject2 age = null;
        for (int i = 0; i < filters.length(); i++) {
            JsonObject2 filter = filters.getJsonObject(i);
            if (filter.getString("id").equals("city")) {
                city = filter.getString("value");
            } else if (filter.getString("id").equals("age")) {
                age = filter;
            }
        }
        assertEquals("Pune", city);
        assertEquals(30.0, age.getDouble("value"), 0);
        assertEquals(true, age.getBoolean("private"));
    }

    @Test
    public void signedExperiencesPickTheVariantOfTheUsersBucket() throws Exception {
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoHelper.md5Hex("app1key1" + context.getPackageName()).getBytes(), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(EXPERIENCES.getBytes("UTF-8"));
        byte[] data = new byte[16 + sealed.length];
        System.arraycopy(sealed, 0, data, 16, sealed.length);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                getClass().getResourceAsStream("/io/evdezo/privatekey.der").readAllBytes())));
        signer.update(data);
        answer = ("{\"is_error\":false,\"api_response\":{\"data\":\"" + Base64.encodeToString(data, Base64.NO_WRAP)
                + "\",\"signature\":\"" + Base64.encodeToString(signer.sign(), Base64.NO_WRAP) + "\"}}").getBytes("UTF-8");

        Evdezo.getUser().setUserId("u1");
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");
        assertNotNull(requests.poll(10, TimeUnit.SECONDS));

        String headline = null;
        for (int i = 0; i < 100 && headline == null; i++) {
            Thread.sleep(50);
            headline = EvdezoConfigs.getString("headline", null);
        }
        String expected = CryptoHelper.computeChecksum("u1exp1") % 10000 < 5000 ? "Hello A" : "Hello B";
        assertEquals(expected, headline);
    }
}
