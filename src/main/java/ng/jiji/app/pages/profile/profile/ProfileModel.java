/*
 * Supplies the profile home presenter with the signed-in profile from ProfileManager, a cache of
 * scope data kept as JSON in AdPrefsNew, and network loads through the app API. Scope data is
 * written to and read back from the cache through ProfileScopesData.Parser, so only what that
 * parser writes survives a round trip.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;

import com.annimon.stream.Stream;

import java.util.Collection;

import ng.jiji.app.JijiApp;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.utils.texts.Strings;

import org.json.JSONObject;

public class ProfileModel implements ProfileHomePresenter.IModel {

  private final Context appContext;

  public ProfileModel(Context context) {
    appContext = context;
  }

  @Override
  public Profile loadLocalUserInfo() {
    return ProfileManager.instance.getProfile();
  }

  @Override
  public ProfileScopesData loadLocalProfileScopes() {
    // A null here means nothing has been cached, and the method passes that on as a null result.
    JSONObject obj = AdPrefsNew.getProfileParams();
    if (obj != null) {
      ProfileScopesData data = new ProfileScopesData.Parser().parse(obj);
      // Last-viewed counts live in separate preferences and are attached after parsing; they are
      // never part of the cached JSON.
      data.setLastViewedAdsCounts(UserPreferences.Companion.getInstance().getProfileAdvertsCounts());
      data.setLastViewedFeedbackCounts(AdPrefsNew.getProfileFeedbackCounts(appContext));
      return data;
    }
    return null;
  }

  @Override
  public void saveProfileScopes(ProfileScopesData data) {
    if (data != null) {
      try {
        JSONObject obj = new JSONObject();
        // The no-argument parser covers every scope but writes only the scopes its toJSON handles,
        // so user info and potential clients are left out of the cache.
        new ProfileScopesData.Parser().write(data, obj);
        AdPrefsNew.setProfileParams(obj);
      } catch (Exception e) {
        // A failed write is only logged, and the previously cached value stays.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void loadProfileScopes(Collection<ProfileScope> params, INetworkRequestCallback<ProfileScopesData> listener) {
    // The requested slugs and the parser share one scope set, so only the requested keys are read
    // from the reply.
    JijiApp.app().getApi().profileScopes(
        Stream.of(params).map(ProfileScope::getSlug).toList(),
        new ProfileScopesData.Parser(params),
        listener);
  }

  @Override
  public boolean saveUserInfo(ProfileUserInfo userInfo) {
    // Copies first name, last name, avatar URL and seller page onto the stored profile wherever
    // Strings.compare finds a difference. It saves once, only if something changed, and returns
    // whether it did.
    if (userInfo != null) {
      Profile profile = ProfileManager.instance.getProfile();
      if (profile == null) {
        return false;
      }
      boolean isNeededToUpdateProfile = false;

      if (!Strings.compare(userInfo.getFirstName(), profile.getFirstName(), true)) {
        profile.setFirstName(userInfo.getFirstName());
        isNeededToUpdateProfile = true;
      }
      if (!Strings.compare(userInfo.getLastName(), profile.getLastName(), true)) {
        profile.setLastName(userInfo.getLastName());
        isNeededToUpdateProfile = true;
      }
      if (!Strings.compare(userInfo.getAvatarUrl(), profile.getAvatarUrl(), true)) {
        profile.setAvatarUrl(userInfo.getAvatarUrl());
        isNeededToUpdateProfile = true;
      }
      if (!Strings.compare(userInfo.getSellerPage(), profile.getSellerPage(), true)) {
        profile.setSellerPage(userInfo.getSellerPage());
        isNeededToUpdateProfile = true;
      }

      if (isNeededToUpdateProfile)
        ProfileManager.instance.saveProfile();
      return isNeededToUpdateProfile;
    }

    return false;
  }

}
