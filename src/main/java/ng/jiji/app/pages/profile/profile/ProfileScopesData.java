/*
 * Holds the profile data returned per scope, with each block parsed from the JSON object stored
 * under that scope's slug. Parser serves both as the converter for network replies and as the
 * writer for the local cache. It works only on the scopes it was built with, so blocks for other
 * scopes stay null. The last-viewed count maps never come from JSON; the caller sets them after
 * parsing.
 */
package ng.jiji.app.pages.profile.profile;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.jiji.app.pages.premium.mysubscription.model.PremiumBalanceInfo;
import ng.jiji.app.pages.profile.profile_ads.AdsSection;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectConverter;
import ng.jiji.utils.collections.Lists;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileScopesData {

  private ProfileAdvertsInfo adsInfo;
  private ProfileFollowersInfo followersInfo;
  private PremiumBalanceInfo balanceInfo;
  private PotentialClientsInfo potentialClientsInfo;
  private ProfileManagersHelpInfo managersHelpInfo;
  private ProfileFeedbackInfo feedbackInfo;
  private ProfileAccountInfo accountInfo;
  private ProfileUserInfo userInfo;
  private Map<AdsSection, Integer> lastViewedAdsCounts;
  private Map<ProfileFeedbackKind, Integer> lastViewedFeedbackCounts;
  private ProfileViewStatsInfo viewStats;
  private ProfileProSale proSale;

  /**
   * Private, so instances come only from Parser, which fills the fields directly.
   */
  private ProfileScopesData() {
  }

  PremiumBalanceInfo getBalanceInfo() {
    return balanceInfo;
  }

  ProfileAdvertsInfo getAdsInfo() {
    return adsInfo;
  }

  ProfileFollowersInfo getFollowersInfo() {
    return followersInfo;
  }

  public ProfileManagersHelpInfo getManagersHelpInfo() {
    return managersHelpInfo;
  }

  public ProfileFeedbackInfo getFeedbackInfo() {
    return feedbackInfo;
  }

  public ProfileAccountInfo getAccountInfo() {
    return accountInfo;
  }

  ProfileUserInfo getUserInfo() {
    return userInfo;
  }

  public PotentialClientsInfo getPotentialClientsInfo() {
    return potentialClientsInfo;
  }

  public ProfileProSale getProSale() {
    return proSale;
  }

  Map<AdsSection, Integer> getLastViewedCounts() {
    return lastViewedAdsCounts;
  }

  public void setLastViewedAdsCounts(Map<AdsSection, Integer> lastViewedAdsCounts) {
    this.lastViewedAdsCounts = lastViewedAdsCounts;
  }

  Map<ProfileFeedbackKind, Integer> getLastViewedFeedbackCounts() {
    return lastViewedFeedbackCounts;
  }

  public void setLastViewedFeedbackCounts(Map<ProfileFeedbackKind, Integer> lastViewedFeedbackCounts) {
    this.lastViewedFeedbackCounts = lastViewedFeedbackCounts;
  }

  public static class Parser implements IObjectConverter<ProfileScopesData, JSONObject> {

    /**
     * A set, so a scope passed in more than once is parsed and written once; its iteration order
     * need not follow the enum order.
     */
    private final Set<ProfileScope> scopes;

    public Parser() {
      // The default covers every scope, as the local cache uses.
      this(Lists.newArrayList(ProfileScope.values()));
    }

    Parser(Collection<ProfileScope> scopes) {
      this.scopes = new HashSet<>(scopes);
    }

    @Override
    public ProfileScopesData parse(String json, List<HttpHeader> headers) throws Exception {
      // Malformed text makes the JSONObject constructor throw, and the exception propagates to the
      // caller.
      return parse(new JSONObject(json));
    }

    public ProfileScopesData parse(JSONObject obj) {
      ProfileScopesData data = new ProfileScopesData();
      for (ProfileScope scope : scopes) {
        // optJSONObject yields null for a missing key or a non-object value, and that scope is
        // then skipped rather than failing the whole parse.
        JSONObject scopeJSON = obj.optJSONObject(scope.getSlug());
        if (scopeJSON != null) {
          parseScope(data, scope, scopeJSON);
        }
      }
      return data;
    }

    @Override
    public void write(ProfileScopesData data, JSONObject clientObj) throws Exception {
      for (ProfileScope scope : scopes) {
        // Scopes whose block is null, or that toJSON does not handle, are left out of the output.
        JSONObject scopeJSON = toJSON(data, scope);
        if (scopeJSON != null) {
          clientObj.put(scope.getSlug(), scopeJSON);
        }
      }
    }

    private void parseScope(ProfileScopesData data, ProfileScope scope, JSONObject obj) {
      // Each case replaces its field with a block built from the scope's JSON; the switch covers
      // all ten scopes.
      switch (scope) {
        case USER_INFO:
          data.userInfo = new ProfileUserInfo(obj);
          break;
        case ADS_COUNTS:
          data.adsInfo = new ProfileAdvertsInfo(obj);
          break;
        case FOLLOWERS:
          data.followersInfo = new ProfileFollowersInfo(obj);
          break;
        case MY_CLIENTS:
          data.potentialClientsInfo = new PotentialClientsInfo(obj);
          break;
        case FEEDBACK:
          data.feedbackInfo = new ProfileFeedbackInfo(obj);
          break;
        case ACCOUNT:
          data.accountInfo = new ProfileAccountInfo(obj);
          break;
        case BALANCE:
          data.balanceInfo = new PremiumBalanceInfo(obj);
          break;
        case VIEWS_STATS:
          data.viewStats = new ProfileViewStatsInfo(obj);
          break;
        case MANAGERS_HELP:
          data.managersHelpInfo = new ProfileManagersHelpInfo(obj);
          break;
        case PRO_SALE:
          data.proSale = new ProfileProSale(obj);
          break;
      }
    }

    /**
     * USER_INFO and MY_CLIENTS fall to default and return null, so those blocks are never written,
     * and parsing the written JSON leaves userInfo and potentialClientsInfo null.
     */
    private JSONObject toJSON(ProfileScopesData data, ProfileScope scope) throws JSONException {
      switch (scope) {
        case ADS_COUNTS:
          return data.adsInfo != null ? data.adsInfo.toJSON() : null;
        case FOLLOWERS:
          return data.followersInfo != null ? data.followersInfo.toJSON() : null;
        case FEEDBACK:
          return data.feedbackInfo != null ? data.feedbackInfo.toJSON() : null;
        case ACCOUNT:
          return data.accountInfo != null ? data.accountInfo.toJSON() : null;
        case BALANCE:
          return data.balanceInfo != null ? data.balanceInfo.toJSON() : null;
        case VIEWS_STATS:
          return data.viewStats != null ? data.viewStats.toJSON() : null;
        case MANAGERS_HELP:
          return data.managersHelpInfo != null ? data.managersHelpInfo.toJSON() : null;
        case PRO_SALE:
          return data.proSale != null ? data.proSale.toJSON() : null;
        default:
          return null;
      }
    }

  }

}
