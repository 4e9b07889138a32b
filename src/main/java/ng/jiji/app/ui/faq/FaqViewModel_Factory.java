/*
 * Keeps an Api provider and asks it for an Api on every get(), passing it to the view model's
 * constructor; the static create and newFaqViewModel helpers give the same construction without an
 * existing factory.
 */
package ng.jiji.app.ui.faq;

import dagger.internal.Factory;

import javax.inject.Provider;

import ng.jiji.app.api.Api;

/**
 * Dagger factory: each get() builds a new FaqViewModel.
 */
public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<Api> apiProvider;

  public FaqViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FaqViewModel get() {
    return newFaqViewModel(apiProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<Api> apiProvider) {
    return new FaqViewModel_Factory(apiProvider);
  }

  public static FaqViewModel newFaqViewModel(Api api) {
    return new FaqViewModel(api);
  }
}
