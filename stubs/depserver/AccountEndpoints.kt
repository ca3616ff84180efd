/*
 * Stand-in server endpoints of the DEP account jobs (the member server can't be had here): terms of
 * use, registration, username and password recovery, self-service token and password change,
 * contact, language and about-you preferences. Answers are worked out from the member data
 * (member.<username>.<field>) and the request; what it "sends" (emails, codes) is appended to
 * data key outbox.<address>.
 */
package depserver

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import depserver.DepStandInServer.Answer
import depserver.DepStandInServer.Request
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AccountEndpoints private constructor(private val server: DepStandInServer) {
    private val mapper = ObjectMapper()
    private val random = SecureRandom()
    /** username -> one-time code sent for a password reset. */
    private val codes = ConcurrentHashMap<String, String>()
    /** self-service token -> username. */
    private val selfServiceTokens = ConcurrentHashMap<String, String>()

    companion object {
        private val PLAN_NOTIFICATIONS = listOf("memberFeedback", "policyDocuments", "healthAndWellBeing")
        private val DEMOGRAPHICS = listOf("races", "ethnic", "genderAtBirth", "genderidentity", "sexualOrientation", "preferredPronouns")

        @JvmStatic
        fun register(server: DepStandInServer) {
            val a = AccountEndpoints(server)
            server.link("terms-of-use", "/terms-of-use", false)
            server.link("validate-membership", "/registration/membership", false)
            server.link("validate-username", "/registration/username", false)
            server.link("validate-password", "/registration/password", false)
            server.link("register", "/registration", false)
            server.link("resend-email", "/registration/email", false)
            server.link("username-recovery", "/recovery/username", false)
            server.link("recover-password-otp-options", "/recovery/password/otp-options/search", false)
            server.link("recover-password-otp", "/recovery/password/otp", false)
            server.link("verify-forgot-password-pin", "/recovery/password/pin", false)
            server.link("recover-password", "/recovery/password", false)
            server.link("self-service-token", "/self-service-token", false)
            server.link("change-password", "/change-password", false)
            server.link("preferences", "/preferences", false)
            server.link("personal-contact-info-update", "/preferences/contact", false)
            server.route("GET", "/terms-of-use", a::termsOfUse)
            server.route("POST", "/registration/membership") { a.membership(a.user(it)) }
            server.route("POST", "/registration/username") { if (a.known(it.header("userName"))) fieldError("username", "UNIQUE") else noContent() }
            server.route("POST", "/registration/password") { if ((it.header("password") ?: "").length in 8..20) noContent() else fieldError("password", "MIN_LENGTH") }
            server.route("POST", "/registration", a::register)
            server.route("POST", "/registration/email") { r -> r.header("userName")?.takeIf(a::known)?.let { a.send(it, "email", "verify your email") } ?: Answer(404, "") }
            server.route("POST", "/recovery/username", a::recoverUsername)
            server.route("GET", "/recovery/password/otp-options", a::otpOptions)
            server.route("POST", "/recovery/password/otp", a::sendCode)
            server.route("POST", "/recovery/password/pin") { r ->
                val code = r.header("username")?.let { a.codes[it.lowercase()] }
                if (code != null && r.header("one-time-password") == code) noContent() else Answer(401, "")
            }
            server.route("POST", "/recovery/password", a::resetPassword)
            server.route("POST", "/self-service-token", a::selfServiceToken)
            server.route("POST", "/change-password", a::changePassword)
            server.route("GET", "/preferences", a::preferences)
            server.route("POST", "/preferences", a::updateDemographics)
            server.route("POST", "/preferences/contact", a::updateContact)
        }

        private fun noContent() = Answer(204, "")

        private fun fieldError(field: String, code: String) =
            Answer(422, "{\"errors\":[{\"field\":${DepStandInServer.q(field)},\"code\":${DepStandInServer.q(code)},\"message\":${DepStandInServer.q(code)}}]}")

        private fun mask(value: String) = value.take(2) + "*".repeat((value.length - 4).coerceAtLeast(0)) + value.takeLast(2)
    }

    private fun field(user: String, name: String): String? = server.member(user, name)

    private fun set(user: String, name: String, value: String?) {
        val key = "member.${user.lowercase()}.$name"
        if (value == null) server.data.remove(key) else server.data.setProperty(key, value)
    }

    private fun known(userName: String?) = field(userName ?: "", "password") != null

    /** Member record keys (the part between "member." and the field name). */
    private fun records() = server.data.stringPropertyNames().filter { it.startsWith("member.") }
        .map { it.removePrefix("member.").substringBeforeLast('.') }.toSet()

    private fun user(r: Request): JsonNode = mapper.readTree(r.body).path("user")

    /** Appends [text] to the outbox of the member's [channel] (email, phoneNumber, textPhoneNumber). */
    private fun send(user: String, channel: String, text: String): Answer {
        val to = field(user, channel) ?: return Answer(400, "")
        server.data.setProperty("outbox.$to", (server.data.getProperty("outbox.$to") ?: "") + text + "\n")
        return Answer(200, "{}")
    }

    private fun termsOfUse(r: Request): Answer {
        if (r.header("documentName") != "Terms of use") return Answer(404, "")
        val version = server.data.getProperty("app.termsVersion", "1")
        val text = DepStandInServer.q("<p>Terms of use, version $version.</p>")
        return Answer(200, "{\"title\":\"Terms of Use\",\"label\":\"terms\",\"path\":\"/terms-of-use\",\"versionId\":${DepStandInServer.q(version)}," +
            "\"urlAssetReferences\":[{\"title\":\"Terms of Use\",\"label\":\"terms\",\"path\":\"/terms-of-use/$version\",\"description\":$text}]}")
    }

    /** The member record matching the registration form's name, birth date and subscriber ID. */
    private fun record(user: JsonNode): String? = records().firstOrNull {
        user.path("givenName").asText().equals(field(it, "firstName"), ignoreCase = true) &&
            user.path("sn").asText().equals(field(it, "lastName"), ignoreCase = true) &&
            user.path("hcscDOB").asText() == field(it, "dateOfBirth") &&
            user.path("subscriberID").asText() == field(it, "subscriberId")
    }

    private fun membership(user: JsonNode): Answer {
        val record = record(user) ?: return fieldError("member", "MEMBER_NOT_FOUND")
        return if (field(record, "password") != null) fieldError("member", "ALREADY_REGISTERED") else noContent()
    }

    /** Creates the account: the member's record moves under the chosen username. */
    private fun register(r: Request): Answer {
        val user = user(r)
        membership(user).takeIf { it.status != 204 }?.let { return it }
        val userName = user.path("userName").asText()
        if (known(userName)) return fieldError("/user/username", "UNIQUE")
        val record = record(user)!!
        val prefix = "member.$record."
        server.data.stringPropertyNames().filter { it.startsWith(prefix) }.forEach {
            server.data.setProperty("member.${userName.lowercase()}." + it.removePrefix(prefix), server.data.getProperty(it))
            server.data.remove(it)
        }
        set(userName, "userName", userName)
        set(userName, "password", user.path("password").asText())
        set(userName, "email", user.path("mail").asText())
        set(userName, "touVersion", user.path("termsOfUse").path(0).path("version").asText())
        return send(userName, "email", "verify your email")
    }

    private fun recoverUsername(r: Request): Answer {
        val user = records().firstOrNull { known(it) && field(it, "email").equals(r.header("email"), ignoreCase = true) }
            ?: return Answer(404, "")
        return send(user, "email", "your username is ${field(user, "userName")}")
    }

    private fun otpOptions(r: Request): Answer {
        val user = r.query["userName"]?.takeIf(::known) ?: return Answer(404, "")
        fun masked(channel: String) = field(user, channel)?.let { "[${DepStandInServer.q(mask(it))}]" } ?: "[]"
        return Answer(200, "{\"emails\":${masked("email")},\"sms-phones\":${masked("textPhoneNumber")},\"voice-phones\":${masked("phoneNumber")}}")
    }

    private fun sendCode(r: Request): Answer {
        val user = r.header("userName")?.takeIf(::known) ?: return Answer(404, "")
        val channel = mapOf("EMAIL" to "email", "SMS" to "textPhoneNumber", "PHONE" to "phoneNumber")[r.header("otpOption")] ?: return Answer(400, "")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[user.lowercase()] = code
        return send(user, channel, "your code is $code")
    }

    private fun resetPassword(r: Request): Answer {
        val user = r.header("userName")?.takeIf(::known) ?: return Answer(401, "")
        val newPassword = r.header("newPassword")
        return when {
            codes[user.lowercase()] == null || r.header("otp") != codes[user.lowercase()] || newPassword == null -> Answer(401, "")
            newPassword == field(user, "password") -> fieldError("password", "IS_NEW")
            else -> { set(user, "password", newPassword); codes.remove(user.lowercase()); noContent() }
        }
    }

    /** A self-service token for the signed-in member who gives their password again. */
    private fun selfServiceToken(r: Request): Answer {
        val body = mapper.readTree(r.body)
        val user = r.bearerUser(server)
        if (user == null || !user.equals(body.path("username").asText(), ignoreCase = true) || body.path("password").asText() != field(user, "password")) {
            return Answer(401, "{\"message\":\"INVALID_CREDENTIALS\"}")
        }
        val token = UUID.randomUUID().toString()
        selfServiceTokens[token] = user
        return Answer(200, "{\"selfServiceToken\":${DepStandInServer.q(token)}}")
    }

    private fun changePassword(r: Request): Answer {
        val form = r.form()
        val user = selfServiceTokens.remove(form["selfServiceToken"] ?: "") ?: return Answer(401, "{\"errors\":[]}")
        val newPassword = form["newPassword"] ?: ""
        return when {
            form["currentPassword"] != field(user, "password") -> fieldError("currentPassword", "INVALID")
            newPassword == field(user, "password") -> fieldError("password", "IS_NEW")
            newPassword.length !in 8..20 -> fieldError("newPassword", "MIN_LENGTH")
            else -> { set(user, "password", newPassword); set(user, "forcePwdReset", "false"); noContent() }
        }
    }

    private fun preferences(r: Request): Answer {
        val u = r.bearerUser(server) ?: return Answer(401, "")
        fun details(key: String, codeName: String) = (field(u, key) ?: "").split(',').filter { it.isNotEmpty() }
            .joinToString(",", "[", "]") { "{\"$codeName\":${DepStandInServer.q(it)}}" }
        return Answer(200, "{\"preferredContactInfo\":{\"email\":${DepStandInServer.q(field(u, "email"))}," +
            "\"phoneNumber\":${DepStandInServer.q(field(u, "phoneNumber"))}," +
            "\"textPhoneNumber\":{\"number\":${DepStandInServer.q(field(u, "textPhoneNumber"))}}," +
            "\"language\":{\"spoken\":${DepStandInServer.q(field(u, "spokenLanguage"))},\"written\":${DepStandInServer.q(field(u, "writtenLanguage"))}}," +
            "\"raceDetails\":${details("races", "raceCode")},\"ethnicDetails\":${details("ethnic", "ethnicCode")}," +
            "\"genderAtBirthDetails\":${details("genderAtBirth", "genderAtBirthCode")},\"genderIdentityDetails\":${details("genderidentity", "genderIdentityCode")}," +
            "\"sexualOrientDetails\":${details("sexualOrientation", "sexualOrientationCode")},\"preferredPronounsDetails\":${details("preferredPronouns", "pronounsCode")}," +
            PLAN_NOTIFICATIONS.joinToString("") { f -> "\"$f\":" + (field(u, f)?.split(',')?.let { "{\"email\":${it[0]},\"text\":${it[1]}}" } ?: "null") + "," } +
            "\"marketingSalesCallOptOut\":${field(u, "marketingSalesCallOptOut") ?: "null"}}}")
    }

    private fun updateDemographics(r: Request): Answer {
        val u = r.bearerUser(server) ?: return Answer(401, "")
        val body = mapper.readTree(r.body)
        val changed = DEMOGRAPHICS.filter { body.has(it) }
        changed.forEach { f -> set(u, f, body.path(f).joinToString(",") { it.path("demgrfTypVal").asText() }) }
        // The paperless prompt posts plan-notification categories here as {email, text} flags.
        val categories = PLAN_NOTIFICATIONS.filter { body.path(it).isObject }
        categories.forEach { f -> set(u, f, "${body.path(f).path("email").asBoolean()},${body.path(f).path("text").asBoolean()}") }
        return if (categories.isNotEmpty()) Answer(200, "{\"notificationPreferencesUpdated\":true}")
        else if (changed.isEmpty()) Answer(400, "") else Answer(200, "{\"blueStarUpdated\":true}")
    }

    private fun updateContact(r: Request): Answer {
        val u = r.bearerUser(server) ?: return Answer(401, "")
        val body = mapper.readTree(r.body)
        // Email and phone changes need the member's password (STEPUP-CREDENTIALS); languages don't.
        val contactChange = listOf("email", "phoneNumber", "textPhoneNumber").any { body.path(it).isTextual }
        if (contactChange && r.header("STEPUP-CREDENTIALS") != field(u, "password")) return Answer(401, "")
        listOf("email", "phoneNumber", "textPhoneNumber", "spokenLanguage", "writtenLanguage").forEach { f ->
            body.path(f).takeIf { it.isTextual }?.let { set(u, f, it.asText()) }
        }
        // Plan notifications are {email, text} flags per category, stored as "email,text".
        PLAN_NOTIFICATIONS.forEach { f ->
            body.path(f).takeIf { it.isObject }?.let { set(u, f, "${it.path("email").asBoolean()},${it.path("text").asBoolean()}") }
        }
        body.path("marketingSalesCallOptOut").takeIf { it.isBoolean }?.let { set(u, "marketingSalesCallOptOut", it.asText()) }
        return Answer(200, "{\"emailUpdated\":${body.has("email")},\"phoneUpdated\":${body.has("phoneNumber")},\"spokenLanguageUpdated\":${body.has("spokenLanguage")}}")
    }
}
