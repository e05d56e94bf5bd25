// Stand-in for the account backend (account.php, verificationemailstatus.php, client.php,
// sendvarificationemail.php), which can't be had here. Written from the form fields the app posts
// and the JSON keys it reads; accounts, orders and verification links are kept in memory. The
// verification email is not mailed: its link is printed and kept (verificationLink), and a GET of
// it marks the email verified. Billing is not rebuilt: it takes no payment, and account.php always
// answers is_premium false.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AccountBackend {

    /** The products an order may name, by productID. */
    private static final Map<String, String> PRODUCTS = Map.of("33", "Premium");

    private static final String VERIFY_PATH = "/verify";

    private static final class Account {
        int clientId;
        String email;
        String password;
        String vpnUsername;
        String vpnPassword;
        String productName = "";
        String nextDueDate = "";
        boolean verified;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Integer, Account> orders = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> lastLinks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextClientId = 1;
    private int nextOrderId = 1;

    private HttpServer server;
    private String baseUrl;

    /** Serves on 127.0.0.1 (port 0: a free one) and gives the base URL, e.g. http://127.0.0.1:8089. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The verification link last issued for this email, or null. */
    public synchronized String verificationLink(String email) {
        return lastLinks.get(key(email));
    }

    /** The billing state account.php reports; this stand-in takes no payment, so it is never paid. */
    protected boolean paid(String email) {
        return false;
    }

    public static void main(String[] args) throws IOException {
        String url = new AccountBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Account backend stand-in at " + url + " (run the app with -Dbackend.url=" + url + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(VERIFY_PATH) && exchange.getRequestMethod().equals("GET")) {
                String query = exchange.getRequestURI().getQuery();
                boolean verified = query != null && query.startsWith("token=") && verify(query.substring(6));
                send(exchange, verified ? 200 : 404, "text/plain",
                        verified ? "Correo electrónico verificado." : "Enlace de verificación no válido.");
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "text/plain", "Method not allowed");
                return;
            }
            Map<String, String> form = FormData.parse(exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            Map<String, Object> reply;
            switch (path) {
                case "/api/account.php":
                    reply = account(form);
                    break;
                case "/api/verificationemailstatus.php":
                    reply = emailStatus(form);
                    break;
                case "/api/client.php":
                    reply = client(form);
                    break;
                case "/api/sendvarificationemail.php":
                    reply = sendVerificationEmail(form);
                    break;
                default:
                    send(exchange, 404, "text/plain", "Not found");
                    return;
            }
            send(exchange, 200, "application/json", toJson(reply));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "Server error");
        } finally {
            exchange.close();
        }
    }

    private synchronized Map<String, Object> account(Map<String, String> form) {
        Account account = withPassword(form.get("email"), form.get("password"));
        if (account == null) {
            return error("Correo electrónico o contraseña incorrectos.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_premium", paid(account.email));
        data.put("vpnusername", account.vpnUsername);
        data.put("vpnuserpassword", account.vpnPassword);
        data.put("product_name", account.productName);
        data.put("nextduedate", account.nextDueDate);
        return success("data", data);
    }

    private synchronized Map<String, Object> emailStatus(Map<String, String> form) {
        if (!"getemailstatus".equals(form.get("cmd"))) {
            return error("Comando no válido.", "emailvarified", false);
        }
        Account account = accounts.get(key(form.get("email")));
        if (account == null) {
            return error("No existe una cuenta con ese correo electrónico.", "emailvarified", false);
        }
        return success("emailvarified", account.verified);
    }

    private synchronized Map<String, Object> client(Map<String, String> form) {
        String cmd = String.valueOf(form.get("cmd"));
        switch (cmd) {
            case "AddClient":
                return addClient(form);
            case "AddOrder":
                return addOrder(form);
            case "AddPayment":
                return addPayment(form);
            case "UpdateClient":
                return updateClient(form);
            default:
                return error("Comando no válido.");
        }
    }

    private Map<String, Object> addClient(Map<String, String> form) {
        for (String field : new String[] {"email", "phonenumber", "password", "firstname", "lastname", "country"}) {
            if (isEmpty(form.get(field))) {
                return error("Falta el dato " + field + ".");
            }
        }
        String email = form.get("email");
        if (accounts.containsKey(key(email))) {
            return error("El correo electrónico ya está registrado.");
        }
        Account account = new Account();
        account.clientId = nextClientId++;
        account.email = email;
        account.password = form.get("password");
        account.vpnUsername = "vpn" + account.clientId;
        account.vpnPassword = Long.toHexString(random.nextLong());
        accounts.put(key(email), account);
        return success("clientid", account.clientId);
    }

    private Map<String, Object> addOrder(Map<String, String> form) {
        Account account = withPassword(form.get("email"), form.get("password"));
        if (account == null) {
            return error("Correo electrónico o contraseña incorrectos.");
        }
        if (!String.valueOf(account.clientId).equals(form.get("clientId"))) {
            return error("El cliente no corresponde a la cuenta.");
        }
        String product = PRODUCTS.get(form.get("productID"));
        if (product == null || isEmpty(form.get("paymentmethod"))) {
            return error("Producto o forma de pago no válidos.");
        }
        int orderId = nextOrderId++;
        orders.put(orderId, account);
        account.productName = product;
        // The first invoice is due on the order day and stays unpaid.
        account.nextDueDate = LocalDate.now().toString();
        return success("orderid", orderId);
    }

    private Map<String, Object> addPayment(Map<String, String> form) {
        Account account = withPassword(form.get("email"), form.get("password"));
        if (account == null) {
            return error("Correo electrónico o contraseña incorrectos.");
        }
        String orderId = form.get("OrderID");
        if (orderId == null || !orderId.matches("\\d{1,9}") || orders.get(Integer.parseInt(orderId)) != account) {
            return error("El pedido no corresponde a la cuenta.");
        }
        // Billing stand-in: the payment is taken as requested, the invoice stays unpaid.
        return success("orderid", Integer.parseInt(orderId), "status", "Unpaid");
    }

    private Map<String, Object> updateClient(Map<String, String> form) {
        Account account = withPassword(form.get("clientemail"), form.get("password"));
        if (account == null) {
            return error("Correo electrónico o contraseña incorrectos.");
        }
        String email = form.get("email");
        if (isEmpty(email)) {
            return error("Falta el dato email.");
        }
        if (!key(email).equals(key(account.email))) {
            if (accounts.containsKey(key(email))) {
                return error("El correo electrónico ya está registrado.");
            }
            accounts.remove(key(account.email));
            accounts.put(key(email), account);
            account.verified = false;
            // Links sent to the old address no longer verify the account.
            tokens.values().removeIf(issuedTo -> issuedTo == account);
            lastLinks.remove(key(account.email));
        }
        account.email = email;
        return success();
    }

    private synchronized Map<String, Object> sendVerificationEmail(Map<String, String> form) {
        if (!"sendvarificationemail".equals(form.get("cmd"))) {
            return error("Comando no válido.");
        }
        Account account = withPassword(form.get("email"), form.get("password"));
        if (account == null) {
            return error("Correo electrónico o contraseña incorrectos.");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        String link = baseUrl + VERIFY_PATH + "?token=" + token;
        lastLinks.put(key(account.email), link);
        System.out.println("Verification email to " + account.email + ": " + link);
        return success("message", "Se ha enviado el correo de verificación.");
    }

    /** Marks the account's email verified if the link was issued for its current email. */
    private synchronized boolean verify(String token) {
        Account account = tokens.get(token);
        if (account == null) {
            return false;
        }
        account.verified = true;
        return true;
    }

    private Account withPassword(String email, String password) {
        Account account = accounts.get(key(email));
        return account != null && account.password.equals(password) ? account : null;
    }

    /** Emails are matched ignoring case. */
    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, Object> success(Object... pairs) {
        return reply("success", pairs);
    }

    private static Map<String, Object> error(String message, Object... pairs) {
        Map<String, Object> reply = reply("error", pairs);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> reply(String result, Object... pairs) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put((String) pairs[i], pairs[i + 1]);
        }
        return reply;
    }

    /** Strings quoted, numbers and booleans bare, maps as objects. */
    private static String toJson(Object value) {
        if (value instanceof Map) {
            StringBuilder json = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append(toJson(String.valueOf(entry.getKey()))).append(':').append(toJson(entry.getValue()));
            }
            return json.append('}').toString();
        }
        if (value instanceof String) {
            StringBuilder json = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    json.append('\\').append(c);
                } else if (c < 0x20) {
                    json.append(String.format("\\u%04x", (int) c));
                } else {
                    json.append(c);
                }
            }
            return json.append('"').toString();
        }
        return String.valueOf(value);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
