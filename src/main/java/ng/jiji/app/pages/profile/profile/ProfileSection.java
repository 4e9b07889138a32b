/*
 * Plain constants naming the profile page sections; they carry no data of their own.
 */
package ng.jiji.app.pages.profile.profile;

enum ProfileSection {

  MAKE_MONEY,
  ADVERTS,
  AUCTIONS,
  POTENTIAL_CLIENTS,
  FEEDBACK,
  PERFORMANCE,
  CAR_INSPECTIONS,
  INVITE_FRIENDS,
  PRO_SALES,
  NOTIFICATIONS,
  FOLLOWERS,
  PREMIUM,
  MY_BALANCE,
  MANAGERS_HELP,
  FAQ
}
