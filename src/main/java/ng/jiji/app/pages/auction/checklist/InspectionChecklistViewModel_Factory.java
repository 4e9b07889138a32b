/*
 * Builds InspectionChecklistViewModel from a Provider<Api>: get takes an Api from the provider on
 * each call and passes it to newInstance, which runs the constructor; create only wraps the
 * provider.
 */
package ng.jiji.app.pages.auction.checklist;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.api.Api;

public final class InspectionChecklistViewModel_Factory implements Factory<InspectionChecklistViewModel> {
  private final Provider<Api> apiProvider;

  public InspectionChecklistViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InspectionChecklistViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static InspectionChecklistViewModel_Factory create(Provider<Api> apiProvider) {
    return new InspectionChecklistViewModel_Factory(apiProvider);
  }

  public static InspectionChecklistViewModel newInstance(Api api) {
    return new InspectionChecklistViewModel(api);
  }
}
