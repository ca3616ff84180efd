/*
 * Stand-in for the DEP member server's care endpoints (pharmacy search, prescription history,
 * pre-authorizations / referrals / clinical reviews and their details, my health history, primary
 * care provider view / search / change, find care links and single sign-on, find care now).
 * Registered on DepStandInServer; every answer is computed from stubs/depserver/care-member.json
 * (system property dep.care.data names another) and the request: the signed-in member's family,
 * distances from the searched place, open hours against the clock, PCP changes kept per member.
 */
package depserver

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import depserver.DepStandInServer.Answer
import depserver.DepStandInServer.Request
import java.io.File
import java.net.URLEncoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One instance is built by register, which reads the data file once, publishes the link names and
 * binds each route to a handler on that instance. Most handlers first resolve the bearer user to a
 * member node and answer 401 when none is found; sso checks only for the bearer user. Each answer
 * is a map that json serializes with Jackson. Links are built from server.baseUrl() at the time of
 * each call. The only mutable state is pcpChanges, which updatePcp appends to and pcp reads back;
 * it is kept in memory for the life of the instance. findCare embeds the same ssoFields output
 * that sso returns.
 */
class CareEndpoints private constructor(private val server: DepStandInServer, private val data: JsonNode) {

    private val mapper = ObjectMapper()
    private val base get() = server.baseUrl()

    /** mid -> PCP changes submitted through update (provider id, effective date). */
    private val pcpChanges = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()

    companion object {
        /** Miles searched around a place when the request names no radius. */
        private const val DEFAULT_RADIUS = 10.0

        @JvmStatic
        fun register(server: DepStandInServer) {
            val file = File(System.getProperty("dep.care.data", "stubs/depserver/care-member.json"))
            val care = CareEndpoints(server, ObjectMapper().readTree(file))
            server.link("pharmacy-search", "/care/pharmacies", false)
            server.link("pharmacy-rx", "/care/prescriptions", false)
            server.link("preAuthReferrals", "/care/pre-auth-referrals", false)
            server.link("my-health-history", "/care/health-history", false)
            server.link("primary-care-providers", "/care/find-care", false)
            server.link("find-care", "/care/find-care", false)
            server.link("find-care-now", "/care/find-care-now", false)
            server.link("telehealth", "/care/sso-landing/telehealth", false)
            server.route("GET", "/care/pharmacies", care::pharmacies)
            server.route("GET", "/care/prescriptions", care::prescriptions)
            server.route("GET", "/care/pre-auth-referrals", care::preAuthReferrals)
            server.route("GET", "/care/pre-auth-referral", care::preAuthReferralDetail)
            server.route("GET", "/care/health-history", care::healthHistory)
            server.route("GET", "/care/find-care", care::findCare)
            server.route("GET", "/care/pcp", care::pcp)
            server.route("POST", "/care/pcp/search", care::pcpSearch)
            server.route("GET", "/care/pcp/change-reasons", care::changeReasons)
            server.route("POST", "/care/pcp/mailing-address", care::mailingAddress)
            server.route("POST", "/care/pcp/update", care::updatePcp)
            server.route("GET", "/care/sso", care::sso)
            server.route("GET", "/care/find-care-now", care::findCareNow)
            server.route("GET", "/care/find-care-now/urgent", care::urgentCare)
            server.route("GET", "/care/find-care-now/emergency", care::emergencyCare)
            server.route("GET", "/care/find-care-now/general", care::generalCare)
            server.route("GET", "/care/find-care-now/virtual", care::virtualCare)
        }
    }

    // --- helpers ---

    private fun json(value: Any?, status: Int = 200) = Answer(status, mapper.writeValueAsString(value))

    private fun unauthorized() = json(mapOf("message" to "UNAUTHORIZED"), 401)

    /** The signed-in member's record in the data file, or null. */
    private fun member(r: Request): JsonNode? = r.bearerUser(server)?.let { data["members"][it.lowercase()] }

