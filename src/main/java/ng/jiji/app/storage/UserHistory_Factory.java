/*
 * Builds UserHistory instances for Dagger. With no dependencies, one factory instance is shared,
 * while get() and newUserHistory() each construct a new UserHistory.
 */
package ng.jiji.app.storage;


import dagger.internal.Factory;

public final class UserHistory_Factory implements Factory<UserHistory> {
  private static final UserHistory_Factory INSTANCE = new UserHistory_Factory();

  @Override
  public UserHistory get() {
    return new UserHistory();
  }

  public static UserHistory_Factory create() {
    return INSTANCE;
  }

  public static UserHistory newUserHistory() {
    return new UserHistory();
  }
}
