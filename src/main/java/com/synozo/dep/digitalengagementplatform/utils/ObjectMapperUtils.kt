/*
 * Builds a Jackson ObjectMapper with Kotlin support, Java time types, a custom NetworkLinks
 * deserializer and a problem handler that reports deserialization problems to Analytics. Each
 * handler override reports first and then defers to the base DeserializationProblemHandler, so
 * Jackson's default outcome for each problem is kept.
 */
package com.synozo.dep.digitalengagementplatform.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.synozo.dep.digitalengagementplatform.network.NetworkLinkDeserializer
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

object ObjectMapperUtils {

    fun createDeserializationProblemHandler(): DeserializationProblemHandler {
        return object : DeserializationProblemHandler() {
            /**
             * Runs when a constructor or creator throws. The throwable is reported as it is, and
             * the base result marks the problem as not handled, so Jackson raises its usual error.
             */
            override fun handleInstantiationProblem(
                ctxt: DeserializationContext?,
                instClass: Class<*>?,
                argument: Any?,
                t: Throwable
            ): Any {
                Analytics.reportException("ObjectMapper_Instantiation_Error", t)
                return super.handleInstantiationProblem(ctxt, instClass, argument, t)
            }

            /**
             * The message is built from the parser's current text and field name, and a null
             * parser puts "null" in both places.
             */
            override fun handleUnexpectedToken(
                ctxt: DeserializationContext?,
                targetType: JavaType?,
                t: JsonToken?,
                p: JsonParser?,
                failureMsg: String?
            ): Any {
                Analytics.reportException(
                    "ObjectMapper_Unexpected_Token_Error",
                    Throwable("Unexpected token: ${p?.text} for property ${p?.currentName}")
                )
                return super.handleUnexpectedToken(ctxt, targetType, t, p, failureMsg)
            }

            /**
             * Returning the base value of false leaves the unknown property unhandled, so
             * Jackson's own unknown-property setting decides whether parsing fails.
             */
            override fun handleUnknownProperty(
                ctxt: DeserializationContext?,
                p: JsonParser?,
                deserializer: JsonDeserializer<*>?,
                beanOrClass: Any?,
                propertyName: String?
            ): Boolean {
                Analytics.reportException(
                    "ObjectMapper_Unknown_Property_Error",
                    Throwable("Property with name $propertyName doesn't exist in Class of type ${beanOrClass?.javaClass?.name}")
                )
                return super.handleUnknownProperty(ctxt, p, deserializer, beanOrClass, propertyName)
            }
        }
    }

    /**
     * A new mapper is built on every call. Each registerModule and addHandler call returns the
     * same mapper, which lets the setup chain.
     */
    fun getJacksonObjectMapper(): ObjectMapper {
        val module = SimpleModule().apply {
            addDeserializer(NetworkLinks::class.java, NetworkLinkDeserializer())
        }

        return jacksonObjectMapper()
            .registerModule(module)
            .registerModule(JavaTimeModule())
            .addHandler(createDeserializationProblemHandler())
    }

}
