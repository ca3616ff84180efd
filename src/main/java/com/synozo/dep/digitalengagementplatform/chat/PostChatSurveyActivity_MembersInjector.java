/*
 * Writes a PostChatSurveyViewModelFactory directly into a PostChatSurveyActivity's field, so the
 * activity can build its view models from it.
 */
package com.synozo.dep.digitalengagementplatform.chat;

import com.synozo.dep.digitalengagementplatform.chat.viewmodel.PostChatSurveyViewModelFactory;

public final class PostChatSurveyActivity_MembersInjector {
  public static void injectPostChatSurveyViewModelFactory(PostChatSurveyActivity instance,
      PostChatSurveyViewModelFactory factory) {
    instance.postChatSurveyViewModelFactory = factory;
  }
}
