package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in's rules that sign-up, login and verification rest on. */
public class AccountBackendTest {

    private final OkHttpClient client = new OkHttpClient();
    private final AccountBackend backend = new AccountBackend();
    private String url;

    @Before
    public void start() throws IOException {
        url = backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JSONObject post(String path, String... fields) throws IOException, JSONException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(url + path).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private int get(String link) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(link).build()).execute()) {
            return response.code();
        }
    }

    private JSONObject addClient(String email) throws IOException, JSONException {
        return post("/api/client.php", "cmd", "AddClient", "email", email, "phonenumber", "600100200",
                "password", "Secret123", "firstname", "Ana", "lastname", "Ruiz", "country", "ES");
    }

    @Test
    public void signUpLeavesThePlanUnpaidAndLoginChecksThePassword() throws Exception {
        int clientId = addClient("ana@example.com").getInt("clientid");
        int orderId = post("/api/client.php", "cmd", "AddOrder", "clientId", String.valueOf(clientId), "productID", "33",
                "paymentmethod", "googlepay", "email", "ana@example.com", "password", "Secret123").getInt("orderid");
        assertEquals("success", post("/api/client.php", "cmd", "AddPayment", "OrderID", String.valueOf(orderId),
                "email", "ana@example.com", "password", "Secret123").get("result"));

        JSONObject wrong = post("/api/account.php", "email", "ana@example.com", "password", "secret123");
        assertEquals("error", wrong.get("result"));
        assertFalse(wrong.getString("message").isEmpty());

        JSONObject data = post("/api/account.php", "email", "ana@example.com", "password", "Secret123")
                .getJSONObject("data");
        assertEquals(false, data.get("is_premium"));
        assertEquals("Premium", data.getString("product_name"));
        backend.setPaid("ana@example.com", true);
        assertEquals(true, post("/api/account.php", "email", "ana@example.com", "password", "Secret123")
                .getJSONObject("data").get("is_premium"));
    }

    @Test
    public void aTakenEmailIsRefusedWithAMessage() throws Exception {
        addClient("ana@example.com");
        JSONObject again = addClient("Ana@Example.com");
        assertEquals("error", again.get("result"));
        assertEquals("El correo electrónico ya está registrado.", again.getString("message"));
    }

    @Test
    public void emailIsVerifiedOnlyByTheLinkSentToItsCurrentAddress() throws Exception {
        addClient("ana@example.com");
        assertEquals(false, post("/api/verificationemailstatus.php", "cmd", "getemailstatus", "email", "ana@example.com")
                .get("emailvarified"));
        post("/api/sendvarificationemail.php", "cmd", "sendvarificationemail", "email", "ana@example.com",
                "password", "Secret123");
        String oldLink = backend.verificationLink("ana@example.com");

        assertEquals("success", post("/api/client.php", "cmd", "UpdateClient", "clientemail", "ana@example.com",
                "email", "ana.ruiz@example.com", "password", "Secret123").get("result"));
        assertEquals(404, get(oldLink));
        post("/api/sendvarificationemail.php", "cmd", "sendvarificationemail", "email", "ana.ruiz@example.com",
                "password", "Secret123");
        assertEquals(200, get(backend.verificationLink("ana.ruiz@example.com")));
        assertEquals(true, post("/api/verificationemailstatus.php", "cmd", "getemailstatus",
                "email", "ana.ruiz@example.com").get("emailvarified"));
    }
}
