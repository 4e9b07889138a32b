package ng.jiji.app.adapters.premium;

import java.util.List;

import ng.jiji.bl_entities.premium_services.PremiumServiceItem;

/**
 * One offer of the premium picker: the same service in its durations, with the one the user
 * picked (the first until then).
 */
public class PremiumServiceGroup {

    private final List<PremiumServiceItem> packages;
    private PremiumServiceItem selectedPackage;

    public PremiumServiceGroup(List<PremiumServiceItem> packages) {
        this.packages = packages;
        this.selectedPackage = packages.isEmpty() ? null : packages.get(0);
    }

    public List<PremiumServiceItem> getPackages() {
        return packages;
    }

    public PremiumServiceItem getSelectedPackage() {
        return selectedPackage;
    }

    public void setSelectedPackage(PremiumServiceItem selectedPackage) {
        this.selectedPackage = selectedPackage;
    }
}
