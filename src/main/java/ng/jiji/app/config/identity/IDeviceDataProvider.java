package ng.jiji.app.config.identity;

import java.util.Map;

/**
 * The device's description reported to the backend (ids, model, OS, screen, locale).
 */
public interface IDeviceDataProvider extends IDeviceIDProvider {

    Map<String, String> getDeviceData();
}
