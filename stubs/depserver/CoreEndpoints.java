// Stand-in server endpoints of the DEP core jobs: base resource, sign-in tree, PKCE authorize,
// token exchange and refresh, one-time code at sign-in, accepting the terms of use, push device
// registration.
// Answers are computed from the member data and the request; one-time codes it "sends" are
// appended to data key outbox.<address>.
package depserver;

import depserver.DepStandInServer.Answer;
import depserver.DepStandInServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CoreEndpoints {
    private static final Pattern AUTH_ID = Pattern.compile("\"authId\"\\s*:\\s*\"([^\"]*)\"");

    private final DepStandInServer server;
    /** authId -&gt; {stage, username} of a sign-in in progress. */
    private final Map<String, String[]> journeys = new ConcurrentHashMap<>();
    /** tokenId -&gt; username of a finished sign-in. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** authorization code -&gt; {username, code_challenge, redirect_uri}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** refresh token -&gt; username. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** username -&gt; one-time code last sent at sign-in. */
    private final Map<String, String> otpCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private CoreEndpoints(DepStandInServer server) { this.server = server; }

    static void register(DepStandInServer server) {
        CoreEndpoints core = new CoreEndpoints(server);
        server.link("authenticate", "/json/authenticate?authIndexType={authIndexType}&authIndexValue={authIndexValue}", true);
        server.link("authorize", "/oauth2/authorize", false);
        server.link("access-token-exchange", "/oauth2/access_token?authIndexType={authIndexType}&authIndexValue={authIndexValue}", true);
        server.link("home", "/home", false);
        server.link("accept-terms-of-use", "/terms-of-use/acceptance", false);
        server.link("device-registration", "/devices", false);
        server.route("GET", "/baseResources/v4", core::baseResource);
        server.route("GET", "/api/baseResources/v4", core::baseResource);
        server.route("POST", "/json/authenticate", core::authenticate);
        server.route("POST", "/oauth2/authorize", core::authorize);
        server.route("POST", "/oauth2/access_token", core::accessToken);
        server.route("POST", "/terms-of-use/acceptance", core::acceptTermsOfUse);
        server.route("POST", "/devices", core::registerDevice);
    }

    /** Compares dotted versions numerically. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Answer baseResource(Request r) {
        String minimum = server.data.getProperty("app.minimumVersion", "0");
        String version = r.header("Version");
        if (version == null || compareVersions(version, minimum) < 0) {
            return new Answer(400, "{\"error\":{\"type\":\"UPDATE_REQUIRED\",\"message\":" + DepStandInServer.q("Version " + minimum + " or later is required") + "}}");
        }
        String state = r.query.get("planState");
        if (state == null || !server.data.getProperty("app.planStates", "IL").contains(state)) {
            return new Answer(400, "{\"error\":{\"type\":\"UNSUPPORTED_PLAN_STATE\",\"message\":" + DepStandInServer.q("No plan in " + state) + "}}");
        }
        StringBuilder b = new StringBuilder("{\"_links\":{");
        boolean first = true;
        for (Map.Entry<String, String[]> e : server.links.entrySet()) {
            if (!first) b.append(',');
            first = false;
            b.append(DepStandInServer.q(e.getKey())).append(":{\"href\":").append(DepStandInServer.q(server.baseUrl() + e.getValue()[0]))
                    .append(",\"templated\":").append(e.getValue()[1]);
            if (e.getValue()[2] != null) b.append(",\"name\":").append(DepStandInServer.q(e.getValue()[2]));
            b.append('}');
        }
        return new Answer(200, b.append("}}").toString());
    }

    private static String callbacks(String authId, String stage, String... inputs) {
        StringBuilder b = new StringBuilder("{\"authId\":").append(DepStandInServer.q(authId)).append(",\"template\":\"\",\"stage\":")
                .append(DepStandInServer.q(stage)).append(",\"header\":\"Sign in\",\"callbacks\":[");
        for (int i = 0; i < inputs.length; i++) {
            if (i > 0) b.append(',');
            b.append("{\"type\":\"TextInputCallback\",\"output\":[{\"name\":\"prompt\",\"value\":").append(DepStandInServer.q(inputs[i]))
                    .append("}],\"input\":[{\"name\":\"IDToken").append(i + 1).append("\",\"value\":\"\"}]}");
        }
        return b.append("]}").toString();
    }

    private static String input(String body, String name) {
        Matcher m = Pattern.compile("\"name\"\\s*:\\s*\"" + name + "\"\\s*,\\s*\"value\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\"").matcher(body);
        if (m.find()) return m.group(1).replace("\\\"", "\"").replace("\\\\", "\\");
        m = Pattern.compile("\"value\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\"\\s*,\\s*\"name\"\\s*:\\s*\"" + name + "\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static Answer failure(String message) {
        return new Answer(401, "{\"code\":401,\"reason\":\"Unauthorized\",\"message\":" + DepStandInServer.q(message) + "}");
    }

    private Answer authenticate(Request r) {
        Matcher m = AUTH_ID.matcher(r.body == null ? "" : r.body);
        if (!m.find()) {
            String authId = UUID.randomUUID().toString();
            journeys.put(authId, new String[] {"credentials", null});
            return new Answer(200, callbacks(authId, "credentials", "User Name", "Password"))
                    .header("Set-Cookie", "amlbcookie=01; Path=/");
        }
        String authId = m.group(1);
        String[] journey = journeys.get(authId);
        if (journey == null) return failure("SESSION_EXPIRED");
        // The one-time-code step keeps its authId: the app posts the same callbacks to choose the
        // method, to resend and to submit the code.
        if ("otp".equals(journey[0])) return oneTimeCode(authId, journey[1], r.body);
        journeys.remove(authId);
        String next = UUID.randomUUID().toString();
        switch (journey[0]) {
            case "credentials": {
                String username = input(r.body, "IDToken1");
                String password = server.member(username, "password");
                if (password == null) return failure("INVALID_CREDENTIALS");
                if (!password.equals(input(r.body, "IDToken2"))) return failure("INVALID_CREDENTIALS");
                String error = server.member(username, "loginError");
                if (error != null) return failure(error);
                journeys.put(next, new String[] {"client", username.trim().toLowerCase()});
                return new Answer(200, callbacks(next, "client", "Client", "Corp"));
            }
            case "client":
                if (input(r.body, "IDToken1") == null || input(r.body, "IDToken1").isEmpty()) return failure("SERVICE_UNAVAILABLE");
                journeys.put(next, new String[] {"device", journey[1]});
                return new Answer(200, callbacks(next, "device", "Device"));
            default: {
                if (Boolean.parseBoolean(server.member(journey[1], "otp"))) {
                    journeys.put(next, new String[] {"otp", journey[1]});
                    return new Answer(200, otpCallbacks(next, journey[1]));
                }
                String tokenId = UUID.randomUUID().toString();
                sessions.put(tokenId, journey[1]);
                return new Answer(200, "{\"tokenId\":" + DepStandInServer.q(tokenId) + ",\"successUrl\":\"/\",\"realm\":\"/\"}");
            }
        }
    }

    /** Choices in the order of the app's method list (1 = email, 2 = text message). */
    private String[] otpChannels(String username) {
        String email = server.member(username, "email"), phone = server.member(username, "phoneNumber");
        return new String[] {email == null ? null : "Email " + email.replaceAll("(?<=.).(?=[^@]*@)", "*"),
                phone == null ? null : "SMS ***-***-" + phone.substring(Math.max(0, phone.length() - 4))};
    }

    private String otpCallbacks(String authId, String username) {
        StringBuilder choices = new StringBuilder();
        String[] channels = otpChannels(username);
        for (int i = 0; i < channels.length; i++) {
            if (channels[i] == null) continue;
            if (choices.length() > 0) choices.append(',');
            choices.append(DepStandInServer.q(channels[i] + ":" + (i + 1)));
        }
        return "{\"authId\":" + DepStandInServer.q(authId) + ",\"template\":\"\",\"stage\":\"otp\",\"header\":\"Verify it is you\",\"callbacks\":["
                + "{\"type\":\"ChoiceCallback\",\"output\":[{\"name\":\"prompt\",\"value\":\"Send the code by\"},{\"name\":\"choices\",\"value\":["
                + choices + "]}],\"input\":[{\"name\":\"IDToken2\",\"value\":\"\"}]},"
                + "{\"type\":\"PasswordCallback\",\"output\":[{\"name\":\"prompt\",\"value\":\"One-time code\"}],\"input\":[{\"name\":\"IDToken1\",\"value\":\"\"}]}]}";
    }

    /** IDToken2 "0" submits the code in IDToken1; 1 or 2 sends a new code by email or text message. */
    private Answer oneTimeCode(String authId, String username, String body) {
        String choice = input(body, "IDToken2");
        if ("0".equals(choice)) {
            String code = otpCodes.get(username);
            if (code == null || !code.equals(input(body, "IDToken1"))) return new Answer(200, otpCallbacks(authId, username));
            journeys.remove(authId);
            otpCodes.remove(username);
            String tokenId = UUID.randomUUID().toString();
            sessions.put(tokenId, username);
            return new Answer(200, "{\"tokenId\":" + DepStandInServer.q(tokenId) + ",\"successUrl\":\"/\",\"realm\":\"/\"}");
        }
        int index;
        try {
            index = Integer.parseInt(String.valueOf(choice));
        } catch (NumberFormatException e) {
            return failure("SERVICE_UNAVAILABLE");
        }
        if (index < 1 || index > 2 || otpChannels(username)[index - 1] == null) return failure("SERVICE_UNAVAILABLE");
        String to = server.member(username, index == 1 ? "email" : "phoneNumber");
        String code = String.format("%06d", random.nextInt(1_000_000));
        otpCodes.put(username, code);
        server.data.setProperty("outbox." + to, server.data.getProperty("outbox." + to, "") + "Your code is " + code + "\n");
        return new Answer(200, otpCallbacks(authId, username));
    }

    /** The signed-in member accepts the given version; the self-service token must come along. */
    private Answer acceptTermsOfUse(Request r) {
        String u = r.bearerUser(server);
        String token = r.header("token");
        if (u == null || token == null || token.isEmpty()) return new Answer(401, "{\"message\":\"UNAUTHORIZED\"}");
        Matcher m = Pattern.compile("\"version\"\\s*:\\s*\"([^\"]*)\"").matcher(r.body == null ? "" : r.body);
        String version = m.find() ? m.group(1) : null;
        if (version == null || !version.equals(server.data.getProperty("app.termsVersion", "1"))) return new Answer(409, "{\"message\":\"VERSION_MISMATCH\"}");
        server.data.setProperty("member." + u + ".touError", "false");
        server.data.setProperty("member." + u + ".touVersion", version);
        return new Answer(200, "{}");
    }

    private Answer authorize(Request r) {
        Map<String, String> form = r.form();
        String tokenId = form.get("csrf");
        String username = tokenId == null ? null : sessions.get(tokenId);
        String cookie = r.header("Cookie");
        if (username == null || cookie == null || !cookie.contains("eauthcookie=" + tokenId)) return new Answer(401, "{\"error\":\"login_required\"}");
        if (!"S256".equals(form.get("code_challenge_method")) || form.get("code_challenge") == null) return new Answer(400, "{\"error\":\"invalid_request\"}");
        String code = UUID.randomUUID().toString();
        codes.put(code, new String[] {username, form.get("code_challenge"), form.get("redirect_uri")});
        String location = form.get("redirect_uri") + "?code=" + code + "&state=" + form.get("state");
        return new Answer(302, "").header("Location", location);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private Answer tokens(String username) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, username);
        String payload = "{\"userName\":" + DepStandInServer.q(server.member(username, "userName") != null ? server.member(username, "userName") : username)
                + ",\"TOUError\":" + Boolean.parseBoolean(server.member(username, "touError"))
                + ",\"hcscForcePwDReset\":" + Boolean.parseBoolean(server.member(username, "forcePwdReset"))
                + ",\"hcscMID\":" + DepStandInServer.q(server.member(username, "mid"))
                + ",\"hcscDependentMID\":null}";
        String idToken = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(payload) + ".";
        return new Answer(200, "{\"access_token\":" + DepStandInServer.q(server.issueAccessToken(username))
                + ",\"refresh_token\":" + DepStandInServer.q(refresh) + ",\"scope\":\"openid profile\",\"id_token\":"
                + DepStandInServer.q(idToken) + ",\"token_type\":\"Bearer\",\"expires_in\":" + server.data.getProperty("token.expiresIn", "3600") + "}");
    }

    private Answer accessToken(Request r) throws Exception {
        Map<String, String> form = r.form();
        if ("refresh_token".equals(form.get("grant_type"))) {
            String username = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            return username == null ? new Answer(400, "{\"error\":\"invalid_grant\"}") : tokens(username);
        }
        String[] grant = codes.remove(String.valueOf(form.get("code")));
        if (grant == null || form.get("code_verifier") == null) return new Answer(400, "{\"error\":\"invalid_grant\"}");
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(form.get("code_verifier").getBytes(StandardCharsets.US_ASCII));
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        if (!challenge.equals(grant[1].replace("=", "")) || !String.valueOf(grant[2]).equals(form.get("redirect_uri"))) {
            return new Answer(400, "{\"error\":\"invalid_grant\"}");
        }
        return tokens(grant[0]);
    }

    private static String field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body == null ? "" : body);
        return m.find() ? m.group(1) : null;
    }

    /** The signed-in member's device for push: data key device.&lt;channel id&gt; = member,push user id,app key,model. */
    private Answer registerDevice(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return new Answer(401, "{\"message\":\"UNAUTHORIZED\"}");
        String channel = field(r.body, "mobileChannelIdentifier"), key = field(r.body, "mobileAppKey");
        if (channel == null || key == null || key.isEmpty()) return new Answer(400, "{\"message\":\"INVALID_REQUEST\"}");
        server.data.setProperty("device." + channel, u + "," + field(r.body, "mobileUserIdentifier") + "," + key + "," + field(r.body, "model"));
        return new Answer(201, "{}");
    }
}
