package ng.jiji.app.pages.profile.profile_ads;

/**
 * Sections of the user's own adverts. Each slug is the advert status the API counts under
 * ads_per_status_info, and the key its viewed count is stored under; ALL covers every status.
 */
public enum AdsSection {

  ALL("all"),
  ACTIVE("active"),
  REVIEWING("reviewing"),
  DRAFT("draft"),
  CLOSED("closed"),
  DECLINED("declined");

  private final String slug;

  AdsSection(String slug) {
    this.slug = slug;
  }

  public String getSlug() {
    return slug;
  }

}
