/*
 * The interface FeedbackComponent exposes for injecting FeedbackActivity's fields.
 */
package com.lanrelin.app.jiangtan.app.ui.feedback;

public interface FeedbackActivityInjector {
    void injectMembers(FeedbackActivity feedbackActivity);
}
