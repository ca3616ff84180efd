/*
 * Describes the navigation action to the new-message screen as a NavDirections object whose six
 * string arguments sit in a private HashMap. getArguments turns that map into a Bundle. It writes
 * the stored value where a key exists and otherwise the same defaults that
 * CustomerServiceCreateNewMessageFragmentArgs.fromBundle applies, except that an absent message_id
 * is left out. equals, hashCode and toString cover the arguments together with the action id.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

import java.util.HashMap;

public class CustomerServiceCreateNewMessageFragmentDirections {
  /**
   * Value object for one navigation action. Two instances match when their argument keys, their
   * values and their action ids all match.
   */
  public static class ActionCustomerServiceMessagesFragmentToNewServiceMessageFragment implements NavDirections {
    /**
     * The keys are the same literal strings the receiving Args class reads. Renaming one on only
     * one side breaks the hand-off.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Fixed resource id of the action. It is the same for every instance and is still included in
     * equals and hashCode.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_customerServiceMessagesFragment_to_newServiceMessageFragment;
    }

    /**
     * Builds a new Bundle on each call. Example: with an empty map, the bundle gets recipient
     * "Other", subject null, empty strings for the last three keys, and no message_id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // message_id has no default, so it goes into the bundle only when the map has the key. A
      // stored null is still written as an entry.
      if (arguments.containsKey("message_id")) {
        String messageId = (String) arguments.get("message_id");
        __result.putString("message_id", messageId);
      }
      if (arguments.containsKey("message_recipient")) {
        String messageRecipient = (String) arguments.get("message_recipient");
        __result.putString("message_recipient", messageRecipient);
      } else {
        __result.putString("message_recipient", "Other");
      }
      if (arguments.containsKey("message_subject")) {
        String messageSubject = (String) arguments.get("message_subject");
        __result.putString("message_subject", messageSubject);
      } else {
        // putString with null still creates the key, so the receiving containsKey finds
        // message_subject and stores null.
        __result.putString("message_subject", null);
      }
      if (arguments.containsKey("message_subject_line")) {
        String messageSubjectLine = (String) arguments.get("message_subject_line");
        __result.putString("message_subject_line", messageSubjectLine);
      } else {
        __result.putString("message_subject_line", "");
      }
      if (arguments.containsKey("group_number")) {
        String groupNumber = (String) arguments.get("group_number");
        __result.putString("group_number", groupNumber);
      } else {
        __result.putString("group_number", "");
      }
      if (arguments.containsKey("subscriber_number")) {
        String subscriberNumber = (String) arguments.get("subscriber_number");
        __result.putString("subscriber_number", subscriberNumber);
      } else {
        __result.putString("subscriber_number", "");
      }
      // The bundle holds five keys, or six when message_id was stored.
      return __result;
    }

    /**
     * Getters return the raw stored value, or null for an absent key. Unlike getArguments they
     * apply no defaults, so getMessageRecipient returns null rather than "Other" when nothing was
     * stored.
     */
    @SuppressWarnings("unchecked")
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
     * Performs the same key-by-key check as the Args class, then compares action ids. Comparing
     * getClass rules out subclasses.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomerServiceMessagesFragmentToNewServiceMessageFragment that = (ActionCustomerServiceMessagesFragmentToNewServiceMessageFragment) object;
      // Here an absent key and a key stored with null differ, even though the getters return null
      // for both.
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

    /**
     * Folds the six getter results with a multiplier of 31, null adding 0, then mixes in the
     * action id. Example with all six absent: the argument steps reach 887503681, and 31 times
     * that wraps in int arithmetic to 1742810335, to which the action id is added.
     */
    @Override
    @SuppressWarnings("unchecked")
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

    /**
     * The action id appears in the prefix and the arguments inside braces; absent arguments print
     * as null.
     */
    @Override
    public String toString() {
      return "ActionCustomerServiceMessagesFragmentToNewServiceMessageFragment(actionId=" + getActionId() + "){"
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
