/*
 * Builds Compose AnnotatedString values from plain strings: it finds resource text, web URLs or
 * phone numbers, styles those ranges and tags them with a "URL" string annotation, which
 * handleUrlSpan later reads back at a tapped offset. Each builder first appends the receiver
 * unchanged at offset zero, so indices found in the plain string line up with the annotated one.
 * Currency formatting uses one DecimalFormat held by the object.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.utils

import android.content.Context
import android.icu.text.DecimalFormat
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.synozo.dep.digitalengagementplatform.components.compose.common.LinkInfo
import com.synozo.dep.digitalengagementplatform.components.compose.common.StyledText

object StringUtils {

  /**
   * Parses the receiver as a Double, so non-numeric input throws NumberFormatException; "1234.5"
   * becomes "$1,234.50", with digits grouped by three and two decimals.
   */
  fun String.formatCurrency(): String {
    return currencyFormat.format(this.toDouble())
  }

  /**
   * Works in two passes: each LinkInfo's resource text is located and tagged with its own url,
   * then Linkify finds web URLs written in the string and tags them with the URL it produces.
   */
  fun String.applyLinks(linkText: List<LinkInfo>?, linkStyle: SpanStyle, context: Context): AnnotatedString {
    val annotatedString = AnnotatedString.Builder()
    annotatedString.append(this)

    linkText?.forEachIndexed { index, link ->
      val displayText = context.getString(link.linkTextId)
      // The search is case-sensitive and starts at the beginning, so only the first occurrence is
      // marked, and text that is absent is skipped.
      val start = indexOf(displayText, 0, false)
      if (start != -1) {
        val end = start + displayText.length
        annotatedString.addStyle(linkStyle, start, end)
        annotatedString.addStringAnnotation("URL", linkText[index].url, start, end)
      }
    }

    val spannableString = android.text.SpannableString(this)
    // Linkify runs on a SpannableString copy, and its span offsets can be reused directly because
    // the builder holds the same characters.
    Linkify.addLinks(spannableString, Linkify.WEB_URLS)
    val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    urlSpans.forEach { urlSpan ->
      val start = spannableString.getSpanStart(urlSpan)
      val end = spannableString.getSpanEnd(urlSpan)
      annotatedString.addStyle(linkStyle, start, end)
      annotatedString.addStringAnnotation(
        "URL",
        urlSpan.url,
        start,
        end
      )
    }

    return annotatedString.toAnnotatedString()
  }

  fun String.applyStyles(textToBeStyled: List<StyledText>, context: Context): AnnotatedString {
    val annotatedString = AnnotatedString.Builder()
    annotatedString.append(this)

    textToBeStyled.forEach { styledText ->
      val displayText = context.getString(styledText.textId)
      val start = indexOf(displayText, 0, false)
      if (start != -1) {
        val end = start + displayText.length
        annotatedString.addStyle(styledText.style, start, end)
      }
    }

    return annotatedString.toAnnotatedString()
  }

  fun String.applyStylesAndLinks(textToBeStyled: List<StyledText>, context: Context): AnnotatedString {
    val annotatedString = AnnotatedString.Builder()
    annotatedString.append(this)

    textToBeStyled.forEach { styledText ->
      val displayText = context.getString(styledText.textId)
      val start = indexOf(displayText, 0, false)
      if (start != -1) {
        val end = start + displayText.length
        annotatedString.addStyle(styledText.style, start, end)
      }
    }

    val spannableString = android.text.SpannableString(this)
    // Only phone numbers are detected here; they get a "URL" annotation but no added style.
    Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS)
    val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    urlSpans.forEach { urlSpan ->
      val start = spannableString.getSpanStart(urlSpan)
      val end = spannableString.getSpanEnd(urlSpan)
      annotatedString.addStringAnnotation(
        "URL",
        urlSpan.url,
        start,
        end
      )
    }

    return annotatedString.toAnnotatedString()
  }

  /**
   * Returns null when no "URL" annotation covers position; otherwise it passes the first match's
   * value to onFound and returns Unit.
   */
  fun AnnotatedString.handleUrlSpan(position: Int, onFound: (String) -> Unit): Unit? {
    return getStringAnnotations("URL", position, position)
      .firstOrNull()?.item?.let {
        onFound(it)
      }
  }

  private val currencyFormat: DecimalFormat = DecimalFormat("'$'###,###,###,##0.00")
  private val wholeCurrencyFormat: DecimalFormat = DecimalFormat("'$'###,###,###,##0")
}
