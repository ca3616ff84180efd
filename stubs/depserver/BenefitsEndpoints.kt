/*
 * Stand-in for the DEP member server's benefits endpoints (claims, claim detail, EOB PDF,
 * coverage, tiered spending, spending accounts) on the DEP stand-in server. Each signed-in member's
 * benefits data is the JSON file named by the member field `benefits` (beside the member data
 * file); every total is computed from that data and the request; nothing is a canned reply.
 */
package depserver

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import depserver.DepStandInServer.Answer
import depserver.DepStandInServer.Request
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object BenefitsEndpoints {
    private val mapper = ObjectMapper()

    @JvmStatic
    fun register(server: DepStandInServer) {
        server.link("claims", "/claims", false)
        server.link("coverage", "/coverage", false)
        server.link("tiered-spending-summary", "/tiered-spending-summary", false)
        server.link("spending-accounts", "/spending-accounts", false)
        fun route(path: String, answer: (Request, JsonNode) -> Answer) = server.route("GET", path) { r ->
            // The member is the one the bearer token was issued to.
            val file = server.member(r.bearerUser(server), "benefits")
            if (file == null) Answer(401, json(error("token"))) else answer(r, mapper.readTree(File("stubs/depserver", file)))
        }
        route("/claims") { _, m -> Answer(200, json(claimSummaries(m, server.baseUrl()))) }
        route("/claims/detail") { r, m ->
            claim(m, r.query["claimId"])?.let { Answer(200, json(claimDetail(m, it))) } ?: Answer(404, json(error("claim")))
        }
        route("/claims/eob") { r, m -> eob(m, r.query["claimId"]) }
        route("/coverage") { _, m -> Answer(200, json(coverage(m))) }
        route("/tiered-spending-summary") { _, m -> Answer(200, json(tieredSpending(m))) }
        route("/spending-accounts") { r, m ->
            // The app asks for contract v2; any other contract gets a bad-request answer.
            if (r.header("Contract") != "v2") Answer(400, json(error("contract"))) else Answer(200, json(spendingAccounts(m)))
        }
    }

    private fun claimSummaries(member: JsonNode, base: String): ObjectNode = obj {
        set<ArrayNode>("claims", arr(member["claims"].map { c ->
            val patient = person(member, c["memberId"].asText())
            obj {
                put("claimId", c["claimId"].asText())
                put("documentControlNumber", c["documentControlNumber"].asText())
                put("claimStatusDescription", c["status"].asText())
                put("insuranceClaimCategory", c["category"].asText())
                put("billingBeginDate", c["beginDate"].asText())
                put("billingEndDate", c["endDate"].asText())
                set<ObjectNode>("billingProvider", obj { put("name", c["provider"].asText()) })
                put("patientFirstName", patient["firstName"].asText())
                put("patientLastName", patient["lastName"].asText())
                put("patientBirthDate", patient["dateOfBirth"].asText())
                put("totalBilled", sum(c, "billedAmount"))
                put("patientShareAmount", sum(c, "patientShareAmount"))
                set<ObjectNode>("_links", links("claims-detail-v2" to "$base/claims/detail?claimId=${c["claimId"].asText()}"))
            }
        }))
    }

    private fun claimDetail(member: JsonNode, c: JsonNode): ObjectNode = obj {
        val patient = person(member, c["memberId"].asText())
        set<ObjectNode>("patient", obj {
            put("firstName", patient["firstName"].asText()); put("lastName", patient["lastName"].asText())
        })
        set<ObjectNode>("billingProvider", obj { put("name", c["provider"].asText()) })
        put("documentControlNumber", c["documentControlNumber"].asText())
        put("insuranceClaimCategory", c["category"].asText())
        put("claimStatusDescription", c["status"].asText())
        put("billingBeginDate", c["beginDate"].asText())
        put("claimSubmittedDate", c["submittedDate"].asText())
        put("totalBilledAmount", money(sum(c, "billedAmount")))
        put("totalPaidAmount", money(sum(c, "paidAmount")))
        put("totalPatientShareAmount", money(sum(c, "patientShareAmount")))
        put("totalNetworkDiscountsAndReductions", money(sum(c, "networkDiscountAmount")))
        val other = sum(c, "otherCarrierPaidAmount")
        if (other > 0) put("totalOtherInsurancePaidAmount", money(other))
        put("csPhone", member["customerServicePhone"].asText())
        set<ObjectNode>(c["category"].asText().lowercase(), obj { set<ArrayNode>("serviceLines", c["serviceLines"].deepCopy()) })
        // An explanation of benefits exists once the claim is decided.
        if (c["eob"].asBoolean()) set<ObjectNode>("_links", links("eob-v2" to "/claims/eob?claimId=${c["claimId"].asText()}"))
    }

    private fun eob(member: JsonNode, claimId: String?): Answer {
        val c = claim(member, claimId)?.takeIf { it["eob"].asBoolean() } ?: return Answer(404, json(error("eob")))
        val text = "Explanation of benefits ${c["documentControlNumber"].asText()}: billed ${money(sum(c, "billedAmount"))}, " +
            "paid ${money(sum(c, "paidAmount"))}, you owe ${money(sum(c, "patientShareAmount"))}"
        return Answer(200, pdf(text))
    }

    private fun coverage(member: JsonNode): ObjectNode = obj {
        set<ArrayNode>("coverages", arr(member["coverages"].map { cov ->
            fun members(ids: JsonNode) = arr(ids.map { id ->
                val p = person(member, id.asText())
                obj {
                    listOf("memberId", "firstName", "lastName", "dateOfBirth", "relationshipTypeCode").forEach { put(it, p[it].asText()) }
                    put("showCPW", p["showCPW"]?.asBoolean() == true)
                    set<JsonNode>("policyEffectiveDates", cov["effectiveDates"])
                    cov["primaryCareProvider"]?.get(id.asText())?.let { set<ArrayNode>("primaryCareProvider", arr(listOf(it))) }
                }
            })
            obj {
                put("policyId", cov["policyId"].asText())
                set<ArrayNode>("members", members(cov["memberIds"]))
                listOf("medical", "prescriptionDrug", "transportation").forEach { k -> cov[k]?.let { set<JsonNode>(k, it) } }
                cov["dental"]?.let { d ->
                    set<ObjectNode>("dental", (d.deepCopy() as ObjectNode).apply { set<ArrayNode>("dentalMembers", members(cov["dentalMemberIds"])) })
                }
            }
        }))
    }

    /**
     * Medical deductible and out-of-pocket spend is what each member owes on their medical claims,
     * capped at the limit; dental maximum-benefit spend is what the plan paid on dental claims.
     */
    private fun tieredSpending(member: JsonNode): ObjectNode = obj {
        set<ArrayNode>("tieredSpendingSummary", arr(member["spending"].map { pol ->
            val ids = member["coverages"].first { it["policyId"] == pol["policyId"] }["memberIds"].map { it.asText() }
            fun tiers(key: String, category: String, field: String) = arr(pol[key].map { tier ->
                // Claims count toward the in-network tier only; the data holds no out-of-network claims.
                val inNetwork = tier["name"].asText().equals("In-Network", ignoreCase = true)
                val spentBy = ids.associateWith { id ->
                    if (!inNetwork) 0.0 else member["claims"].filter { it["memberId"].asText() == id && it["category"].asText() == category }
                        .sumOf { sum(it, field) }
                }
                obj {
                    put("order", tier["order"].asInt()); put("name", tier["name"].asText())
                    listOf("deductible" to "DEDUCTIBLE", "outOfPocket" to "OUT_OF_POCKET", "coinsurance" to "COINSURANCE", "maxBenefit" to "MAX_BENEFIT")
                        .forEach { (k, type) ->
                            val lim = tier[k] ?: return@forEach
                            val indLimit = lim["individual"]["limit"].asDouble()
                            val individuals = ids.map { id ->
                                val p = person(member, id)
                                detail("INDIVIDUAL", minOf(spentBy.getValue(id), indLimit), indLimit).apply {
                                    put("memberId", id); put("name", "${p["firstName"].asText()} ${p["lastName"].asText()}")
                                    put("dateOfBirth", p["dateOfBirth"].asText())
                                }
                            }
                            set<ObjectNode>(k, obj {
                                put("type", type)
                                lim["family"]?.let { fam ->
                                    val famLimit = fam["limit"].asDouble()
                                    set<ObjectNode>("familyDetail", detail("FAMILY", minOf(individuals.sumOf { it["spent"].asDouble() }, famLimit), famLimit))
                                }
                                set<ArrayNode>("individualDetail", arr(individuals))
                            })
                        }
                }
            })
            obj {
                put("policyId", pol["policyId"].asText())
                set<ArrayNode>("medicalTiers", tiers("medicalTiers", "MEDICAL", "patientShareAmount"))
                set<ArrayNode>("dentalTiers", tiers("dentalTiers", "DENTAL", "paidAmount"))
            }
        }))
    }

    private fun detail(type: String, spent: Double, limit: Double) = obj {
        put("type", type); put("spent", spent); put("limit", limit); put("remaining", round(limit - spent))
    }

    /** Balances and contributions are summed from each account's transactions. */
    private fun spendingAccounts(member: JsonNode): ObjectNode = obj {
        set<ArrayNode>("spendingAccounts", arr(member["spendingAccounts"].map { a ->
            val tx = a["transactions"]
            val credits = tx.filter { it["credit"].asBoolean() }.sumOf { it["amount"].asDouble() }
            val balance = round(credits - tx.filter { !it["credit"].asBoolean() }.sumOf { it["amount"].asDouble() })
            obj {
                listOf("accountCode", "accountType").forEach { put(it, a[it].asText()) }
                put("dataStatus", "OK"); put("currency", "USD")
                set<ArrayNode>("summaries", arr(listOf(obj {
                    put("accountNumber", a["accountNumber"].asText()); put("accountStatus", a["accountStatus"].asText())
                    put("planYear", a["planYear"].asInt()); put("currentPeriodYear", a["planYear"].asInt())
                    put("availableBalance", balance); put("currentBalance", balance)
                    put("yearlyContribution", credits); put("yearlyMaximum", a["yearlyMaximum"].asDouble())
                    a["rolloverAmount"]?.let { put("rolloverAmount", it.asDouble()) }
                    a["interestRate"]?.let { put("interestRate", it.asDouble()); put("yearToDateInterest", round(balance * it.asDouble())) }
                })))
                // Newest first, as a statement lists them.
                set<ArrayNode>("transactions", arr(tx.sortedByDescending { it["date"].asText() }))
            }
        }))
    }

    private fun claim(member: JsonNode, id: String?) = member["claims"].firstOrNull { it["claimId"].asText() == id }

    private fun person(member: JsonNode, id: String) = member["members"].first { it["memberId"].asText() == id }

    private fun sum(claim: JsonNode, field: String) = round(claim["serviceLines"].sumOf { it[field]?.asDouble() ?: 0.0 })

    private fun round(v: Double) = BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toDouble()

    private fun money(v: Double) = BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun links(vararg l: Pair<String, String>) = obj { l.forEach { (k, href) -> set<ObjectNode>(k, obj { put("href", href) }) } }

    private fun error(what: String) = obj { put("message", "$what not available") }

    private fun obj(build: ObjectNode.() -> Unit): ObjectNode = mapper.createObjectNode().apply(build)

    private fun arr(items: List<JsonNode>): ArrayNode = mapper.createArrayNode().apply { items.forEach { add(it) } }

    private fun json(body: JsonNode): String = mapper.writeValueAsString(body)

    /** A one-page PDF showing [text]. */
    private fun pdf(text: String): String {
        val stream = "BT /F1 11 Tf 40 780 Td (${text.replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }
}
