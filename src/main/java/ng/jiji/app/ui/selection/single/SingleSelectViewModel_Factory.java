/*
 * Dagger factory that builds SingleSelectViewModel with no dependencies, so one shared factory
 * instance serves every request and each get() returns a new view model.
 */
package ng.jiji.app.ui.selection.single;

import dagger.internal.Factory;

public final class SingleSelectViewModel_Factory implements Factory<SingleSelectViewModel> {
  private static final SingleSelectViewModel_Factory INSTANCE = new SingleSelectViewModel_Factory();

  @Override
  public SingleSelectViewModel get() {
    return newSingleSelectViewModel();
  }

  public static SingleSelectViewModel_Factory create() {
    return INSTANCE;
  }

  public static SingleSelectViewModel newSingleSelectViewModel() {
    return new SingleSelectViewModel();
  }
}
