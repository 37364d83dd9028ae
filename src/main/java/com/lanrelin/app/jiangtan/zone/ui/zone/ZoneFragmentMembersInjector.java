package com.lanrelin.app.jiangtan.zone.ui.zone;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

/**
 * Fills ZoneFragment's repository field from repositoryProvider each time an instance is injected.
 */
public final class ZoneFragmentMembersInjector implements b.a_2<ZoneFragment> {
    private final javax.a.a_2<ActivityService> repositoryProvider;

    public ZoneFragmentMembersInjector(javax.a.a_2<ActivityService> repositoryProvider) {
        // Only checked when Java assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b.a_2<ZoneFragment> create(javax.a.a_2<ActivityService> repositoryProvider) {
        return new ZoneFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void a(ZoneFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh value is fetched from repositoryProvider on every injection.
            instance.zoneRepository = this.repositoryProvider.b();
        }
    }

}
