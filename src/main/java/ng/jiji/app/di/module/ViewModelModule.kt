/*
 * Fills a Dagger multibound map whose keys are ViewModel subclasses, given through @ViewModelKey,
 * and whose values are typed as the base ViewModel. Each @Binds @IntoMap method adds one entry,
 * and its parameter type must be constructible elsewhere in the graph, for example through an
 * @Inject constructor. The final method binds ViewModelFactory as ViewModelProvider.Factory, the
 * type the lifecycle library uses to create ViewModels. Adding a screen means adding one more
 * entry here whose key class and parameter type agree.
 */
package ng.jiji.app.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ng.jiji.app.pages.auction.checklist.InspectionChecklistViewModel
import ng.jiji.app.pages.base.ViewModelFactory
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel
import ng.jiji.app.pages.chats.ChatsViewModel
import ng.jiji.app.pages.chats_search.ChatsSearchViewModel
import ng.jiji.app.pages.opinions.create.LeaveFeedbackViewModel
import ng.jiji.app.pages.opinions.reply.ReplyDialogViewModel
import ng.jiji.app.pages.search_filters.range.RangeFilterViewModel
import ng.jiji.app.pages.settings.feedback.FeedbackSettingsViewModel
import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsViewModel
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationViewModel
import ng.jiji.app.ui.advert.AdvertViewModel
import ng.jiji.app.ui.advert.gallery.GalleryViewModel
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.auction.AuctionViewModel
import ng.jiji.app.ui.auctions.AuctionsViewModel
import ng.jiji.app.ui.balance.BalanceViewModel
import ng.jiji.app.ui.balance_recharge.RechargeBalanceViewModel
import ng.jiji.app.ui.faq.FaqViewModel
import ng.jiji.app.ui.home.HomeViewModel
import ng.jiji.app.ui.home.sub_category.SubCategoriesViewModel
import ng.jiji.app.ui.info.sell_online.SellOnlineViewModel
import ng.jiji.app.ui.loan.AdvertLoanViewModel
import ng.jiji.app.ui.my_ads.MyAdsViewModel
import ng.jiji.app.ui.payment.PaymentViewModel
import ng.jiji.app.ui.post_ad.PostAdViewModel
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsViewModel
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorViewModel
import ng.jiji.app.ui.pro_sales.ProSalesViewModel
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdvertViewModel
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidViewModel
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetViewModel
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesViewModel
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsViewModel
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsViewModel
import ng.jiji.app.ui.region.RegionViewModel
import ng.jiji.app.ui.saved.SavedViewModel
import ng.jiji.app.ui.selection.single.SingleSelectViewModel
import ng.jiji.app.ui.seller.SellerViewModel
import ng.jiji.app.ui.settings.SettingsViewModel
import ng.jiji.app.ui.settings.business_details.company.BusinessCompanyViewModel
import ng.jiji.app.ui.settings.business_details.delivery_option.DeliveryOptionViewModel
import ng.jiji.app.ui.settings.business_details.delivery_options.DeliveryOptionsViewModel
import ng.jiji.app.ui.settings.business_details.store.StoreViewModel
import ng.jiji.app.ui.settings.business_details.stores.StoresViewModel
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersViewModel
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddViewModel
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeViewModel
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsViewModel
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel
import ng.jiji.app.ui.web.WebViewModel
import ng.jiji.app.windows.image.ImagePreviewViewModel

@Module
abstract class ViewModelModule {

