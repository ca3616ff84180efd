// Stand-in server endpoints of the DEP contact, messages, live-chat and EAP jobs: customer-service messages
// (list, read/unread, delete, attachments, categories, send), contact-us numbers, the live-chat pre-chat
// survey, configuration, log events and post-chat survey, and the employee assistance program. Answers are
// computed from the member data (members.properties) and the request; the signed-in member comes from the
// bearer token. Sent messages and flag changes are kept for the life of the server.
package depserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import depserver.DepStandInServer.Answer;
import depserver.DepStandInServer.Request;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MessagesEndpoints {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final DepStandInServer server;
    /** username -&gt; msgId -&gt; message, read from the member data on first use. */
    private final Map<String, Map<String, ObjectNode>> boxes = new ConcurrentHashMap<>();

    private MessagesEndpoints(DepStandInServer server) { this.server = server; }

    static void register(DepStandInServer server) {
        MessagesEndpoints m = new MessagesEndpoints(server);
        server.link("uib-receiveMessage", "/uib/messages", false);
        server.link("uib-update", "/uib/messages/update", false);
        server.link("uib-createMessage", "/uib/messages/create", false);
        server.link("contacts", "/contacts", false);
        // The contact-us link's name is the redirectUri the app sends with it: the contacts service's path.
        server.link("contact-us", "/contact-us", false, server.links.get("contacts")[0]);
        server.link("live-chat", "/live-chat/prechat", false);
        server.link("employee-assistance-program", "/eap", false);
        server.route("POST", "/uib/messages", m::messages);
        server.route("POST", "/uib/messages/update", m::update);
        server.route("POST", "/uib/messages/create", m::create);
        server.route("GET", "/uib/categories", m::categories);
        server.route("POST", "/uib/attachments", m::attachment);
        server.route("GET", "/contact-us", r -> server.links.get("contacts")[0].equals(r.header("redirectUri")) ? m.contacts(r)
                : new Answer(400, "{\"message\":\"redirectUri\"}"));
        server.route("GET", "/contacts", m::contacts);
        server.route("GET", "/live-chat/prechat", m::preChat);
        server.route("GET", "/live-chat/configuration", m::chatConfiguration);
        server.route("POST", "/live-chat/log-event", m::logEvent);
        server.route("GET", "/live-chat/post-chat-survey", m::postChatSurvey);
        server.route("GET", "/eap", m::eap);
    }

    private static Answer unauthorized() { return new Answer(401, "{\"message\":\"UNAUTHORIZED\"}"); }

    private String href(String path) { return "{\"href\":" + DepStandInServer.q(server.baseUrl() + path) + "}"; }

    private String app(String key, String language) {
        String value = server.data.getProperty(key + "." + language);
        return value != null ? value : server.data.getProperty(key, "");
    }

    private static String language(Request r) {
        String value = r.header("Accept-Language");
        return value == null || value.isEmpty() ? "en" : value.split("[-_,;]")[0].toLowerCase();
    }

    /**
     * The member's messages. Data: member.&lt;u&gt;.messages lists ids; member.&lt;u&gt;.message.&lt;id&gt; is
     * responseType|eventType|createdAt|viewed Y/N|subject|subject line|body|attachment files (;)|reply ids (;).
     */
    private Map<String, ObjectNode> box(String user) {
        return boxes.computeIfAbsent(user, u -> {
            Map<String, ObjectNode> box = new LinkedHashMap<>();
            String ids = server.member(u, "messages");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                String[] f = (server.member(u, "message." + id.trim()) + "||||||||").split("\\|", -1);
                box.put(id.trim(), message(u, id.trim(), f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7].split(";"), f[8].split(";")));
            }
            return box;
        });
    }

    private ObjectNode message(String user, String id, String responseType, String eventType, String createdAt, String viewed,
                               String subject, String subjectLine, String body, String[] files, String[] replies) {
        ObjectNode m = JSON.createObjectNode();
        m.put("msgId", id).put("caseNbr", "C" + Math.abs(id.hashCode() % 100000)).put("mid", server.member(user, "mid"))
                .put("groupNbr", server.member(user, "groupNumber")).put("subscriberNbr", server.member(user, "accountNumber"))
                .put("responseType", responseType).put("createdAt", createdAt).put("updatedAt", createdAt)
                .put("deleteFlag", "N").put("viewFlag", viewed).put("msgSubject", subject).put("msgSubjectLine", subjectLine)
                .put("msgBody", Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8)))
                .put("eventType", eventType);
        ArrayNode attachments = m.putArray("attachments");
        for (String file : files) {
            if (file.isEmpty()) continue;
            attachments.addObject().put("docId", id + "-" + attachments.size()).put("fileName", file)
                    .put("docType", file.substring(file.lastIndexOf('.') + 1).toUpperCase());
        }
        m.put("atchFlag", attachments.size() > 0 ? "Y" : "N");
        ArrayNode chain = m.putArray("replyChain");
        for (String reply : replies) if (!reply.isEmpty()) chain.add(reply);
        m.putObject("_links").set("retrieveAttachments", JSON.createObjectNode().put("href", server.baseUrl() + "/uib/attachments"));
        return m;
    }

    private Answer messages(Request r) {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        ObjectNode answer = JSON.createObjectNode();
        answer.put("status", "SUCCESS").put("lineOfBusiness", server.member(user, "lineOfBusiness"))
                .put("isSuppressedByAccountNumber", false).put("isLaborAccountMember", false)
                .put("isDentalOnlyMember", "DENTAL".equals(server.member(user, "lineOfBusiness")));
        answer.putArray("messages").addAll(box(user).values());
        answer.putObject("_links").set("categories", JSON.createObjectNode().put("href", server.baseUrl() + "/uib/categories"));
        return new Answer(200, answer.toString());
    }

    /** Delete (isDeleted or, for notices, isAccepted) and read status of one message. */
    private Answer update(Request r) throws Exception {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        JsonNode request = JSON.readTree(r.body);
        String id = request.path("msgId").asText();
        ObjectNode message = box(user).get(id);
        if (message == null) return new Answer(200, "{\"messageId\":" + DepStandInServer.q(id) + ",\"errors\":[{\"errorCode\":\"MESSAGE_NOT_FOUND\"}]}");
        if (request.has("isDeleted")) message.put("deleteFlag", request.get("isDeleted").asText());
        if (request.has("isAccepted")) message.put("deleteFlag", request.get("isAccepted").asText());
        if (request.has("isViewed")) message.put("viewFlag", request.get("isViewed").asText());
        message.put("updatedAt", LocalDateTime.now().format(CREATED));
        return new Answer(200, "{\"messageId\":" + DepStandInServer.q(id) + ",\"errors\":[]}");
    }

    /** The attachment file of one message, written from the message it belongs to. */
    private Answer attachment(Request r) throws Exception {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        JsonNode request = JSON.readTree(r.body);
        ObjectNode message = box(user).get(request.path("msgId").asText());
        if (message != null) {
            for (JsonNode a : message.path("attachments")) {
                if (a.path("docId").asText().equals(request.path("docId").asText())) {
                    return new Answer(200, a.path("fileName").asText() + "\n" + message.path("msgSubjectLine").asText() + "\n"
                            + new String(Base64.getDecoder().decode(message.path("msgBody").asText()), StandardCharsets.UTF_8))
                            .header("Content-Disposition", "attachment; filename=\"" + a.path("fileName").asText() + "\"");
                }
            }
        }
        return new Answer(404, "{\"errors\":[{\"errorCode\":\"ATTACHMENT_NOT_FOUND\"}]}");
    }

    private Answer categories(Request r) {
        if (r.bearerUser(server) == null) return unauthorized();
        StringBuilder b = new StringBuilder("{\"categories\":[");
        String[] labels = app("app.messageCategories", language(r)).split(",");
        for (int i = 0; i < labels.length; i++) {
            b.append(i == 0 ? "" : ",").append("{\"sequence\":").append(i + 1).append(",\"label\":").append(DepStandInServer.q(labels[i].trim())).append('}');
        }
        return new Answer(200, b.append("]}").toString());
    }

    /**
     * A multipart send: part uibMessage (msgId holds the category, or the message replied to), subject, subject
     * line, body, and file parts.
     */
    private Answer create(Request r) throws Exception {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return new Answer(400, "{\"errors\":[{\"errorCode\":\"NOT_MULTIPART\"}]}");
        JsonNode uibMessage = null;
        StringBuilder files = new StringBuilder();
        for (String part : r.body.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, split));
            if (!name.find()) continue;
            if ("uibMessage".equals(name.group(1))) uibMessage = JSON.readTree(part.substring(split + 4).trim());
            else if (name.group(2) != null) files.append(files.length() == 0 ? "" : ";").append(name.group(2));
        }
        if (uibMessage == null) return new Answer(400, "{\"errors\":[{\"errorCode\":\"MISSING_MESSAGE\"}]}");
        String category = uibMessage.path("msgId").asText();
        String body = uibMessage.path("msgBody").asText();
        String all = server.data.getProperty("app.messageCategories", "") + "," + app("app.messageCategories", language(r));
        if (body.trim().isEmpty()) return new Answer(200, "{\"status\":\"FAILURE\",\"errors\":[{\"errorCode\":\"EMPTY_MESSAGE\"}]}");
        Map<String, ObjectNode> box = box(user);
        ObjectNode original = box.get(category);
        if (original == null && (category.isEmpty() || !("," + all + ",").contains("," + category + ","))) {
            return new Answer(200, "{\"status\":\"FAILURE\",\"errors\":[{\"errorCode\":\"UNKNOWN_CATEGORY\"}]}");
        }
        String id = "M-" + (2001 + box.size());
        String subject = uibMessage.path("msgSubject").asText();
        box.put(id, message(user, id, "IN", "Non-Clinical", LocalDateTime.now().format(CREATED), "Y",
                subject.isEmpty() ? category : subject, uibMessage.path("msgSubjectLine").asText(), body,
                files.toString().split(";"), new String[0]));
        if (original != null) ((ArrayNode) original.get("replyChain")).add(id);
        return new Answer(200, "{\"status\":\"SUCCESS\",\"statusCode\":\"200\",\"msgId\":" + DepStandInServer.q(id) + "}");
    }

    /** Data: member.&lt;u&gt;.contacts = label|number|tty|startDay-endDay|start-end|zone, separated by ";". */
    private Answer contacts(Request r) {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        ArrayNode contacts = JSON.createArrayNode();
        String data = server.member(user, "contacts");
        for (String entry : data == null ? new String[0] : data.split(";")) {
            String[] f = (entry + "|||||").split("\\|", -1);
            ObjectNode c = contacts.addObject().put("label", f[0]).put("type", f[0].replace('_', ' '));
            c.putObject("phone").put("number", f[1]).put("tty", f[2]);
            ArrayNode hours = c.putArray("operationHours");
            if (f[3].contains("-") && f[4].contains("-")) {
                hours.addObject().put("startDay", Integer.parseInt(f[3].split("-")[0])).put("endDay", Integer.parseInt(f[3].split("-")[1]))
                        .put("startTime", f[4].split("-")[0]).put("endTime", f[4].split("-")[1]).put("timeZone", f[5]);
            }
        }
        return new Answer(200, "{\"contacts\":" + contacts + "}");
    }

    private Answer preChat(Request r) {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        return new Answer(200, "{\"sfSurveyResponse\":{\"firstName\":" + DepStandInServer.q(server.member(user, "firstName"))
                + ",\"lastName\":" + DepStandInServer.q(server.member(user, "lastName"))
                + ",\"emailAddress\":" + DepStandInServer.q(server.member(user, "email"))
                + ",\"phoneNumber\":" + DepStandInServer.q(server.member(user, "phoneNumber"))
                + ",\"lineOfBusiness\":" + DepStandInServer.q(server.member(user, "lineOfBusiness"))
                + "},\"_links\":{\"livechat-configuration\":" + href("/live-chat/configuration") + "}}");
    }

    /**
     * The chat deployment for the requested language (app.liveChat.languages; others are 404 UNSUPPORTED_LANGUAGE),
     * Open inside app.liveChat.hours in app.liveChat.zone, Closed outside them.
     */
    private Answer chatConfiguration(Request r) {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        String language = language(r);
        if (!("," + server.data.getProperty("app.liveChat.languages", "en") + ",").contains("," + language + ",")) {
            return new Answer(404, "{\"status\":\"404\",\"message\":" + DepStandInServer.q("Live chat is not offered in " + language)
                    + ",\"type\":\"UNSUPPORTED_LANGUAGE\"}");
        }
        String hours = server.data.getProperty("app.liveChat.hours", "00:00-23:59");
        String zone = server.data.getProperty("app.liveChat.zone", "America/Chicago");
        LocalTime now = LocalTime.now(ZoneId.of(zone));
        boolean open = !now.isBefore(LocalTime.parse(hours.split("-")[0])) && !now.isAfter(LocalTime.parse(hours.split("-")[1]));
        return new Answer(200, "{\"orgId\":" + DepStandInServer.q(server.data.getProperty("app.liveChat.orgId"))
                + ",\"buttonId\":" + DepStandInServer.q(app("app.liveChat.buttonId", language))
                + ",\"deploymentId\":" + DepStandInServer.q(server.data.getProperty("app.liveChat.deploymentId"))
                + ",\"liveAgentPod\":" + DepStandInServer.q(server.data.getProperty("app.liveChat.pod"))
                + ",\"templateId\":" + DepStandInServer.q(server.data.getProperty("app.liveChat.templateId"))
                + ",\"payload\":" + DepStandInServer.q("mid=" + server.member(user, "mid") + ";lob=" + server.member(user, "lineOfBusiness"))
                + ",\"writtenLanguagePreference\":" + DepStandInServer.q(language)
                + ",\"status\":" + (open ? "\"Open\"" : "\"Closed\",\"statusType\":\"Away\"")
                + ",\"statusMessage\":" + DepStandInServer.q("Live chat is available " + hours + " (" + zone + ")")
                + ",\"_links\":{\"logEvent\":" + href("/live-chat/log-event")
                + ",\"postChatSurvey\":" + href("/live-chat/post-chat-survey?chatId={chatId}") + "}}");
    }

    /** Keeps each event as member data chatEvents.&lt;u&gt; (queue:type/subType, comma separated). */
    private Answer logEvent(Request r) throws Exception {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        JsonNode request = JSON.readTree(r.body);
        StringBuilder log = new StringBuilder(server.data.getProperty("chatEvents." + user, ""));
        for (JsonNode e : request.path("events")) {
            log.append(log.length() == 0 ? "" : ",").append(request.path("queue").asText()).append(':')
                    .append(e.path("type").asText()).append('/').append(e.path("subType").asText());
        }
        server.data.setProperty("chatEvents." + user, log.toString());
        return new Answer(200, "");
    }

    private Answer postChatSurvey(Request r) {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        String chatId = r.query.get("chatId");
        if (chatId == null || chatId.isEmpty()) return new Answer(400, "{\"message\":\"CHAT_ID_REQUIRED\"}");
        return new Answer(200, "{\"_links\":{\"surveyUrl\":{\"href\":" + DepStandInServer.q(server.data.getProperty("app.liveChat.surveyUrl")
                + "?chatId=" + chatId + "&mid=" + server.member(user, "mid")) + "}}}");
    }

    /**
     * The program of the member's employer (member.&lt;u&gt;.eapEmployer; 404 without one) in the requested language:
     * app.eap.title, app.eap.content, app.eap.resources = title|content|web title|web url|phone title|phone (;).
     */
    private Answer eap(Request r) {
        String user = r.bearerUser(server);
        if (user == null) return unauthorized();
        String employer = server.member(user, "eapEmployer");
        if (employer == null) return new Answer(404, "{\"message\":\"NO_EAP_PROGRAM\"}");
        String language = language(r);
        ArrayNode resources = JSON.createArrayNode();
        for (String entry : app("app.eap.resources", language).split(";")) {
            String[] f = (entry + "||||||").split("\\|", -1);
            ObjectNode resource = resources.addObject().put("title", f[0]).put("content", f[1]);
            ObjectNode links = resource.putObject("_links");
            if (!f[3].isEmpty()) links.putObject("web").put("title", f[2]).put("href", f[3]);
            if (!f[5].isEmpty()) links.putObject("phone").put("title", f[4]).put("href", f[5]);
        }
        return new Answer(200, "{\"title\":" + DepStandInServer.q(app("app.eap.title", language) + " - " + employer)
                + ",\"content\":" + DepStandInServer.q(app("app.eap.content", language)) + ",\"resources\":" + resources + ",\"_links\":{}}");
    }
}
