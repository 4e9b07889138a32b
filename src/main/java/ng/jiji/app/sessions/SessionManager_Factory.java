/*
 * Supplies SessionManager to Dagger. get() builds a new instance from the injected Application on
 * each call, and the static methods create the factory or construct an instance directly from a
 * given Application.
 */
package ng.jiji.app.sessions;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Application> applicationProvider;

  public SessionManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(applicationProvider.get());
  }

  public static SessionManager_Factory create(Provider<Application> applicationProvider) {
    return new SessionManager_Factory(applicationProvider);
  }

  public static SessionManager newSessionManager(Application application) {
    return new SessionManager(application);
  }
}
