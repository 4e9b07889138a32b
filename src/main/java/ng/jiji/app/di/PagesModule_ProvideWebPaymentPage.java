/*
 * Makes WebPaymentPage injectable by dagger.android. The module declares the subcomponent, and its
 * builder is bound into the class-keyed map of AndroidInjector factories under WebPaymentPage, so
 * the injection lookup resolves from that class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.premium.webpayment.WebPaymentPage;

@Module(subcomponents = PagesModule_ProvideWebPaymentPage.WebPaymentPageSubcomponent.class)
public abstract class PagesModule_ProvideWebPaymentPage {
    private PagesModule_ProvideWebPaymentPage() {}

    @Binds
    @IntoMap
    @ClassKey(WebPaymentPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebPaymentPageSubcomponent.Builder builder);

    /**
     * Nothing is declared beyond AndroidInjector, so only the parent's bindings reach the page.
     */
    @Subcomponent
    public interface WebPaymentPageSubcomponent extends AndroidInjector<WebPaymentPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebPaymentPage> {}
    }
}
