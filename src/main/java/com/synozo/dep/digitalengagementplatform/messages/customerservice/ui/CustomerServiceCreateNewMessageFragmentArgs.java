/*
 * Reads six string arguments out of a Bundle and keeps them in one HashMap keyed by their bundle
 * names. The constructor is private, so fromBundle is the only way to get an instance. fromBundle
 * throws for a missing message_id or for a null value in any of the four non-null keys, and fills
 * defaults for the others. The getters, equals, hashCode and toString all read back through the
 * map. The key names and defaults mirror those written by the matching Directions class's
 * getArguments.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CustomerServiceCreateNewMessageFragmentArgs implements NavArgs {
  /**
   * Map from bundle key to value. After fromBundle it holds all six keys, though message_id and
   * message_subject may map to null.
   */
  private final HashMap arguments = new HashMap();

  private CustomerServiceCreateNewMessageFragmentArgs() {
  }

  /**
   * Example: a bundle holding only message_id "42" yields messageId "42", recipient "Other",
   * subject null, and empty strings for the last three.
   */
  @SuppressWarnings("unchecked")
  public static CustomerServiceCreateNewMessageFragmentArgs fromBundle(Bundle bundle) {
    CustomerServiceCreateNewMessageFragmentArgs __result = new CustomerServiceCreateNewMessageFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents, before any key is looked up.
    bundle.setClassLoader(CustomerServiceCreateNewMessageFragmentArgs.class.getClassLoader());
    // message_id has no default. A missing key throws, but a key that is present with a null value
    // is accepted and stored as null.
    if (bundle.containsKey("message_id")) {
      String messageId;
      messageId = bundle.getString("message_id");
      __result.arguments.put("message_id", messageId);
    } else {
      throw new IllegalArgumentException("Required argument \"message_id\" is missing and does not have an android:defaultValue");
    }
    // For this non-null argument, an absent key falls back to "Other", while a key that is present
    // with a null value throws instead of falling back.
    if (bundle.containsKey("message_recipient")) {
      String messageRecipient;
      messageRecipient = bundle.getString("message_recipient");
      if (messageRecipient == null) {
        throw new IllegalArgumentException("Argument \"message_recipient\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message_recipient", messageRecipient);
    } else {
      __result.arguments.put("message_recipient", "Other");
    }
    // message_subject is the only nullable argument with a default. Whether the key is absent or
    // holds null, null is stored under it.
    if (bundle.containsKey("message_subject")) {
      String messageSubject;
      messageSubject = bundle.getString("message_subject");
      __result.arguments.put("message_subject", messageSubject);
    } else {
      __result.arguments.put("message_subject", null);
    }
    // The remaining three keys follow the same rule as message_recipient, with an empty string as
    // the default.
    if (bundle.containsKey("message_subject_line")) {
      String messageSubjectLine;
      messageSubjectLine = bundle.getString("message_subject_line");
      if (messageSubjectLine == null) {
        throw new IllegalArgumentException("Argument \"message_subject_line\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message_subject_line", messageSubjectLine);
    } else {
      __result.arguments.put("message_subject_line", "");
    }
    if (bundle.containsKey("group_number")) {
      String groupNumber;
      groupNumber = bundle.getString("group_number");
      if (groupNumber == null) {
        throw new IllegalArgumentException("Argument \"group_number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("group_number", groupNumber);
    } else {
      __result.arguments.put("group_number", "");
    }
    if (bundle.containsKey("subscriber_number")) {
      String subscriberNumber;
      subscriberNumber = bundle.getString("subscriber_number");
      if (subscriberNumber == null) {
        throw new IllegalArgumentException("Argument \"subscriber_number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subscriber_number", subscriberNumber);
    } else {
      __result.arguments.put("subscriber_number", "");
    }
    // All six keys are present at this point.
    return __result;
  }

  /**
   * Getters cast the stored object back to String. fromBundle stores only getString results, so
   * the casts cannot fail for instances it built.
   */
  public String getMessageId() {
    return (String) arguments.get("message_id");
  }

  @SuppressWarnings("unchecked")
  public String getMessageRecipient() {
    return (String) arguments.get("message_recipient");
  }

  @SuppressWarnings("unchecked")
  public String getMessageSubject() {
    return (String) arguments.get("message_subject");
  }

  @SuppressWarnings("unchecked")
  public String getMessageSubjectLine() {
    return (String) arguments.get("message_subject_line");
  }

  @SuppressWarnings("unchecked")
  public String getGroupNumber() {
    return (String) arguments.get("group_number");
  }

  @SuppressWarnings("unchecked")
  public String getSubscriberNumber() {
    return (String) arguments.get("subscriber_number");
  }

  /**
   * Checks key presence and then value for each argument in declaration order, and returns false
   * at the first difference. Because it compares getClass rather than using instanceof, a subclass
   * instance is never equal to an instance of this class.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CustomerServiceCreateNewMessageFragmentArgs that = (CustomerServiceCreateNewMessageFragmentArgs) object;
    // Because every instance comes from fromBundle with all keys present, these presence checks
    // always agree, and only the values decide.
    if (arguments.containsKey("message_id") != that.arguments.containsKey("message_id")) {
      return false;
    }
    // Null-safe comparison: two nulls match, but a null and a non-null do not.
    if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
      return false;
    }
    if (arguments.containsKey("message_recipient") != that.arguments.containsKey("message_recipient")) {
      return false;
    }
    if (getMessageRecipient() != null ? !getMessageRecipient().equals(that.getMessageRecipient()) : that.getMessageRecipient() != null) {
      return false;
    }
    if (arguments.containsKey("message_subject") != that.arguments.containsKey("message_subject")) {
      return false;
    }
    if (getMessageSubject() != null ? !getMessageSubject().equals(that.getMessageSubject()) : that.getMessageSubject() != null) {
      return false;
    }
    if (arguments.containsKey("message_subject_line") != that.arguments.containsKey("message_subject_line")) {
      return false;
    }
    if (getMessageSubjectLine() != null ? !getMessageSubjectLine().equals(that.getMessageSubjectLine()) : that.getMessageSubjectLine() != null) {
      return false;
    }
    if (arguments.containsKey("group_number") != that.arguments.containsKey("group_number")) {
      return false;
    }
    if (getGroupNumber() != null ? !getGroupNumber().equals(that.getGroupNumber()) : that.getGroupNumber() != null) {
      return false;
    }
    if (arguments.containsKey("subscriber_number") != that.arguments.containsKey("subscriber_number")) {
      return false;
    }
    if (getSubscriberNumber() != null ? !getSubscriberNumber().equals(that.getSubscriberNumber()) : that.getSubscriberNumber() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses a multiplier of 31 over the six getters, in the same order as equals, with null adding 0,
   * so objects that are equal also hash alike. As arithmetic, six nulls would step through 1, 31,
   * 961, 29791, 923521, 28629151 and end at 887503681.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
    result = 31 * result + (getMessageRecipient() != null ? getMessageRecipient().hashCode() : 0);
    result = 31 * result + (getMessageSubject() != null ? getMessageSubject().hashCode() : 0);
    result = 31 * result + (getMessageSubjectLine() != null ? getMessageSubjectLine().hashCode() : 0);
    result = 31 * result + (getGroupNumber() != null ? getGroupNumber().hashCode() : 0);
    result = 31 * result + (getSubscriberNumber() != null ? getSubscriberNumber().hashCode() : 0);
    return result;
  }

  /**
   * String concatenation prints null values as the text null.
   */
  @Override
  public String toString() {
    return "CustomerServiceCreateNewMessageFragmentArgs{"
        + "messageId=" + getMessageId()
        + ", messageRecipient=" + getMessageRecipient()
        + ", messageSubject=" + getMessageSubject()
        + ", messageSubjectLine=" + getMessageSubjectLine()
        + ", groupNumber=" + getGroupNumber()
        + ", subscriberNumber=" + getSubscriberNumber()
        + "}";
  }

  /**
   * Builder keeps its own map, separate from any args instance. Each getter reads one key, casts
   * it to String and returns null for a key the map lacks.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private HashMap arguments = new HashMap();

    public String getMessageId() {
      return (String) arguments.get("message_id");
    }

    public String getMessageRecipient() {
      return (String) arguments.get("message_recipient");
    }

    public String getMessageSubject() {
      return (String) arguments.get("message_subject");
    }

    public String getMessageSubjectLine() {
      return (String) arguments.get("message_subject_line");
    }

    public String getGroupNumber() {
      return (String) arguments.get("group_number");
    }

    public String getSubscriberNumber() {
      return (String) arguments.get("subscriber_number");
    }
  }
}