    /**
     * The key and the parameter are both RegionViewModel. If the key named another class, a lookup
     * by that class would yield a RegionViewModel under the wrong key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RegionViewModel::class)
    internal abstract fun bindsRegionViewModel(viewModel: RegionViewModel): ViewModel

    /**
     * A second entry with the same key class, here or in any other module of the same component,
     * fails the Dagger build as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SavedViewModel::class)
    internal abstract fun bindsSavedViewModel(viewModel: SavedViewModel): ViewModel

    /**
     * The return type is the base ViewModel, so the map's value type is ViewModel and callers see
     * every entry only as that base class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    internal abstract fun bindsHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FaqViewModel::class)
    internal abstract fun bindsFaqViewModel(viewModel: FaqViewModel): ViewModel

    /**
     * Dagger never uses method names for lookup. Only the key annotation and the types matter, so
     * a name such as bindsSubcategoriesViewModel has no effect on which entry is found.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SubCategoriesViewModel::class)
    internal abstract fun bindsSubcategoriesViewModel(viewModel: SubCategoriesViewModel): ViewModel

    /**
     * BalanceViewModel is keyed apart from RechargeBalanceViewModel further down; both entries
     * coexist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BalanceViewModel::class)
    internal abstract fun bindsBalanceViewModel(viewModel: BalanceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdultConfirmationViewModel::class)
    internal abstract fun bindsAdultConfirmationViewModel(viewModel: AdultConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ImagePreviewViewModel::class)
    internal abstract fun bindsImagePreviewViewModel(viewModel: ImagePreviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SingleSelectViewModel::class)
    internal abstract fun bindsSingleSelectViewModel(viewModel: SingleSelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RangeFilterViewModel::class)
    internal abstract fun bindsRangeFilterViewModel(viewModel: RangeFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebViewModel::class)
    internal abstract fun bindsWebViewModel(viewModel: WebViewModel): ViewModel

    /**
     * Keyed by AdvertsViewModel even though the method name says search ads. The entry is reached
     * only through the AdvertsViewModel class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdvertsViewModel::class)
    internal abstract fun bindsSearchAdsViewModel(viewModel: AdvertsViewModel): ViewModel

    /**
     * AdvertViewModel and AdvertsViewModel differ by one letter but are separate keys with
     * separate entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AdvertViewModel::class)
    internal abstract fun bindsAdvertViewModel(viewModel: AdvertViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GalleryViewModel::class)
    internal abstract fun bindGalleryViewModel(viewModel: GalleryViewModel): ViewModel

    /**
     * Keyed by SettingsViewModel; the extra words in the method name play no part in lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    internal abstract fun bindsUserSettingsListViewModel(viewModel: SettingsViewModel): ViewModel

    /**
     * Keyed by MyAdsViewModel, whatever the method name says.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyAdsViewModel::class)
    internal abstract fun bindsMyAdvertsViewModel(viewModel: MyAdsViewModel): ViewModel

    /**
     * Starts the phone-number group. PhoneNumbersViewModel, PhoneConfirmViewModel and the change
     * and add entries below are each registered under their own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhoneNumbersViewModel::class)
    internal abstract fun bindPhoneNumbersViewModel(viewModel: PhoneNumbersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneConfirmViewModel::class)
    internal abstract fun bindPhoneConfirmViewModel(viewModel: PhoneConfirmViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdvertLoanViewModel::class)
    internal abstract fun bindsAdvertLoanViewModel(viewModel: AdvertLoanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupFieldEditorViewModel::class)
    internal abstract fun bindsGroupFieldEditorViewModel(viewModel: GroupFieldEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostAdViewModel::class)
    internal abstract fun bindsPostAdViewModel(viewModel: PostAdViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SellOnlineViewModel::class)
    internal abstract fun bindsSellOnlineViewModel(viewModel: SellOnlineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    internal abstract fun bindsPaymentViewModel(viewModel: PaymentViewModel): ViewModel

    /**
     * AuctionsViewModel here and AuctionViewModel next are two distinct keys, so removing one
     * leaves the other in place.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuctionsViewModel::class)
    internal abstract fun bindsAuctionsViewModel(viewModel: AuctionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AuctionViewModel::class)
    internal abstract fun bindsAuctionViewModel(viewModel: AuctionViewModel): ViewModel


    /**
     * The change flow has three keys (change, change variants, confirm call), and the add flow
     * below has two (add, confirm by SMS).
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhoneChangeViewModel::class)
    internal abstract fun bindPhoneChangeViewModel(viewModel: PhoneChangeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneChangeVariantsViewModel::class)
    internal abstract fun bindPhoneChangeVariantsViewModel(viewModel: PhoneChangeVariantsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneChangeConfirmCallViewModel::class)
    internal abstract fun bindPhoneChangeConfirmCallViewModel(viewModel: PhoneChangeConfirmCallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneAddViewModel::class)
    internal abstract fun bindPhoneAddViewModel(viewModel: PhoneAddViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneAddConfirmSmsViewModel::class)
    internal abstract fun bindPhoneAddConfirmSmsViewModel(viewModel: PhoneAddConfirmSmsViewModel): ViewModel

    /**
     * SelectDeliveryOptionsViewModel sits in the post-ad package. It is still a separate key from
     * the business-details delivery entries that follow.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectDeliveryOptionsViewModel::class)
    internal abstract fun bindsSelectDeliveryOptionsViewModel(viewModel: SelectDeliveryOptionsViewModel): ViewModel

    /**
     * DeliveryOptionViewModel (singular) is keyed separately from DeliveryOptionsViewModel
     * (plural) below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeliveryOptionViewModel::class)
    internal abstract fun bindsDeliveryOptionViewModel(viewModel: DeliveryOptionViewModel): ViewModel

    /**
     * This entry registers the plural DeliveryOptionsViewModel, although the method is named
     * bindsDeliveryViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeliveryOptionsViewModel::class)
    internal abstract fun bindsDeliveryViewModel(viewModel: DeliveryOptionsViewModel): ViewModel

    /**
     * StoresViewModel and StoreViewModel, further down, are distinct keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoresViewModel::class)
    internal abstract fun bindsStoresViewModel(viewModel: StoresViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackSettingsViewModel::class)
    internal abstract fun bindFeedbackSettingsViewModel(viewModel: FeedbackSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WhatsAppSettingsViewModel::class)
    internal abstract fun bindWhatsAppSettingsViewModel(viewModel: WhatsAppSettingsViewModel): ViewModel

    /**
     * The singular store entry, separate from StoresViewModel above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreViewModel::class)
    internal abstract fun bindsStoreViewModel(viewModel: StoreViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BusinessCompanyViewModel::class)
    internal abstract fun bindsBusinessCompanyViewModel(viewModel: BusinessCompanyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KycViewModel::class)
    internal abstract fun bindsKycViewModel(viewModel: KycViewModel): ViewModel

    /**
     * The chats and chats-search ViewModels are registered in this shared map, not in
     * ChatsPageModule.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatsSearchViewModel::class)
    internal abstract fun bindsChatsSearchViewModel(viewModel: ChatsSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatsViewModel::class)
    internal abstract fun bindsChatsViewModel(viewModel: ChatsViewModel): ViewModel

    /**
     * LeaveFeedbackViewModel and ReplyDialogViewModel come from the opinions pages and are keyed
     * like every other entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LeaveFeedbackViewModel::class)
    internal abstract fun bindsLeaveFeedbackViewModel(viewModel: LeaveFeedbackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReplyDialogViewModel::class)
    internal abstract fun bindsReplyDialogViewModel(viewModel: ReplyDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SellerViewModel::class)
    internal abstract fun bindsSellerViewModel(viewModel: SellerViewModel): ViewModel

    //Pro Sales
    @Binds
    @IntoMap
    @ViewModelKey(ProSalesViewModel::class)
    internal abstract fun bindsProSalesViewModel(viewModel: ProSalesViewModel): ViewModel

    /**
     * Keyed by ProSalesAdvertViewModel, not by a class matching the method's wording.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProSalesAdvertViewModel::class)
    internal abstract fun bindsProSalesAdViewModel(viewModel: ProSalesAdvertViewModel): ViewModel

    /**
     * Keyed by ProSalesTipsViewModel. The next method, bindsProSalesTipsViewModel, registers
     * ProSalesGuidesViewModel instead, so find entries by key class, not by method name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProSalesTipsViewModel::class)
    internal abstract fun bindsProSalesTipViewModel(viewModel: ProSalesTipsViewModel): ViewModel

    /**
     * Keyed by ProSalesGuidesViewModel despite the word "Tips" in the method name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProSalesGuidesViewModel::class)
    internal abstract fun bindsProSalesTipsViewModel(viewModel: ProSalesGuidesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProSalesAdsViewModel::class)
    internal abstract fun bindsProSalesAdsViewModel(viewModel: ProSalesAdsViewModel): ViewModel

    /**
     * The bid, daily budget and steps entries complete the pro-sales group, each under its own
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProSalesBidViewModel::class)
    internal abstract fun bindsProSalesBidViewModel(viewModel: ProSalesBidViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProSalesDailyBudgetViewModel::class)
    internal abstract fun bindsProSalesDailyBudgetViewModel(viewModel: ProSalesDailyBudgetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProSalesStepsViewModel::class)
    internal abstract fun bindsProSalesStepsViewModel(viewModel: ProSalesStepsViewModel): ViewModel

    /**
     * InspectionChecklistViewModel comes from the pages package, not the ui package. The package
     * does not affect how Dagger keys the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InspectionChecklistViewModel::class)
    internal abstract fun bindsInspectionChecklistViewModel(viewModel: InspectionChecklistViewModel): ViewModel

    /**
     * Separate from BalanceViewModel, so the recharge screen gets its own entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RechargeBalanceViewModel::class)
    internal abstract fun bindsRechargeBalanceViewModel(viewModel: RechargeBalanceViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

}