    private fun link(path: String, templated: Boolean = false) = mapOf("href" to base + path, "templated" to templated)

    private fun family(m: JsonNode) = m["family"].toList()

    private fun person(m: JsonNode, mid: String) = family(m).firstOrNull { it["mid"].asText() == mid }

    private fun age(p: JsonNode) = Period.between(LocalDate.parse(p["dateOfBirth"].asText()), LocalDate.now()).years

    private fun text(n: JsonNode?, field: String): String? = n?.get(field)?.takeUnless { it.isNull }?.asText()

    /** Great-circle distance in miles. */
    private fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math::toRadians
        val h = sin((r(lat2) - r(lat1)) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin((r(lng2) - r(lng1)) / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(h))
    }

    /** "lat,lng" or a zip code (centre from the data file) as a point, or null. */
    private fun place(text: String?): Pair<Double, Double>? {
        val t = text?.trim().orEmpty()
        val parts = t.split(',')
        if (parts.size == 2) return parts[0].trim().toDoubleOrNull()?.let { lat -> parts[1].trim().toDoubleOrNull()?.let { lat to it } }
        return data["zipCenters"][t.take(5)]?.let { it[0].asDouble() to it[1].asDouble() }
    }

    // --- pharmacy ---

    /** hours "24" or "HH:mm-HH:mm" every day, as the app's hoursOfOperation list. */
    private fun hours(p: JsonNode): List<Map<String, Any?>> = DayOfWeek.values().map { day ->
        val h = p["hours"].asText()
        mapOf(
            "day" to day.getDisplayName(TextStyle.FULL, Locale.US).uppercase(),
            "openTime" to if (h == "24") null else h.substringBefore('-'),
            "closeTime" to if (h == "24") null else h.substringAfter('-'),
            "open24Hours" to (h == "24"), "closed" to false,
        )
    }

    private fun openNow(p: JsonNode, now: LocalTime): Boolean {
        val h = p["hours"].asText()
        return h == "24" || now >= LocalTime.parse(h.substringBefore('-')) && now < LocalTime.parse(h.substringAfter('-'))
    }

    private fun pharmacies(r: Request): Answer {
        member(r) ?: return unauthorized()
        val all = data["pharmacies"].toList()
        val found = when (r.query["searchType"]) {
            "ZIPCODE" -> all.filter { it["zip"].asText() == r.query["zipCode"] }
            "CITY_STATE" -> all.filter { it["city"].asText().equals(r.query["city"], true) && it["state"].asText().equals(r.query["state"], true) }
            "LAT_LNG" -> {
                val lat = r.query["latitude"]?.toDoubleOrNull() ?: return json(mapOf("message" to "BAD_REQUEST"), 400)
                val lng = r.query["longitude"]?.toDoubleOrNull() ?: return json(mapOf("message" to "BAD_REQUEST"), 400)
                all.filter { miles(lat, lng, it["lat"].asDouble(), it["lng"].asDouble()) <= DEFAULT_RADIUS }
                    .sortedBy { miles(lat, lng, it["lat"].asDouble(), it["lng"].asDouble()) }
            }
            else -> return json(mapOf("message" to "BAD_REQUEST"), 400)
        }
        val now = LocalTime.now()
        val list = found.map { p ->
            mapOf(
                "pharmacyId" to text(p, "pharmacyId"), "ncpdp" to text(p, "ncpdp"), "name" to text(p, "name"),
                "streetAddressLine1" to text(p, "streetAddressLine1"), "streetAddressLine2" to null,
                "city" to text(p, "city"), "state" to text(p, "state"), "zip" to text(p, "zip"), "phone" to text(p, "phone"),
                "preferredPharmacy" to p["preferredPharmacy"].asBoolean(), "walkInClinic" to p["walkInClinic"].asBoolean(),
                "immunizationProvided" to p["immunizationProvided"].asBoolean(), "driveUpWindow" to p["driveUpWindow"].asBoolean(),
                "hoursOfOperation" to hours(p), "openNow" to openNow(p, now), "websiteUrl" to text(p, "websiteUrl"),
                "geoLocation" to mapOf("lat" to p["lat"].asDouble(), "lng" to p["lng"].asDouble()),
            )
        }
        return json(mapOf("totalPrimePharmacies" to found.count { it["preferredPharmacy"].asBoolean() }, "total" to list.size, "pharmacies" to list))
    }

