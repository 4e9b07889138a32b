/*
 * Each constant names one block of profile data by its slug, which keys that block both in scope
 * requests to the API and in the cached scopes JSON.
 */
package ng.jiji.app.pages.profile.profile;

public enum ProfileScope {

  USER_INFO("short_user_info"),
  ADS_COUNTS("ads_per_status_info"),
  MY_CLIENTS("potential_clients_info"),
  FOLLOWERS("followers_info"),
  FEEDBACK("feedback_info"),
  ACCOUNT("account_info"),
  VIEWS_STATS("views_stats"),
  BALANCE("balance_info"),
  PRO_SALE("pro_sale"),
  MANAGERS_HELP("managers_help");

  private final String slug;

  ProfileScope(String slug) {
    this.slug = slug;
  }

  public String getSlug() {
    return slug;
  }

}
