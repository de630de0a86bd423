package io.evdezo.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.evdezo.configs.ConfigManager;
import io.evdezo.crypto.CryptoHelper;
import io.evdezo.pebbletracesdk.EvdezoCore;

import ixvirio.togyah.app.R;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.concurrent.CountDownLatch;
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
public class LocalizationTest {

    private static final String LOCALES = "{\"locale_config\":{\"api_silence_interval\":15,\"default\":\"fr\","
            + "\"locales_map\":{\"fr\":{\"name\":\"fr\",\"version\":\"1\",\"key_data_pairs\":{\"n1\":{\"key\":\"app_name\","
            + "\"suite\":\"#$xml\",\"data_type\":\"string\",\"details\":{\"value\":\"Bonjour\"}},\"n2\":{\"key\":\"why_phone_message\","
            + "\"suite\":\"#$xml\",\"data_type\":\"string\",\"details\":{\"value\":\"Votre numéro\"}}}}}}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private byte[] signedAndSealed(String payload) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoHelper.md5Hex("app1key1" + context.getPackageName()).getBytes(), "AES"), new IvParameterSpec(new byte[16]));
        byte[] sealed = cipher.doFinal(payload.getBytes("UTF-8"));
        byte[] data = new byte[16 + sealed.length];
        System.arraycopy(sealed, 0, data, 16, sealed.length);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                getClass().getResourceAsStream("/io/evdezo/privatekey.der").readAllBytes())));
        signer.update(data);
        return ("{\"is_error\":false,\"api_response\":{\"data\":\"" + Base64.encodeToString(data, Base64.NO_WRAP)
                + "\",\"signature\":\"" + Base64.encodeToString(signer.sign(), Base64.NO_WRAP) + "\"}}").getBytes("UTF-8");
    }

    @Before
    public void serve() throws Exception {
        reset(EvdezoCore.class, "instance");
        reset(CryptoHelper.class, "instance");
        reset(CryptoHelper.class, "aesKey");
        final byte[] locales = signedAndSealed(LOCALES);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = exchange.getRequestURI().getPath().endsWith("/getdata/locales") ? locales : "{\"is_error\":true}".getBytes();
            exchange.getRequestBody().readAllBytes();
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
    }

    @Test
    public void aChosenLocaleReplacesTheStringResourceAndRelabelsALayout() throws Exception {
        context.getSharedPreferences("_EVDEZO_SP", Context.MODE_PRIVATE).edit().putBoolean("is_loc_enabled", true).commit();
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");
        assertEquals("Drarorex", EvdezoLocalization.getInstance().getString(R.string.app_name));

        final CountDownLatch synced = new CountDownLatch(1);
        final String[] result = new String[1];
        ConfigManager.getInstance().changeLocale("fr", null, new EvdezoLocaleCallback() {
            @Override
            public void onSuccess(String locale) {
                result[0] = locale;
                synced.countDown();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                result[0] = errorCode;
                synced.countDown();
            }
        });
        assertTrue(synced.await(30, TimeUnit.SECONDS));
        assertEquals("fr", result[0]);
        assertEquals("Bonjour", EvdezoLocalization.getInstance().getString(R.string.app_name));

        View layout = LayoutInflater.from(LocalizedContext.wrap(context)).inflate(R.layout.dialog_why_phone, null);
        assertEquals("Votre numéro", ((TextView) ((ViewGroup) layout).getChildAt(0)).getText().toString());
    }
}
