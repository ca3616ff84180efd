// Stand-in server endpoints of the DEP home hub: the home answer per plan (member, plan, tile links,
// other plans), ID cards with their images and order, and engagement opportunities (Just For You).
// Answers are computed from the member data and the request; orders are kept in the member data for
// later answers. Contacts and preferences are other areas' endpoints. It also serves the feature flags
// of the LaunchDarkly stand-in client (system property dep.launchDarklyUrl = this server's base URL):
// the member whose mid is a key of the asked context gets its "flags.<flag key>" fields.
package depserver;

import depserver.DepStandInServer.Answer;
import depserver.DepStandInServer.Request;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HomeEndpoints {
    private static final String[] CARD_TYPES = {"medical", "dental", "pharmacy"};

    private final DepStandInServer server;

    private HomeEndpoints(DepStandInServer server) { this.server = server; }

    static void register(DepStandInServer server) {
        HomeEndpoints home = new HomeEndpoints(server);
        server.route("GET", "/home", home::home);
        server.route("GET", "/idcard", home::idCard);
        server.route("GET", "/idcard/images", home::idCardImages);
        server.route("GET", "/idcard/order-info", home::orderInfo);
        server.route("GET", "/idcard/order-address", home::orderAddress);
        server.route("POST", "/idcard/orders", home::order);
        server.route("GET", "/engagement-opportunities", home::engagementOpportunities);
        server.route("REPORT", "/msdk/evalx/context", home::flags);
    }

    private static String q(String s) { return DepStandInServer.q(s); }

    private static Answer unauthorized() { return new Answer(401, "{\"message\":\"UNAUTHORIZED\"}"); }

    private static String[] list(String value) {
        return value == null || value.isBlank() ? new String[0] : value.split("\\s*,\\s*");
    }

    private String url(String pathAndQuery) { return server.baseUrl() + pathAndQuery; }

    private static String link(String href) { return "{\"href\":" + q(href) + "}"; }

    /** The plan the request names, if the member holds it; else the member's first plan. */
    private String plan(Request r, String user) {
        String[] plans = list(server.member(user, "plans"));
        String asked = r.query.get("plan");
        for (String p : plans) if (p.equals(asked)) return p;
        return plans.length > 0 ? plans[0] : null;
    }

    private String planField(String user, String plan, String field) {
        String value = server.member(user, "plan." + plan + "." + field);
        return value != null ? value : server.member(user, field);
    }

    private Answer home(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        String error = server.member(u, "homeError");
        if (error != null) {
            return new Answer(403, "{\"error\":{\"type\":" + q(error) + ",\"message\":" + q("Home is not available: " + error) + "}}");
        }
        String plan = plan(r, u);
        String self = url("/home?plan=" + plan);
        StringBuilder links = new StringBuilder("\"self\":" + link(self));
        for (String key : list(planField(u, plan, "tiles"))) {
            // A tile whose screen another area serves points at that area's path. A link the app puts on a
            // host of its own (member field href.<key>) is given as that path alone.
            String[] served = server.links.get(key);
            String path = planField(u, plan, "href." + key);
            links.append(',').append(q(key)).append(':').append(link(path != null ? path : url(served != null ? served[0] : "/tiles/" + key)));
        }
        links.append(",\"id-card\":").append(link(url("/idcard?plan=" + plan)))
                .append(",\"id-card-images\":").append(link(url("/idcard/images?plan=" + plan)))
                .append(",\"engagement-opportunities\":").append(link(url("/engagement-opportunities")));
        StringBuilder others = new StringBuilder();
        for (String p : list(server.member(u, "plans"))) {
            if (others.length() > 0) others.append(',');
            others.append("{\"planType\":").append(q(planField(u, p, "planType")))
                    .append(",\"accountName\":").append(q(planField(u, p, "accountName")))
                    .append(",\"policyStatus\":").append(q(planField(u, p, "policyStatus")))
                    .append(",\"_links\":{\"home\":").append(link(url("/home?plan=" + p))).append("}}");
        }
        return new Answer(200, "{\"bva\":false,\"coverageHasExpired\":false"
                + ",\"healthPlanStatus\":" + q(planField(u, plan, "healthPlanStatus"))
                + ",\"memberName\":" + q(server.member(u, "firstName"))
                + ",\"memberLastName\":" + q(server.member(u, "lastName"))
                + ",\"lineOfBusiness\":" + q(planField(u, plan, "lineOfBusiness"))
                + ",\"subLineOfBusiness\":" + q(planField(u, plan, "planType"))
                + ",\"mobileExcluded\":false,\"accountNumber\":" + q(planField(u, plan, "accountNumber"))
                + ",\"planState\":" + q(planField(u, plan, "planState"))
                + ",\"mid\":" + q(server.member(u, "mid")) + ",\"marketingSalesOptOutEnabled\":" + Boolean.parseBoolean(server.member(u, "marketingSalesOptOutEnabled"))
                + ",\"otherPlans\":[" + others + "],\"_links\":{" + links + "}}");
    }

    private static List<String> items(String value) {
        List<String> out = new ArrayList<>();
        for (String s : list(value)) out.add(q(s));
        return out;
    }

    private Answer idCard(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        String plan = plan(r, u);
        StringBuilder b = new StringBuilder("{\"idCards\":{\"mobileOrderEligible\":")
                .append(Boolean.parseBoolean(planField(u, plan, "orderEligible")));
        for (String type : list(planField(u, plan, "cards"))) {
            String prefix = "card." + type + ".";
            b.append(',').append(q(type)).append(":[{\"name\":").append(q(server.member(u, "firstName") + " " + server.member(u, "lastName")))
                    .append(",\"identificationNumber\":").append(q(server.member(u, "mid")))
                    .append(",\"productType\":").append(q(planField(u, plan, "planType")))
                    .append(",\"groupNumber\":").append(q(planField(u, plan, "groupNumber")))
                    .append(",\"rxBin\":").append(q(planField(u, plan, prefix + "rxBin")))
                    .append(",\"rxPcn\":").append(q(planField(u, plan, prefix + "rxPcn")))
                    .append(",\"policyId\":").append(q(plan + "-" + type))
                    .append(",\"costShare\":{\"deductible\":").append(items(planField(u, plan, prefix + "deductible")))
                    .append(",\"outOfPocket\":").append(items(planField(u, plan, prefix + "outOfPocket"))).append("}}]");
        }
        b.append("},\"_links\":{\"order-info\":").append(link(url("/idcard/order-info?plan=" + plan)))
                .append(",\"order-address\":").append(link(url("/idcard/order-address"))).append("}}");
        return new Answer(200, b.toString());
    }

    /** A card side drawn as a PNG: plan colour, member name and ID on the front, the plan on the back. */
    private static String cardImage(Color color, String... lines) throws IOException {
        BufferedImage image = new BufferedImage(340, 214, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 16, 40 + i * 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private Answer idCardImages(Request r) throws IOException {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        String plan = plan(r, u);
        StringBuilder b = new StringBuilder("{");
        for (String type : list(planField(u, plan, "cards"))) {
            Color color = type.equals("dental") ? new Color(0x2E7D32) : type.equals("pharmacy") ? new Color(0x6A1B9A) : new Color(0x1565C0);
            if (b.length() > 1) b.append(',');
            b.append(q(type)).append(":{\"policyId\":").append(q(plan + "-" + type))
                    .append(",\"subscriberId\":").append(q(server.member(u, "mid")))
                    .append(",\"front\":").append(q(cardImage(color, server.member(u, "firstName") + " " + server.member(u, "lastName"), "ID " + server.member(u, "mid"), type.toUpperCase() + " " + planField(u, plan, "planType"))))
                    .append(",\"back\":").append(q(cardImage(color, planField(u, plan, "accountName"), "Group " + planField(u, plan, "groupNumber"))))
                    .append('}');
        }
        return new Answer(200, b.append('}').toString());
    }

    private Answer orderInfo(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        String plan = plan(r, u);
        List<String> ordered = List.of(list(server.member(u, "plan." + plan + ".ordered")));
        StringBuilder cards = new StringBuilder();
        for (String type : list(planField(u, plan, "cards"))) {
            if (cards.length() > 0) cards.append(',');
            cards.append("{\"cardType\":").append(q(type)).append(",\"requestExists\":").append(ordered.contains(type))
                    .append(",\"suppressed\":").append(List.of(list(planField(u, plan, "suppressedCards"))).contains(type)).append('}');
        }
        return new Answer(200, "{\"firstName\":" + q(server.member(u, "firstName")) + ",\"lastName\":" + q(server.member(u, "lastName"))
                + ",\"memberNumber\":" + server.member(u, "memberNumber")
                + ",\"subscriptions\":[{\"cardForIndicator\":\"SELF\",\"subscriberId\":" + q(server.member(u, "mid")) + ",\"cards\":[" + cards + "]}]"
                + ",\"_links\":{\"order-id-cards\":" + link(url("/idcard/orders?plan=" + plan)) + "}}");
    }

    private Answer orderAddress(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        return new Answer(200, "{\"orderAddress\":{\"streetAddress\":" + q(server.member(u, "street")) + ",\"city\":" + q(server.member(u, "city"))
                + ",\"state\":" + q(server.member(u, "state")) + ",\"zipCode\":" + q(server.member(u, "zipCode")) + "}}");
    }

    /** Records each card type the order names; an order naming no card, or another member's number, is refused. */
    private Answer order(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        String plan = plan(r, u);
        Matcher number = Pattern.compile("\"memberNumber\"\\s*:\\s*(\\d+)").matcher(r.body);
        if (!number.find() || !number.group(1).equals(server.member(u, "memberNumber"))) {
            return new Answer(400, "{\"error\":{\"type\":\"VALIDATION_ERROR\",\"message\":\"memberNumber\"}}");
        }
        String key = "member." + u + ".plan." + plan + ".ordered";
        List<String> ordered = new ArrayList<>(List.of(list(server.data.getProperty(key))));
        Matcher card = Pattern.compile("\"cardType\"\\s*:\\s*\"(\\w+)\"").matcher(r.body);
        int count = 0;
        while (card.find()) {
            count++;
            if (!ordered.contains(card.group(1))) ordered.add(card.group(1));
        }
        if (count == 0) return new Answer(400, "{\"error\":{\"type\":\"VALIDATION_ERROR\",\"message\":\"subscriptions\"}}");
        server.data.setProperty(key, String.join(",", ordered));
        return new Answer(200, null);
    }

    /** Opportunities from "engagement.&lt;language&gt;" (else "engagement"): title|body entries split by ';'. */
    private Answer engagementOpportunities(Request r) {
        String u = r.bearerUser(server);
        if (u == null) return unauthorized();
        if (r.header("appName") == null) return new Answer(400, "{\"error\":{\"type\":\"VALIDATION_ERROR\",\"message\":\"appName\"}}");
        String language = r.header("Accept-Language");
        String value = server.member(u, "engagement." + language);
        if (value == null) value = server.member(u, "engagement");
        StringBuilder b = new StringBuilder();
        String[] entries = value == null || value.isBlank() ? new String[0] : value.split(";");
        for (int i = 0; i < entries.length; i++) {
            String[] parts = entries[i].split("\\|", 2);
            if (b.length() > 0) b.append(',');
            b.append("{\"eoID\":").append(q("EO-" + (i + 1))).append(",\"title\":").append(q(parts[0].trim()))
                    .append(",\"eoBody\":").append(q(parts.length > 1 ? parts[1].trim() : "")).append('}');
        }
        return new Answer(200, "{\"engagementOpportunities\":[" + b + "]}");
    }

    /** Flags evaluated for a context (its JSON in the body): those of the member whose mid is one of its keys. */
    private Answer flags(Request r) {
        StringBuilder b = new StringBuilder();
        for (String name : server.data.stringPropertyNames()) {
            Matcher m = Pattern.compile("member\\.([^.]+)\\.mid").matcher(name);
            if (!m.matches() || !r.body.contains("\"key\":" + q(server.data.getProperty(name)))) continue;
            String prefix = "member." + m.group(1) + ".flags.";
            for (String key : server.data.stringPropertyNames()) {
                if (!key.startsWith(prefix)) continue;
                String value = server.data.getProperty(key).trim();
                if (b.length() > 0) b.append(',');
                // Every flag here gets the fixed version 1, and its value is the member's stored
                // field as it stands, with no targeting applied. LaunchDarkly instead evaluates
                // each flag's rules for the context it is sent and reports the flag's actual
                // version, which rises as the flag is changed.
                b.append(q(key.substring(prefix.length()))).append(":{\"value\":")
                        .append(value.equals("true") || value.equals("false") ? value : q(value)).append(",\"version\":1}");
            }
        }
        return new Answer(200, "{" + b + "}");
    }
}
