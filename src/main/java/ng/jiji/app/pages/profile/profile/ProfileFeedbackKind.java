package ng.jiji.app.pages.profile.profile;

/**
 * Kinds of feedback counted under feedback_info. Each slug is the rating key in the API's
 * answer and the key its viewed count is stored under.
 */
public enum ProfileFeedbackKind {

  GOOD("good"),
  NEUTRAL("neutral"),
  BAD("bad");

  private final String slug;

  ProfileFeedbackKind(String slug) {
    this.slug = slug;
  }

  public String getSlug() {
    return slug;
  }

}
