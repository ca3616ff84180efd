package uritemplate

import com.damnhandy.uri.template.UriTemplate

/**
 * Expands an RFC 6570 URI template with the given variables (handy-uri-templates does the work).
 */
fun expandTemplate(template: String?, variables: Map<String, Any?>): String =
    UriTemplate.fromTemplate(template).set(variables).expand()