    /** Prescriptions grouped per family member; adults other than the subscriber are adult dependents. */
    private fun prescriptions(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val rx = m["prescriptions"].toList()
        val members = family(m).filter { p -> rx.any { it["mid"] == p["mid"] } }.map { p ->
            mapOf(
                "memberName" to "${p["firstName"].asText()} ${p["lastName"].asText()}",
                "memberDateOfBirth" to p["dateOfBirth"].asText(), "mid" to p["mid"].asText(),
                "adultDependent" to (p["relationshipTypeCode"].asText() != "SUBSCRIBER" && age(p) >= 18),
                "prescriptionInformation" to rx.filter { it["mid"] == p["mid"] }.sortedByDescending { it["filledOn"].asText() }.map { x ->
                    val owed = x["totalAllowed"].asText().toBigDecimal() - x["paidByPlan"].asText().toBigDecimal()
                    mapOf(
                        "filledOn" to text(x, "filledOn"), "prescriptionName" to text(x, "prescriptionName"),
                        "daysSupply" to text(x, "daysSupply"), "quantity" to text(x, "quantity"), "pharmacy" to text(x, "pharmacy"),
                        "memberPaid" to text(x, "memberPaid"), "totalAllowed" to text(x, "totalAllowed"),
                        "paidByPlan" to text(x, "paidByPlan"), "amountYouMayOwe" to owed.toPlainString(),
                    )
                },
            )
        }
        return json(mapOf("memberPrescriptions" to members))
    }

    // --- pre-authorizations and referrals ---

    private fun preAuthReferrals(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val list = m["authorizations"].map { a ->
            val patient = person(m, a["mid"].asText())
            mapOf(
                "authorizationId" to text(a, "authorizationId"), "authorizationRequestStatusCode" to text(a, "requestStatus"),
                "serviceRequestedBeginDate" to text(a, "begin"), "serviceRequestedEndDate" to text(a, "end"),
                "patient" to mapOf("firstName" to text(patient, "firstName"), "lastName" to text(patient, "lastName")),
                "authorizationType" to text(a, "authorizationType"), "overallAuthorizationStatusCode" to text(a, "status"),
                "providers" to a["providers"].map { p -> mapOf("fullName" to text(p, "fullName"), "nationalProviderId" to text(p, "nationalProviderId"), "providerTypeCode" to text(p, "providerTypeCode")) },
                "_links" to mapOf("preAuthReferralDetails" to link("/care/pre-auth-referral?id=${a["authorizationId"].asText()}")),
            )
        }
        return json(mapOf("preAuthReferrals" to list, "_links" to mapOf("self" to link("/care/pre-auth-referrals"))))
    }

