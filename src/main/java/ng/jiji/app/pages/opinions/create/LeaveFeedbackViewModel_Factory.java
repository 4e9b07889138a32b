/*
 * Dagger factory that builds a LeaveFeedbackViewModel from an Api and an IApiHttpService. Each
 * get() call asks both providers for a value and hands them to the static helper, which calls the
 * view model's constructor, so every call creates a new view model.
 */
package ng.jiji.app.pages.opinions.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;
import ng.jiji.networking.builder.IApiHttpService;

public final class LeaveFeedbackViewModel_Factory implements Factory<LeaveFeedbackViewModel> {
    private final Provider<Api> apiProvider;
    private final Provider<IApiHttpService> apiServiceProvider;

    public LeaveFeedbackViewModel_Factory(Provider<Api> provider, Provider<IApiHttpService> provider2) {
        this.apiProvider = provider;
        this.apiServiceProvider = provider2;
    }

    @Override // javax.inject.Provider
    public LeaveFeedbackViewModel get() {
        // The providers are read only when get() runs, not when the factory is built.
        return newLeaveFeedbackViewModel(this.apiProvider.get(), this.apiServiceProvider.get());
    }

    public static LeaveFeedbackViewModel_Factory create(Provider<Api> provider, Provider<IApiHttpService> provider2) {
        return new LeaveFeedbackViewModel_Factory(provider, provider2);
    }

    public static LeaveFeedbackViewModel newLeaveFeedbackViewModel(Api api, IApiHttpService iApiHttpService) {
        return new LeaveFeedbackViewModel(api, iApiHttpService);
    }
}
