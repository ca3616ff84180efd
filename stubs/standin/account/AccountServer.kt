/*
 * Stand-in for the DEP member server's account endpoints (terms of use, registration, username and
 * password recovery, contact and about-you preferences), which can't be had here. A JDK HttpServer
 * on 127.0.0.1 at a free port; every answer is worked out from the request and the one member
 * record it keeps. Codes and emails it "sends" are put in its outbox. Its base resource lists the
 * `_links` that point back at it.
 */
package standin.account

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom

class AccountServer(val member: Member = Member()) {

    class Member(
        var userName: String? = "patmember1",
        var password: String = "Qw7!Rz9#",
        val givenName: String = "Pat",
        val sn: String = "Member",
        val dateOfBirth: String = "01/02/1980",
        val subscriberId: String = "123456789",
        var email: String = "pat@example.com",
        var phoneNumber: String = "3125550100",
        var textPhoneNumber: String? = null,
        var spokenLanguage: String = "ENGLISH",
        var writtenLanguage: String = "ENGLISH",
        val demographics: MutableMap<String, List<String>> = mutableMapOf(),
        val termsVersion: String = "7"
    )

    val outbox = mutableListOf<String>()
    private val mapper = ObjectMapper()
    private val random = SecureRandom()
    private var pendingCode: String? = null
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    private val paths = mapOf(
        "terms-of-use" to "/terms-of-use",
        "validate-membership" to "/registration/membership",
        "validate-username" to "/registration/username",
        "validate-password" to "/registration/password",
        "register" to "/registration",
        "resend-email" to "/registration/email",
        "username-recovery" to "/recovery/username",
        "recover-password-otp-options" to "/recovery/password/otp-options/search",
        "recover-password-otp" to "/recovery/password/otp",
        "verify-forgot-password-pin" to "/recovery/password/pin",
        "recover-password" to "/recovery/password",
        "preferences" to "/preferences",
        "personal-contact-info-update" to "/preferences/contact"
    )

    fun start(): AccountServer = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(x: HttpExchange) {
        val path = x.requestURI.path
        val header = { name: String -> x.requestHeaders.getFirst(name) }
        val body = x.requestBody.readBytes().toString(Charsets.UTF_8)
        val (status, json) = when (path) {
            "/base-resource" -> 200 to mapOf("_links" to paths.mapValues { mapOf("href" to baseUrl + it.value) })
            "/terms-of-use" -> termsOfUse(header("documentName"))
            "/registration/membership" -> membership(mapper.readTree(body).path("user"))
            "/registration/username" ->
                if (header("userName").equals(member.userName, ignoreCase = true)) fieldError("userName", "NOT_UNIQUE") else 200 to null
            "/registration/password" -> if ((header("password") ?: "").length in 8..20) 200 to null else fieldError("password", "MIN_LENGTH")
            "/registration" -> register(mapper.readTree(body).path("user"))
            "/registration/email" -> if (header("userName") == member.userName) sent(member.email, "verify your email") else 404 to null
            "/recovery/username" -> if (header("email").equals(member.email, ignoreCase = true)) sent(member.email, "your username is ${member.userName}") else 404 to null
            "/recovery/password/otp-options" -> otpOptions(query(x)["userName"])
            "/recovery/password/otp" -> sendCode(header("userName"), header("otpOption"))
            "/recovery/password/pin" ->
                if (header("username") == member.userName && pendingCode != null && header("one-time-password") == pendingCode) 200 to null else 401 to null
            "/recovery/password" -> resetPassword(header("userName"), header("otp"), header("newPassword"))
            "/preferences" -> if (x.requestMethod == "GET") 200 to preferences() else updateDemographics(mapper.readTree(body))
            "/preferences/contact" -> updateContact(header("STEPUP-CREDENTIALS"), mapper.readTree(body))
            else -> 404 to null
        }
        val bytes = if (json == null) ByteArray(0) else mapper.writeValueAsBytes(json)
        x.responseHeaders.add("Content-Type", "application/json")
        // A success without a body is 204 No Content, which Retrofit hands on without converting.
        x.sendResponseHeaders(if (bytes.isEmpty() && status == 200) 204 else status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) x.responseBody.write(bytes)
    }

