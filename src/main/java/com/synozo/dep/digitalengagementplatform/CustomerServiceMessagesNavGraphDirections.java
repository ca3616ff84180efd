/*
 * Builds the navigation action that opens a new customer service message. openNewMessage creates
 * an OpenNewMessage holding the required message id, and optional setters add the other arguments.
 * getArguments turns them into a Bundle, with defaults for anything unset. The same argument map
 * drives the getters, equals, hashCode and toString, and getActionId ties the directions to the
 * open_new_message action.
 */
package com.synozo.dep.digitalengagementplatform;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CustomerServiceMessagesNavGraphDirections {
  @NonNull
  public static OpenNewMessage openNewMessage(@NonNull String messageId) {
    return new OpenNewMessage(messageId);
  }

  public static class OpenNewMessage implements NavDirections {
    /**
     * Holds only the arguments set so far, keyed by their Bundle names. Key presence matters:
     * getArguments and equals treat a missing key differently from a stored value.
     */
    private final HashMap arguments = new HashMap();

    private OpenNewMessage(@NonNull String messageId) {
      arguments.put("message_id", messageId);
    }

    @NonNull
    public OpenNewMessage setMessageRecipient(@NonNull String messageRecipient) {
      if (messageRecipient == null) {
        throw new IllegalArgumentException("Argument \"message_recipient\" is marked as non-null but was passed a null value.");
      }
      arguments.put("message_recipient", messageRecipient);
      return this;
    }

    @NonNull
    public OpenNewMessage setMessageSubject(@Nullable String messageSubject) {
      arguments.put("message_subject", messageSubject);
      return this;
    }

    @NonNull
    public OpenNewMessage setMessageSubjectLine(@NonNull String messageSubjectLine) {
      if (messageSubjectLine == null) {
        throw new IllegalArgumentException("Argument \"message_subject_line\" is marked as non-null but was passed a null value.");
      }
      arguments.put("message_subject_line", messageSubjectLine);
      return this;
    }

    @NonNull
    public OpenNewMessage setGroupNumber(@NonNull String groupNumber) {
      if (groupNumber == null) {
        throw new IllegalArgumentException("Argument \"group_number\" is marked as non-null but was passed a null value.");
      }
      arguments.put("group_number", groupNumber);
      return this;
    }

    @NonNull
    public OpenNewMessage setSubscriberNumber(@NonNull String subscriberNumber) {
      if (subscriberNumber == null) {
        throw new IllegalArgumentException("Argument \"subscriber_number\" is marked as non-null but was passed a null value.");
      }
      arguments.put("subscriber_number", subscriberNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes one Bundle entry per argument, using defaults for unset ones: recipient Other,
      // subject null, and empty strings for subject line, group number and subscriber number.
      // Example: openNewMessage("m1") alone yields message_id m1, message_recipient Other,
      // message_subject null and three empty strings.
      Bundle __outArguments = new Bundle();
      // Always true for instances from openNewMessage, because the constructor stores message_id.
      if (arguments.containsKey("message_id")) {
        String messageId = (String) arguments.get("message_id");
        __outArguments.putString("message_id", messageId);
      }
      if (arguments.containsKey("message_recipient")) {
        String messageRecipient = (String) arguments.get("message_recipient");
        __outArguments.putString("message_recipient", messageRecipient);
      } else {
        __outArguments.putString("message_recipient", "Other");
      }
      if (arguments.containsKey("message_subject")) {
        String messageSubject = (String) arguments.get("message_subject");
        __outArguments.putString("message_subject", messageSubject);
      } else {
        __outArguments.putString("message_subject", null);
      }
      if (arguments.containsKey("message_subject_line")) {
        String messageSubjectLine = (String) arguments.get("message_subject_line");
        __outArguments.putString("message_subject_line", messageSubjectLine);
      } else {
        __outArguments.putString("message_subject_line", "");
      }
      if (arguments.containsKey("group_number")) {
        String groupNumber = (String) arguments.get("group_number");
        __outArguments.putString("group_number", groupNumber);
      } else {
        __outArguments.putString("group_number", "");
      }
      if (arguments.containsKey("subscriber_number")) {
        String subscriberNumber = (String) arguments.get("subscriber_number");
        __outArguments.putString("subscriber_number", subscriberNumber);
      } else {
        __outArguments.putString("subscriber_number", "");
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return com.synozo.android.providerfinderil.R.id.open_new_message;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageId() {
      return (String) arguments.get("message_id");
    }

    /**
     * Getters read the raw map, so an unset argument returns null even where getArguments supplies
     * a default. For example, getMessageRecipient is null, not Other, until setMessageRecipient is
     * called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageRecipient() {
      return (String) arguments.get("message_recipient");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessageSubject() {
      return (String) arguments.get("message_subject");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageSubjectLine() {
      return (String) arguments.get("message_subject_line");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupNumber() {
      return (String) arguments.get("group_number");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSubscriberNumber() {
      return (String) arguments.get("subscriber_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenNewMessage that = (OpenNewMessage) object;
      if (arguments.containsKey("message_id") != that.arguments.containsKey("message_id")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
      result = 31 * result + (getMessageRecipient() != null ? getMessageRecipient().hashCode() : 0);
      result = 31 * result + (getMessageSubject() != null ? getMessageSubject().hashCode() : 0);
      result = 31 * result + (getMessageSubjectLine() != null ? getMessageSubjectLine().hashCode() : 0);
      result = 31 * result + (getGroupNumber() != null ? getGroupNumber().hashCode() : 0);
      result = 31 * result + (getSubscriberNumber() != null ? getSubscriberNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenNewMessage(actionId=" + getActionId() + "){"
          + "messageId=" + getMessageId()
          + ", messageRecipient=" + getMessageRecipient()
          + ", messageSubject=" + getMessageSubject()
          + ", messageSubjectLine=" + getMessageSubjectLine()
          + ", groupNumber=" + getGroupNumber()
          + ", subscriberNumber=" + getSubscriberNumber()
          + "}";
    }
  }
}