    private fun preAuthReferralDetail(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val a = m["authorizations"].firstOrNull { it["authorizationId"].asText() == r.query["id"] }
            ?: return json(mapOf("message" to "NOT_FOUND"), 404)
        val patient = person(m, a["mid"].asText())
        return json(mapOf(
            "authorizationId" to text(a, "authorizationId"), "subscriberId" to family(m).first()["mid"].asText(),
            // The detail reads its statuses with a space ("PARTIALLY APPROVED"), the list with an underscore.
            "authorizationType" to text(a, "authorizationType"), "overallAuthorizationStatusCode" to text(a, "status")?.replace('_', ' '),
            "serviceRequestedBeginDate" to text(a, "begin"), "serviceRequestedEndDate" to text(a, "end"),
            "treatmentSettingCode" to text(a, "treatmentSettingCode"), "serviceTypeCode" to text(a, "serviceTypeCode"),
            "authorizationRequestStatusCode" to text(a, "requestStatus"),
            "statuses" to a["procedures"].map { p ->
                mapOf("statusCode" to text(p, "statusCode")?.replace('_', ' '), "requestedBeginDate" to text(p, "begin"), "requestedEndDate" to text(p, "end"),
                    "requestedRehabilitationUnits" to p["units"]?.takeUnless { it.isNull }?.asInt(),
                    "procedureCode" to text(p, "procedureCode"), "procedureCodeDescription" to text(p, "procedureCodeDescription"))
            },
            "patient" to mapOf("firstName" to text(patient, "firstName"), "lastName" to text(patient, "lastName")),
            "providers" to a["providers"].mapIndexed { i, p ->
                mapOf("providerId" to "${a["authorizationId"].asText()}-$i", "nationalProviderId" to text(p, "nationalProviderId"),
                    "providerTypeCode" to text(p, "providerTypeCode"), "fullName" to text(p, "fullName"))
            },
        ))
    }

    // --- my health history ---

    private fun history(m: JsonNode, p: JsonNode): Map<String, Any?> {
        val h = m["healthHistory"][p["mid"].asText()]
        val visits = h?.get("doctorVisits")?.toList().orEmpty().sortedByDescending { it["lastServiceDate"].asText() }
        // The app reads this answer's dates as M/d/yyyy.
        fun usDate(iso: JsonNode) = LocalDate.parse(iso.asText()).format(DateTimeFormatter.ofPattern("M/d/yyyy"))
        return mapOf(
            "mid" to p["mid"].asText(), "firstName" to p["firstName"].asText(), "lastName" to p["lastName"].asText(),
            "dateOfBirth" to usDate(p["dateOfBirth"]), "testResults" to h?.get("testResults"),
            "doctorVisits" to visits.map { v -> v.fields().asSequence().associate { it.key to it.value } + ("lastServiceDate" to usDate(v["lastServiceDate"])) },
            // One provider entry per provider seen, with the service of the latest visit.
            "providers" to visits.distinctBy { it["lastServiceProviderName"].asText() }.map {
                mapOf("providerName" to text(it, "lastServiceProviderName"), "providerPhoneNumber" to text(it, "providerPhoneNumber"), "providerSpeciality" to text(it, "service"))
            },
        )
    }

    /** The subscriber's history, with that of each dependent under 18. */
    private fun healthHistory(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val subscriber = family(m).first { it["relationshipTypeCode"].asText() == "SUBSCRIBER" }
        val minors = family(m).filter { it["relationshipTypeCode"].asText() != "SUBSCRIBER" && age(it) < 18 }
        return json(history(m, subscriber) + ("dependents18" to minors.map { history(m, it) }))
    }

    // --- find care, PCP ---

    private fun findCare(r: Request): Answer {
        member(r) ?: return unauthorized()
        val u = r.bearerUser(server)!!
        val links = mapOf(
            "primaryCareProviderV2Url" to link("/care/pcp"),
            "searchPCPUrl" to link("/care/pcp/search"),
            "memberContactPreferencesUrl" to link("/care/pcp/mailing-address"),
            "updatePCPUrl" to link("/care/pcp/update"),
            // Links the app posts to directly carry their sign-on form in "name"; the others are fetched (sso).
            "providerFinderSsoUrl" to ssoLink(u, "provider-finder"),
            "sapphireSsoUrl" to link("/care/sso?target=sapphire"),
            "zelisSsoUrl" to ssoLink(u, "zelis"),
            "MDLive" to link("/care/sso?target=virtual-visits"),
            "mdLiveSsoUrl" to ssoLink(u, "virtual-visits"),
        )
        return json(mapOf("nurseline" to data["nurseLine"], "ipfSite" to null, "_links" to links))
    }

    private fun directory(id: String) = data["pcpDirectory"].first { it["providerId"].asText() == id }

