package ng.jiji.analytics.impressions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ListingCTRTracker from a Context and an IImpressionsStorage provider.
 */
public final class ListingCTRTracker_Factory implements Factory<ListingCTRTracker> {
    private final Provider<Context> appContextProvider;
    private final Provider<IImpressionsStorage> ctrStorageProvider;

    public ListingCTRTracker_Factory(Provider<Context> provider, Provider<IImpressionsStorage> provider2) {
        this.appContextProvider = provider;
        this.ctrStorageProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ListingCTRTracker get() {
        // Each call returns a new tracker, so every listing screen keeps its own state.
        return newListingCTRTracker(this.appContextProvider.get(), this.ctrStorageProvider.get());
    }

    public static ListingCTRTracker_Factory create(Provider<Context> provider, Provider<IImpressionsStorage> provider2) {
        return new ListingCTRTracker_Factory(provider, provider2);
    }

    public static ListingCTRTracker newListingCTRTracker(Context appContext, IImpressionsStorage ctrStorage) {
        return new ListingCTRTracker(appContext, ctrStorage);
    }
}
