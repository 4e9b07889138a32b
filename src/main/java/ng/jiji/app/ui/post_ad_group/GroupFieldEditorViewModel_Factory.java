/*
 * A Dagger factory for GroupFieldEditorViewModel. get takes a FieldsManager from the provider on
 * each call and builds a new view model with it, and create and newInstance expose the same two
 * steps statically.
 */
package ng.jiji.app.ui.post_ad_group;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.ui.post_ad.FieldsManager;

public final class GroupFieldEditorViewModel_Factory implements Factory<GroupFieldEditorViewModel> {
  private final Provider<FieldsManager> fieldsManagerProvider;

  public GroupFieldEditorViewModel_Factory(Provider<FieldsManager> fieldsManagerProvider) {
    this.fieldsManagerProvider = fieldsManagerProvider;
  }

  @Override
  public GroupFieldEditorViewModel get() {
    // Each new view model's init replaces the FieldsManager's onEvent and onFieldValueChanged
    // callbacks with its own.
    return newInstance(fieldsManagerProvider.get());
  }

  public static GroupFieldEditorViewModel_Factory create(Provider<FieldsManager> fieldsManagerProvider) {
    return new GroupFieldEditorViewModel_Factory(fieldsManagerProvider);
  }

  public static GroupFieldEditorViewModel newInstance(FieldsManager fieldsManager) {
    return new GroupFieldEditorViewModel(fieldsManager);
  }
}
