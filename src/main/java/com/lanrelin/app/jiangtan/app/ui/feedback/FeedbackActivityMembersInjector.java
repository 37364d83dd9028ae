/*
 * Copies a FeedbackApi from its provider into FeedbackActivity.apiService. FeedbackComponent
 * creates it and calls it from injectMembers.
 */
package com.lanrelin.app.jiangtan.app.ui.feedback;

import com.lanrelin.app.jiangtan.app.net.FeedbackApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
        private final Provider<FeedbackApi> netServiceProvider;

    public FeedbackActivityMembersInjector(
        Provider<FeedbackApi> netServiceProvider) {
    assert netServiceProvider != null;
        this.netServiceProvider = netServiceProvider;
    }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackApi> netServiceProvider) {
            return new FeedbackActivityMembersInjector(netServiceProvider);
            }

@Override
public void injectMembers(FeedbackActivity instance) {
        if (instance == null) {
        // Fails fast on a null target instead of failing on the field assignment.
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection. Through FeedbackComponent's provider, that asks the
        // AppComponent for its service again each time.
        instance.apiService = netServiceProvider.get();
        }
        }
