/*
 * Builds KycService for injection. get() asks the Application provider each time and passes the
 * result to newKycService, which calls the constructor. create() wraps a provider in a factory,
 * and newKycService builds the service without one.
 */
package ng.jiji.app.pages.blocked_user.kyc_submit;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.app.Application;

/**
 * Dagger factory: each get() builds a new KycService.
 */
public final class KycService_Factory implements Factory<KycService> {
  private final Provider<Application> applicationProvider;

  public KycService_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KycService get() {
    return newKycService(applicationProvider.get());
  }

  public static KycService_Factory create(Provider<Application> applicationProvider) {
    return new KycService_Factory(applicationProvider);
  }

  public static KycService newKycService(Application application) {
    return new KycService(application);
  }
}
