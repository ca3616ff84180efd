package com.synozo.dep.digitalengagementplatform.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * Date parsing and formatting helpers; failed parses are reported to Analytics and come back as
 * null or "".
 */
object DateFormatter {

    object DatePatterns {
        /**
         * Z takes a numeric offset without a colon, e.g. "2016-04-04T20:49:20.123+0000".
         */
        const val API_DATE_TIME_NUMERIC_OFFSET: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        /**
         * XXX takes an offset with a colon or a literal Z, e.g. "2016-04-04T20:49:20.123+00:00".
         */
        const val API_DATE_TIME_ISO_OFFSET: String = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }

    /**
     * Tried in order, and the first format that parses wins. Parsing into LocalDateTime keeps the
     * time as written and drops any offset.
     */
    private val defaultInputFormats: List<DateTimeFormatter> = listOf(
        DateTimeFormatter.ofPattern(DatePatterns.API_DATE_TIME_NUMERIC_OFFSET),
        DateTimeFormatter.ofPattern(DatePatterns.API_DATE_TIME_ISO_OFFSET),
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    )
    /**
     * Parses a date string into a LocalDateTime.
     *
     * @param date The date string to parse.
     * @param inputFormatList The list of input formats to use for parsing.
     * @return A LocalDateTime object representing the parsed date and time, or null if parsing fails.
     */
    @JvmStatic
    fun parseDateTime(
        date: String,
        inputFormatList: List<DateTimeFormatter> = defaultInputFormats
    ): LocalDateTime? {
        // Try parsing the date with each input format
        for (inputFormat in inputFormatList) {
            // A format that does not fit throws DateTimeParseException, which moves the loop to
            // the next format. Other exceptions propagate.
            try {
                // Parse the string to LocalDateTime using the current input format
                return LocalDateTime.parse(date, inputFormat)
            } catch (_: DateTimeParseException) {
                // Ignore and try the next format
                continue
            }
        }
        // Reached only when every format failed, or when the list is empty. The raw input goes
        // into the report.
        Analytics.reportException("UnRecognizedDateFormat", Throwable("Unrecognized date format: $date"))
        // Return null if no matching format is found
        return null
    }

    /**
     * Throws ParseException when the text does not parse. The default locale affects month and day
     * names.
     */
    fun String.parseDate(pattern: String): Date? {
        return SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    }

    /**
     * A new SimpleDateFormat is built on each call, so no instance is shared between threads.
     */
    fun Date.formatDate(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
    }

    /**
     * Parses a date string and formats it according to the given pattern.
     * It tries to parse the date using multiple input formats if the first one fails.
     *
     * @param date The date string to parse, e.g. "2016-04-04 20:49:20".
     * @param pattern The desired output pattern for formatting the date.
     * @return A formatted date string if parsing and formatting succeed, or null if parsing fails.
     */
    fun formatParsedDate(
        date: String,
        pattern: String
    ): String? {
        // Always uses the default formats. For example, "2016-04-04 20:49:20" with "MM/dd/yyyy"
        // gives "04/04/2016".
        val parsedDateTime = parseDateTime(date, defaultInputFormats)
        // If the date was parsed successfully, format it to the desired output pattern
        return parsedDateTime?.format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * Converts a date string from one format to another.
     * This function takes an input date string, its format, and the desired output format,
     * and returns the date string in the new format. If an error occurs during parsing
     * or formatting, it returns an empty string.
     *
     * @param inputFormat The format of the input date string.
     * @param outputFormat The desired format of the output date string.
     * @return The date string in the desired output format, or an empty string if an exception occurs.
     */
    fun String.convertDateFormat(
        inputFormat: String,
        outputFormat: String
    ): String {
        // Attempt to parse the date using the specified input format
        return try {
            // A malformed pattern throws here and is caught below, so the result is "".
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
            val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())

            // Parse the input date string and format it to the output format
            val parsedDate = inputFormatter.parse(this)
            // Return the formatted date string
            parsedDate?.let { outputFormatter.format(it) } ?: ""
        } catch (e: Exception) {
            // Log the exception for debugging purposes
            Analytics.reportException("DEPDataFormatter exception while parsing", e)
            // Return an empty string if an exception occurs
            ""
        }
    }

    /**
     * Extension function on String to parse it into a LocalDate object based on the specified pattern.
     *
     * @param pattern The date pattern to use for parsing the date string.
     * @return LocalDate object parsed from the String or null in case of an exception.
     */
    fun String.parseLocalDate(pattern: String): LocalDate? {
        // Both a malformed pattern and unparsable text end in the catch and return null.
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            LocalDate.parse(this, formatter)
        } catch (e: Exception) {
            // Log the exception for debugging purposes
            Analytics.reportException("UnRecognizedDateFormat", e)
            // Return null if an exception occurs during parsing
            null
        }
    }

}
