package ng.jiji.app.config

import ng.jiji.app.JijiApp

/**
 * The signed-in user's delivery settings kept on the device; cleared on sign-out.
 */
class DeliveryPrefs : Preferences(JijiApp.app(), "delivery_prefs")