    private fun query(x: HttpExchange): Map<String, String> =
        (x.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun fieldError(field: String, code: String) =
        422 to mapOf("errors" to listOf(mapOf("field" to field, "code" to code, "message" to code)))

    private fun sent(to: String, text: String): Pair<Int, Any?> {
        outbox += "$to: $text"
        return 200 to mapOf<String, Any>()
    }

    private fun termsOfUse(documentName: String?): Pair<Int, Any?> =
        if (documentName != "Terms of use") 404 to null
        else 200 to mapOf(
            "title" to "Terms of Use",
            "label" to "terms",
            "path" to "/terms-of-use",
            "versionId" to member.termsVersion,
            "urlAssetReferences" to listOf(
                mapOf("title" to "Terms of Use", "label" to "terms", "path" to "/terms-of-use/${member.termsVersion}", "description" to "<p>Version ${member.termsVersion} for ${member.givenName} ${member.sn}.</p>")
            )
        )

    private fun isMember(user: JsonNode) =
        user.path("givenName").asText().equals(member.givenName, ignoreCase = true) &&
            user.path("sn").asText().equals(member.sn, ignoreCase = true) &&
            user.path("hcscDOB").asText() == member.dateOfBirth &&
            user.path("subscriberID").asText() == member.subscriberId

    private fun membership(user: JsonNode): Pair<Int, Any?> = when {
        !isMember(user) -> fieldError("member", "MEMBER_NOT_FOUND")
        member.userName != null -> fieldError("member", "ALREADY_REGISTERED")
        else -> 200 to null
    }

    private fun register(user: JsonNode): Pair<Int, Any?> {
        membership(user).takeIf { it.first != 200 }?.let { return it }
        member.userName = user.path("userName").asText()
        member.password = user.path("password").asText()
        member.email = user.path("mail").asText()
        return sent(member.email, "verify your email")
    }

    private fun mask(value: String) = value.take(2) + "*".repeat((value.length - 4).coerceAtLeast(0)) + value.takeLast(2)

    private fun otpOptions(userName: String?): Pair<Int, Any?> =
        if (userName != member.userName) 404 to null
        else 200 to mapOf(
            "emails" to listOf(mask(member.email)),
            "sms-phones" to listOfNotNull(member.textPhoneNumber?.let(::mask)),
            "voice-phones" to listOf(mask(member.phoneNumber))
        )

    private fun sendCode(userName: String?, option: String?): Pair<Int, Any?> {
        if (userName != member.userName) return 404 to null
        val to = when (option) {
            "EMAIL" -> member.email
            "SMS" -> member.textPhoneNumber ?: return 400 to null
            "PHONE" -> member.phoneNumber
            else -> return 400 to null
        }
        pendingCode = (100000 + random.nextInt(900000)).toString()
        return sent(to, "your code is $pendingCode")
    }

    private fun resetPassword(userName: String?, code: String?, newPassword: String?): Pair<Int, Any?> = when {
        userName != member.userName || code == null || code != pendingCode || newPassword == null -> 401 to null
        newPassword == member.password -> fieldError("password", "IS_NEW")
        else -> {
            member.password = newPassword
            pendingCode = null
            200 to null
        }
    }

    private fun preferences() = mapOf(
        "preferredContactInfo" to mapOf(
            "email" to member.email,
            "phoneNumber" to member.phoneNumber,
            "textPhoneNumber" to mapOf("number" to member.textPhoneNumber),
            "language" to mapOf("spoken" to member.spokenLanguage, "written" to member.writtenLanguage),
            "raceDetails" to details("races", "raceCode"),
            "ethnicDetails" to details("ethnic", "ethnicCode"),
            "preferredPronounsDetails" to details("preferredPronouns", "pronounsCode")
        )
    )

    private fun details(key: String, codeName: String) = member.demographics[key].orEmpty().map { mapOf(codeName to it) }

    private fun updateDemographics(body: JsonNode): Pair<Int, Any?> {
        val fields = listOf("races", "ethnic", "genderAtBirth", "genderidentity", "sexualOrientation", "preferredPronouns")
        val changed = fields.filter { body.has(it) }
        changed.forEach { field -> member.demographics[field] = body.path(field).map { it.path("demgrfTypVal").asText() } }
        return if (changed.isEmpty()) 400 to null else 200 to mapOf("blueStarUpdated" to true)
    }

    private fun updateContact(password: String?, body: JsonNode): Pair<Int, Any?> {
        // Email and phone changes need the member's password (STEPUP-CREDENTIALS); languages don't.
        val contactChange = listOf("email", "phoneNumber", "textPhoneNumber").any { body.path(it).isTextual }
        if (contactChange && password != member.password) return 401 to null
        body.path("email").takeIf { it.isTextual }?.let { member.email = it.asText() }
        body.path("phoneNumber").takeIf { it.isTextual }?.let { member.phoneNumber = it.asText() }
        body.path("textPhoneNumber").takeIf { it.isTextual }?.let { member.textPhoneNumber = it.asText() }
        body.path("spokenLanguage").takeIf { it.isTextual }?.let { member.spokenLanguage = it.asText() }
        body.path("writtenLanguage").takeIf { it.isTextual }?.let { member.writtenLanguage = it.asText() }
        return 200 to mapOf(
            "emailUpdated" to body.has("email"),
            "phoneUpdated" to body.has("phoneNumber"),
            "spokenLanguageUpdated" to body.has("spokenLanguage")
        )
    }
}
