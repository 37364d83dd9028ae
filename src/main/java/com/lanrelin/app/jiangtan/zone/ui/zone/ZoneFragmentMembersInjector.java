/*
 * Dagger members injector for ZoneFragment: it holds an ActivityService provider and, on each
 * injectMembers call, takes an instance from it and assigns it to the fragment's zoneRepository
 * field.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

public final class ZoneFragmentMembersInjector implements dagger.MembersInjector<ZoneFragment> {
    private final javax.inject.Provider<ActivityService> repositoryProvider;

    public ZoneFragmentMembersInjector(javax.inject.Provider<ActivityService> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<ZoneFragment> create(javax.inject.Provider<ActivityService> repositoryProvider) {
        return new ZoneFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ZoneFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.zoneRepository = this.repositoryProvider.get();
        }
    }

}
