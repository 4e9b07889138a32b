/*
 * Dagger module of @Binds declarations for the chats and chats-search pages and three pro-sales
 * fragments. In each declaration the parameter type and the return type are the same class, and
 * the module is abstract because @Binds methods have no body.
 */
package ng.jiji.app.di.module

import dagger.Binds
import dagger.Module
import ng.jiji.app.pages.chats.ChatsPage
import ng.jiji.app.pages.chats_search.ChatsSearchPage
import ng.jiji.app.ui.pro_sales.ProSalesFragment
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdFragment
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsFragment

@Module
abstract class ChatsPageModule {

    @Binds
    abstract fun provideView(view: ChatsPage): ChatsPage

    @Binds
    abstract fun provideProSalesPage(view: ProSalesFragment): ProSalesFragment

    @Binds
    abstract fun provideProSalesAdPage(view: ProSalesAdFragment): ProSalesAdFragment

    @Binds
    abstract fun provideProSalesAdsPage(view: ProSalesAdsFragment): ProSalesAdsFragment

    @Binds
    abstract fun provideChatsSearchPage(view: ChatsSearchPage): ChatsSearchPage

}