    private fun pcpJson(d: JsonNode, effective: String) = mapOf(
        "firstName" to d["providerName"].asText().substringBefore(' '), "middleName" to null,
        "lastName" to d["providerName"].asText().substringAfter(' '), "providerNumber" to d["npi"].asText(),
        "effectiveDate" to effective, "phoneNumber" to d["phone"].asText(),
        "addresses" to listOf(mapOf("addressLine1" to d["addressLine1"].asText(), "addressLine2" to null, "city" to d["city"].asText(), "state" to d["state"].asText(), "zip" to d["zipCode"].asText())),
        "typesAndSpecialties" to listOf(mapOf("effectiveDate" to effective, "endDate" to null, "providerType" to mapOf("code" to "PCP", "description" to "Primary Care"),
            "specialty" to mapOf("code" to d["specialtyId"].asText(), "description" to d["specialty"].asText()), "subSpecialty" to null)),
    )

    /** Each family member's current PCP and those of changes made through update. */
    private fun pcp(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val firstOfNextMonth = LocalDate.now().withDayOfMonth(1).plusMonths(1)
        val members = family(m).map { p ->
            val mid = p["mid"].asText()
            val providers = listOf(pcpJson(directory(p["pcp"].asText()), p["pcpSince"].asText())) +
                pcpChanges[mid].orEmpty().map { (id, date) -> pcpJson(directory(id), date) }
            mapOf(
                "mid" to mid, "firstName" to p["firstName"].asText(), "lastName" to p["lastName"].asText(),
                "dateOfBirth" to p["dateOfBirth"].asText(), "relationshipTypeCode" to p["relationshipTypeCode"].asText(),
                "primaryCareProvider" to providers, "medicalGroup" to emptyList<Any>(),
                "effectiveDateChangeRule" to mapOf("earliestDate" to firstOfNextMonth.toString(), "latestDate" to firstOfNextMonth.plusMonths(2).toString(), "selectionType" to "monthly"),
            )
        }
        return json(mapOf("providers" to listOf(mapOf("policyId" to m["policyId"].asText(), "members" to members)), "_links" to mapOf("self" to link("/care/pcp"))))
    }

