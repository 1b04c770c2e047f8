package app.crypto.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.crypto.key.KeyHolder;
import app.log.store.ErrorLogStore;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseDecryptorTest {

    private static final String KEY_AND_IV = "0123456789abcdefFEDCBA9876543210";

    /** A response as the server sends it: sentKey RSA-encrypted for the SDK's key, the data AES-encrypted. */
    private static String response(String sentKey, String plain) throws Exception {
        String keyAndIv = KEY_AND_IV;
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) factory.generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(KeyHolder.KEY, Base64.NO_WRAP)));
        PublicKey publicKey = factory.generatePublic(
                new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        String aesKey = Base64.encodeToString(rsa.doFinal(sentKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyAndIv.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keyAndIv.substring(16).getBytes(StandardCharsets.UTF_8)));
        String data = Base64.encodeToString(aes.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        return new JSONObject().put("aesKey", aesKey).put("data", data).toString();
    }

    @Test
    public void processDecryptsTheDataWithTheKeyAndIvOfTheResponse() throws Exception {
        String body = response(KEY_AND_IV, "{\"token\":\"t-1\"}");

        assertEquals("{\"token\":\"t-1\"}", ResponseDecryptor.process(body));
    }

    @Test
    public void aKeyShorterThanSixteenCharsFailsAndIsLogged() throws Exception {
        ErrorLogStore.entries.clear();

        assertNull(ResponseDecryptor.process(response("short-key", "x")));
        assertEquals(1, ErrorLogStore.entries.size());
        assertTrue(ErrorLogStore.entries.get(0).contains("StringIndexOutOfBounds"));
    }

    @Test
    public void aBodyThatIsNotJsonReturnsNullAndIsLogged() {
        ErrorLogStore.entries.clear();

        assertNull(ResponseDecryptor.process("not json"));
        assertTrue(ErrorLogStore.entries.get(0).contains("JSONException"));
    }
}
