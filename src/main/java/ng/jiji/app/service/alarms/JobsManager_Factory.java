/*
 * Supplies JobsManager to Dagger. get() builds a new instance from the injected Context on each
 * call, and the static methods create the factory or construct one directly.
 */
package ng.jiji.app.service.alarms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsManager_Factory implements Factory<JobsManager> {
  private final Provider<Context> contextProvider;

  public JobsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobsManager get() {
    return new JobsManager(contextProvider.get());
  }

  public static JobsManager_Factory create(Provider<Context> contextProvider) {
    return new JobsManager_Factory(contextProvider);
  }

  public static JobsManager newJobsManager(Context context) {
    return new JobsManager(context);
  }
}
