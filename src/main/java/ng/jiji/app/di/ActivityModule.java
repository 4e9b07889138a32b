/*
 * Registers one injector per activity with dagger-android, so each listed activity can be injected
 * by its runtime class. Each activity graph becomes a child of the component that installs this
 * module and sees that component's bindings.
 */
package ng.jiji.app.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;
import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity;
import ng.jiji.app.windows.image.ImagePreviewActivity;

@Module
public abstract class ActivityModule {

    /**
     * This activity and the region picker both install PagesModule, so every page listed there can
     * be injected under either host. JijiActivityModule bindings exist only in this graph.
     */
    @ContributesAndroidInjector(modules = {JijiActivityModule.class, PagesModule.class})
    abstract JijiActivity mainActivity();

    @ContributesAndroidInjector(modules = PagesModule.class)
    abstract RegionTreePickerActivity regionTreePickerActivity();

    @ContributesAndroidInjector
    abstract ConfirmPhoneNumberActivity confirmPhoneNumberActivity();

    @ContributesAndroidInjector
    abstract ImagePreviewActivity imagePreviewActivity();

    @ContributesAndroidInjector
    abstract RangeFilterPickerActivity rangeFilterPickerActivity();
}
