/*
 * Registers FeedbackAppealPage for class-keyed injection. The module, whose name differs from the
 * page's, declares the page's subcomponent and binds its builder into the injector-factory map.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.opinions.feedback_appeal.FeedbackAppealPage;

@Module(subcomponents = PagesModule_ProvideAppealPage.FeedbackAppealPageSubcomponent.class)
public abstract class PagesModule_ProvideAppealPage {
    private PagesModule_ProvideAppealPage() {}

    /**
     * The key is FeedbackAppealPage.class, not a class matching this module's name.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedbackAppealPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackAppealPageSubcomponent.Builder builder);

    @Subcomponent
    public interface FeedbackAppealPageSubcomponent extends AndroidInjector<FeedbackAppealPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackAppealPage> {}
    }
}
