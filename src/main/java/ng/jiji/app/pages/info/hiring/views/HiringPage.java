package ng.jiji.app.pages.info.hiring.views;

import ng.jiji.app.R;
import ng.jiji.app.pages.info.BaseWebPage;

/**
 * The vacancies page of the site (the request's extra URL); links to other sites, such as an
 * application form, open in the browser.
 */
public class HiringPage extends BaseWebPage {

    public HiringPage() {
        super(R.layout.fragment_hiring_jiji);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.hiring_title);
    }

    @Override
    public boolean interceptUrlLoading(String url) {
        if (url == null || url.equals(this.url)) return false;
        android.net.Uri target = android.net.Uri.parse(url);
        android.net.Uri page = this.url != null ? android.net.Uri.parse(this.url) : null;
        if (page != null && target.getHost() != null && target.getHost().equals(page.getHost())) return false;
        openUrl(url);
        return true;
    }

    @Override
    public String getPageName() {
        return "Hiring";
    }
}
