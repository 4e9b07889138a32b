/*
 * Fills a page's presenter and model fields from two providers: injectMembers asks each provider
 * for a value at call time, presenter first, and writes it straight into the page's field.
 */
package ng.jiji.app.pages.opinions.feedback_appeal;

import dagger.MembersInjector;

import javax.inject.Provider;

import ng.jiji.app.pages.opinions.feedback_appeal.model.FeedbackAppealModel;

public final class FeedbackAppealPage_MembersInjector implements MembersInjector<FeedbackAppealPage> {
  private final Provider<FeedbackAppealPresenter> presenterProvider;

  private final Provider<FeedbackAppealModel> modelProvider;

  public FeedbackAppealPage_MembersInjector(Provider<FeedbackAppealPresenter> presenterProvider,
      Provider<FeedbackAppealModel> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FeedbackAppealPage> create(
      Provider<FeedbackAppealPresenter> presenterProvider,
      Provider<FeedbackAppealModel> modelProvider) {
    return new FeedbackAppealPage_MembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(FeedbackAppealPage instance) {
    // Both providers are asked on every injection, so a provider that creates new objects gives
    // each page its own presenter and model.
    injectPresenter(instance, presenterProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectPresenter(FeedbackAppealPage instance, FeedbackAppealPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectModel(FeedbackAppealPage instance, FeedbackAppealModel model) {
    instance.model = model;
  }
}
