package ng.jiji.app.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.databinding.ErrorViewBinding;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.info.NetworkDiagnosticsPage;

/**
 * The page PageFactory gives for a request whose data could not be loaded (or whose layout no page
 * has): it offers to open the same request again and to run the network diagnostics.
 */
public class NoConnectionPage extends BasePage {

    /**
     * Request code that lets onModalActivityResult recognise the diagnostics activity's return.
     */
    private static final int DIAGNOSTICS_REQUEST = 3561;

    /**
     * Shows the error view with retry and diagnostics buttons; both clicks come to this page's
     * onClick.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ErrorViewBinding binding = ErrorViewBinding.inflate(inflater, container, false);
        binding.butRetry.setOnClickListener(this);
        binding.butDiagnostics.setOnClickListener(this);
        // The shared error layout has a loading view; it is hidden here since this page only
        // reports the failure.
        binding.errorViewVLoading.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.connection_error);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.but_retry) {
            retry();
        } else if (v.getId() == R.id.but_diagnostics) {
            startActivityForResult(new Intent(getContext(), NetworkDiagnosticsPage.class), DIAGNOSTICS_REQUEST);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onModalActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not checked, so returning from diagnostics always retries, whatever
        // was found.
        if (requestCode == DIAGNOSTICS_REQUEST) {
            retry();
        }
    }

    private void retry() {
        // Both the request and the callbacks must be set, otherwise a tap does nothing; REPLACE
        // swaps this page for the reopened request rather than stacking it on top.
        if (request != null && callbacks != null) {
            getRouter().openWithAnim(request, NavigationParams.REPLACE());
        }
    }
}