    /** Providers within the radius of the searched place, nearest first, one page at a time. */
    private fun pcpSearch(r: Request): Answer {
        member(r) ?: return unauthorized()
        // Fields come under their wire names (geo_location, ...) or, as the app's mapper writes
        // them, under the property names (geoLocation, ...).
        val body = mapper.readTree(r.body)
        val q = mapper.createObjectNode().apply {
            body.fields().forEach { (k, v) -> set<JsonNode>(k.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase(), v) }
        }
        val (lat, lng) = place(text(q, "geo_location")) ?: return json(mapOf("message" to "INVALID_LOCATION"), 400)
        val radius = text(q, "radius")?.toDoubleOrNull() ?: DEFAULT_RADIUS
        val specialty = text(q, "search_specialty_id")?.toIntOrNull()?.takeIf { it > 0 }
        // The name typed (provider or medical group, spaces sent as hyphens; "*" for none) and the group number.
        val name = text(q, "sid_providers_values")?.takeUnless { it.isBlank() || it == "*" }
        val group = text(q, "identifier")?.removePrefix("#")?.takeUnless { it.isBlank() }
        val found = data["pcpDirectory"].map { it to miles(lat, lng, it["lat"].asDouble(), it["lng"].asDouble()) }
            .filter { (d, miles) ->
                miles <= radius && (text(q, "contract_accepting_new_patients") != "Y" || d["acceptingNewPatients"].asText() == "Y") &&
                    (specialty == null || d["specialtyId"].asInt() == specialty) &&
                    (name == null || listOf("providerName", "group").any { d[it].asText().replace(' ', '-').contains(name, true) }) &&
                    (group == null || d["sid"].asText().equals(group, true))
            }.sortedBy { it.second }
        val limit = text(q, "limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val pages = maxOf(1, (found.size + limit - 1) / limit)
        val page = (text(q, "page")?.toIntOrNull() ?: 1).coerceIn(1, pages)
        val providers = found.drop((page - 1) * limit).take(limit).map { (d, miles) ->
            mapOf(
                "providerId" to d["providerId"].asText(), "providerName" to d["providerName"].asText(), "providerType" to "PCP",
                "locationId" to "L-" + d["providerId"].asText(), "contractId" to "C-" + d["providerId"].asText(),
                "longitude" to d["lng"].asText(), "latitude" to d["lat"].asText(), "distance" to "%.2f".format(Locale.US, miles),
                "phone" to d["phone"].asText(), "addressLine1" to d["addressLine1"].asText(), "city" to d["city"].asText(),
                "state" to d["state"].asText(), "zipCode" to d["zipCode"].asText(), "memberSapphireNetworkId" to null,
                "providerDetailsUrl" to null, "badges" to emptyList<Any>(),
                "identifiers" to listOf(mapOf("value" to d["npi"].asText(), "type_code" to "NPI"), mapOf("value" to d["sid"].asText(), "type_code" to "SID")),
                "affiliations" to mapOf("group_affiliations" to listOf(mapOf("name" to d["group"].asText(), "city" to d["city"].asText(), "state" to d["state"].asText()))),
                "specialties" to mapOf("specialties" to listOf(mapOf("id" to d["specialtyId"].asInt(), "name" to d["specialty"].asText())), "expertise" to emptyList<Any>()),
                "sanitas_provider" to false, "primary_specialty" to d["specialty"].asText(),
                "accepting_new_patients" to d["acceptingNewPatients"].asText(), "degree_types" to listOf(d["degree"].asText()),
            )
        }
        return json(mapOf(
            "providers" to providers,
            "_links" to mapOf("self" to link("/care/pcp/search"), "changeReasonCodeUrl" to link("/care/pcp/change-reasons")),
            "_meta" to mapOf("counts" to mapOf("total" to found.size.toString()),
                "pages" to mapOf("total" to pages.toString(), "current" to page.toString(),
                    "next" to (page + 1).takeIf { it <= pages }?.toString(), "previous" to (page - 1).takeIf { it >= 1 }?.toString())),
        ))
    }

    private fun changeReasons(r: Request): Answer {
        member(r) ?: return unauthorized()
        return json(data["changeReasonCodes"])
    }

    /** The plan's mailing address, for a family member named in the request. */
    private fun mailingAddress(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val q = mapper.readTree(r.body)
        family(m).firstOrNull { it["firstName"].asText().equals(text(q, "firstName"), true) && it["lastName"].asText().equals(text(q, "lastName"), true) }
            ?: return json(mapOf("message" to "MEMBER_NOT_FOUND"), 404)
        return json(mapOf("mailingAddress" to m["mailingAddress"]))
    }

    /** Records the new PCP from its effective date when the member, provider and date are valid. */
    private fun updatePcp(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        // Field names are matched without regard to case: "changereason" or "changeReason".
        val q = mapper.createObjectNode().apply { mapper.readTree(r.body).fields().forEach { (k, v) -> set<JsonNode>(k.lowercase(), v) } }
        val mid = text(q, "mid")
        val date = text(q, "effectivedate")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val provider = data["pcpDirectory"].firstOrNull { it["npi"].asText() == text(q, "npi") }
        if (mid == null || person(m, mid) == null || provider == null || date == null || !date.isAfter(LocalDate.now()) ||
            text(q, "changereason").isNullOrEmpty()
        ) return json(mapOf("message" to "PCP update rejected", "status" to "FAILURE"), 400)
        pcpChanges.getOrPut(mid) { mutableListOf() }.add(provider["providerId"].asText() to date.toString())
        return json(mapOf("message" to "${provider["providerName"].asText()} is the primary care provider from $date", "status" to "SUCCESS"))
    }

    /** The sign-on form fields for [target]: the member's assertion and the relay state. */
    private fun ssoFields(u: String, target: String): Map<String, String> {
        val assertion = Base64.getEncoder().encodeToString("member=${server.member(u, "mid")};target=$target;issued=${LocalDateTime.now()}".toByteArray())
        return mapOf("SAMLResponse" to assertion, "RelayState" to target)
    }

    /** The sign-on page of [target] with its form data (url-encoded fields) as the link's name. */
    private fun ssoLink(u: String, target: String) = link("/care/sso-landing/$target") +
        ("name" to ssoFields(u, target).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" })

    /** SSO hand-off: the sign-on page link and the form fields the app posts to it. */
    private fun sso(r: Request): Answer {
        val u = r.bearerUser(server) ?: return unauthorized()
        val target = r.query["target"] ?: return json(mapOf("message" to "BAD_REQUEST"), 400)
        return json(ssoFields(u, target) + ("_links" to mapOf("sso-link" to link("/care/sso-landing/$target"))))
    }

    // --- find care now ---

    private fun findCareNow(r: Request): Answer {
        member(r) ?: return unauthorized()
        return json(mapOf("_links" to mapOf(
            "urgentCareUrl" to link("/care/find-care-now/urgent?latitude={latitude}&longitude={longitude}", true),
            "emergencyCareUrl" to link("/care/find-care-now/emergency?latitude={latitude}&longitude={longitude}", true),
            "generalCareUrl" to link("/care/find-care-now/general"),
            "virtualCareUrl" to link("/care/find-care-now/virtual"),
        )))
    }

    private fun nearby(r: Request, kind: String): Answer {
        member(r) ?: return unauthorized()
        val lat = r.query["latitude"]?.toDoubleOrNull() ?: return json(mapOf("message" to "BAD_REQUEST"), 400)
        val lng = r.query["longitude"]?.toDoubleOrNull() ?: return json(mapOf("message" to "BAD_REQUEST"), 400)
        val providers = data["careNow"][kind].map { it to miles(lat, lng, it["lat"].asDouble(), it["lng"].asDouble()) }
            .filter { it.second <= 25 }.sortedBy { it.second }.map { (p, miles) ->
                mapOf("provider" to mapOf(
                    "providerId" to text(p, "providerId"), "providerName" to text(p, "providerName"), "providerType" to kind.uppercase(),
                    "locationId" to text(p, "providerId")!!.filter { it.isDigit() }.toInt(), "locationName" to text(p, "providerName"),
                    "longitude" to p["lng"].asDouble(), "latitude" to p["lat"].asDouble(), "distance" to Math.round(miles * 100) / 100.0,
                    "phone" to text(p, "phone"), "addressLine1" to text(p, "addressLine1"), "addressLine2" to null,
                    "city" to text(p, "city"), "state" to text(p, "state"), "zipCode" to text(p, "zipCode"), "networkIndicator" to "IN",
                ), "_links" to mapOf("self" to link("/care/find-care-now/$kind")))
            }
        return json(mapOf("providers" to providers, "_links" to mapOf("self" to link("/care/find-care-now/$kind"))))
    }

    private fun urgentCare(r: Request) = nearby(r, "urgent")

    private fun emergencyCare(r: Request) = nearby(r, "emergency")

    /** The signed-in member's own PCP. */
    private fun generalCare(r: Request): Answer {
        val m = member(r) ?: return unauthorized()
        val self = family(m).first { it["relationshipTypeCode"].asText() == "SUBSCRIBER" }
        val d = directory(self["pcp"].asText())
        return json(mapOf("providers" to listOf(mapOf("planName" to m["policyId"].asText(), "medicalGroup" to null,
            "primaryCareProvider" to pcpJson(d, self["pcpSince"].asText()))), "_links" to mapOf("self" to link("/care/find-care-now/general"))))
    }

    private fun virtualCare(r: Request): Answer {
        member(r) ?: return unauthorized()
        return json(mapOf("nurseline" to data["nurseLine"], "_links" to mapOf("MDLive" to link("/care/sso?target=virtual-visits"), "telehealth" to link("/care/sso?target=telehealth"))))
    }
}
