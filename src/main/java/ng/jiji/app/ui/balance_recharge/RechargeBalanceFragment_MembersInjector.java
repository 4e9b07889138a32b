/*
 * Fills RechargeBalanceFragment's gson field for Dagger. injectMembers takes a GsonProvider from
 * its provider and assigns it directly to the field. The fragment triggers this through
 * AndroidSupportInjection.inject in onAttach.
 */
package ng.jiji.app.ui.balance_recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.provider.GsonProvider;

public final class RechargeBalanceFragment_MembersInjector implements MembersInjector<RechargeBalanceFragment> {
  private final Provider<GsonProvider> gsonProvider;

  public RechargeBalanceFragment_MembersInjector(Provider<GsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RechargeBalanceFragment> create(Provider<GsonProvider> gsonProvider) {
    return new RechargeBalanceFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(RechargeBalanceFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(RechargeBalanceFragment instance, GsonProvider gson) {
    instance.gson = gson;
  }
}
