/*
 * Lists the activities that can handle an intent, each row showing the app's label and icon, and
 * lets the user pick one from a dialog. shareAppChooser asks the package manager for the matches,
 * wraps them in the adapter and hands the tapped entry to the listener. getView builds each row
 * from the ResolveInfo at its position, using the package manager kept at construction.
 */
package ng.jiji.app.pages.profile.invite_friends;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * The apps that can take a share intent, as a list with their icons and names; shareAppChooser
 * lets the user pick one.
 */
public class AppAdapter extends ArrayAdapter<ResolveInfo> {

    /**
     * Receives the ResolveInfo of the tapped row; it is never called when the query found no apps,
     * since shareAppChooser returns before building the dialog.
     */
    public interface OnAppSelectedListener {
        void onAppSelected(ResolveInfo resolveInfo);
    }

    private final PackageManager packageManager;

    public AppAdapter(Context context, List<ResolveInfo> apps) {
        super(context, android.R.layout.simple_list_item_1, apps);
        packageManager = context.getPackageManager();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, so both a recycled row and a freshly
        // inflated one can be cast; a recycled row keeps its old text and icon when getItem gives
        // null.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        ResolveInfo app = getItem(position);
        if (app != null) {
            view.setText(app.loadLabel(packageManager));
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(app.loadIcon(packageManager), null, null, null);
            // The gap between icon and label is a quarter of the system app icon size, e.g. 48 px
            // when that size is 192 px.
            view.setCompoundDrawablePadding(view.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4);
        }
        return view;
    }

    /**
     * Shows the apps that handle intent under title; nothing happens when there are none.
     */
    public static void shareAppChooser(Context context, Intent intent, String title, OnAppSelectedListener listener) {
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        if (apps.isEmpty()) return;
        AppAdapter adapter = new AppAdapter(context, apps);
        // The which index is the tapped row's position in the adapter, so getItem(which) is the
        // same ResolveInfo that getView drew there.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, (dialog, which) -> listener.onAppSelected(adapter.getItem(which)))
                .show();
    }
}
