package ng.jiji.utils.permissions;

public interface IPermissionListener {

    void onRequestPermissionResult(int requestCode, boolean isPermissionAllowed);
}
