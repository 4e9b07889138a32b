/*
 * Runs four network checks one after another and shows each check's progress and outcome in its
 * own row, then a summary and a pass/fail result for the caller. Each check is a Runnable on a
 * single-thread executor that sends Messages to a UIHandler on the main thread: what is the row
 * index 0–3, arg1 is a progress percentage or RESULT_SUCCESS/RESULT_ERROR, and obj is the text.
 * The handler updates that row, records progress and result text in arrays indexed by row, and
 * sets hasError on any failure. A final task queued after the checks builds the summary, and
 * back/done hands hasError to the caller as the activity result.
 */
package ng.jiji.app.pages.info;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.jiji.app.JijiApp;
import ng.jiji.app.ProgressActivity;
import ng.jiji.app.R;
import ng.jiji.app.analytics.events.UserEvents;
import ng.jiji.app.api.URL;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.views.bg_views.GradientView;
import ng.jiji.app.views.page.IPageContext;
import ng.jiji.app.views.progress.RoundShadowProgressBar;

import org.json.JSONArray;

public class NetworkDiagnosticsPage extends ProgressActivity implements View.OnClickListener {

	/**
	 * Opens the page for a result under REQUEST_CODE; the caller later receives RESULT_ERROR or
	 * RESULT_SUCCESS from onClick.
	 */
	public static void start(IPageContext context) {
		context.startActivityForResult(new Intent(context.getActivityContext(), NetworkDiagnosticsPage.class), REQUEST_CODE);
	}

	public static final int REQUEST_CODE = 3561;
	/**
	 * These two codes are also the arg1 values of a check's final message; progress messages carry
	 * 0–100 in arg1, so they never collide. RESULT_SUCCESS is -1, the same value as
	 * Activity.RESULT_OK.
	 */
	static final int RESULT_ERROR = -2;
	static final int RESULT_SUCCESS = -1;

	GradientView topGradient;

	ImageView headerImage;
	TextView details;
	RoundShadowProgressBar progressBar;
	View[] testLayouts;
	View[] testLoading;
	ImageView[] testState;
	TextView startBut;

	View done;
	/**
	 * Set by the handler when any check reports an error, and cleared at the start of each run; it
	 * picks both the summary branch and the result code.
	 */
	boolean hasError;
	/**
	 * Per-check progress in percent (0–100), indexed by check id and replaced with zeros on every
	 * run.
	 */
	int[] diagProgress;
	/**
	 * Per-check result text; successful checks store an empty string, so only error texts are
	 * non-empty.
	 */
	String[] testResults;

	/**
	 * Has exactly one worker thread, so the checks run strictly in the order they are submitted.
	 */
	ExecutorService executorService;
	Handler handler;

	/**
	 * Endpoint that check 3 posts a tag event to.
	 */
	private static final String TEST_URL = URL.apiV1("/tag_event");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_network_diagnose);

		topGradient = findViewById(R.id.gradient_bg);
		headerImage = findViewById(R.id.header_image);
		details = findViewById(R.id.details);
		progressBar = findViewById(R.id.progress);

		done = findViewById(R.id.done);
		done.setOnClickListener(this);
		done.setVisibility(View.GONE);

		View test1 = findViewById(R.id.test1_layout);
		View test2 = findViewById(R.id.test2_layout);
		View test3 = findViewById(R.id.test3_layout);
		View test4 = findViewById(R.id.test4_layout);
		View test1l = findViewById(R.id.test1_loading);
		View test2l = findViewById(R.id.test2_loading);
		View test3l = findViewById(R.id.test3_loading);
		View test4l = findViewById(R.id.test4_loading);

		// The array order is the check id: message what values index these arrays and testState.
		testLayouts = new View[] {test1, test2, test3, test4};
		testLoading = new View[] {test1l, test2l, test3l, test4l};

		ImageView test1r = findViewById(R.id.test1_state);
		ImageView test2r = findViewById(R.id.test2_state);
		ImageView test3r = findViewById(R.id.test3_state);
		ImageView test4r = findViewById(R.id.test4_state);

		testState = new ImageView[] {test1r, test2r, test3r, test4r};

		startBut = findViewById(R.id.start_diagnose);
		startBut.setOnClickListener(this);

		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Interrupts the running check and drops queued work, including the summary task, so no
		// queued work runs after the activity is gone.
		if (executorService != null) {
			executorService.shutdownNow();
			executorService = null;
		}
		super.onDestroy();
	}

	/**
	 * Sums every check's percentage and divides by 100 per row. Example: progress {100, 100, 20,
	 * 0} gives 220 / 400 = 0.55.
	 */
	public void updateProgress() {
		int value = 0;
		for (int p : diagProgress) {
			value += p;
		}
		float progress = (float) value / (testState.length * 100);
		progressBar.setProgressAnimated(progress);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.done:
			case R.id.back: {
				setResult(hasError ? RESULT_ERROR : RESULT_SUCCESS);
				finish();
				break;
			}

			case R.id.start_diagnose: {
				runTests();
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Resets state and hides every row; a row appears only when its check sends its first progress
	 * message.
	 */
	private void prepareUIForTests() {
		hasError = false;
		diagProgress = new int[] {0, 0, 0, 0};
		testResults = new String[] {"", "", "", ""};

		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		details.setVisibility(View.GONE);
		startBut.setVisibility(View.GONE);
		headerImage.setVisibility(View.GONE);
		done.setVisibility(View.GONE);
		topGradient.animateToBlue();
		for (View v : testLayouts) {
			v.setVisibility(View.GONE);
		}
		for (ImageView v : testState) {
			v.setVisibility(View.GONE);
		}
		for (View v : testLoading) {
			v.setVisibility(View.GONE);
		}
	}

	private void runTests() {
		prepareUIForTests();
		// Must exist before NetworkTest0 and NetworkTest3 are built, because their constructors
		// read activity.handler.
		if (handler == null) {
			handler = new UIHandler(this);
		}

		// A repeated run first stops any executor left from an earlier run.
		if (executorService != null) {
			executorService.shutdownNow();
			executorService = null;
		}

		executorService = Executors.newFixedThreadPool(1);
		executorService.execute(new NetworkTest0(this));
		executorService.execute(new NetworkTest1(handler));
		executorService.execute(new NetworkTest2(handler));
		executorService.execute(new NetworkTest3(this));

		// Summary task. It runs only after all four checks have finished, because the executor has
		// a single thread. The one-second pause keeps the last row's state visible before the
		// summary replaces the progress bar.
		executorService.execute(() -> {
			try {
				Thread.sleep(1000);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			runOnUiThread(() -> {
				startBut.setText(R.string.check_again);
				startBut.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				if (hasError) {
					headerImage.setVisibility(View.VISIBLE);
					headerImage.setImageResource(R.drawable.test_failed);
					// A failure of check 0 (the adapter check) is shown alone. Otherwise the
					// non-empty error texts are joined with newlines. Example: if checks 1 and 3
					// fail, the text is "DNS-server is not responding." and "No response from Jiji
					// servers" on two lines.
					String errors = testResults[0].isEmpty() ? "" : testResults[0];
					if (errors.isEmpty()) {
						for (String s : testResults) {
							if (s != null && !s.isEmpty()) {
								errors += (errors.isEmpty() ? "" : "\n") + s;
							}
						}
					}
					this.details.setText(errors);
				} else {
					topGradient.animateToGreen();
					headerImage.setVisibility(View.VISIBLE);
					headerImage.setImageResource(R.drawable.test_success);
					details.setText(R.string.connection_established);
					done.setVisibility(View.VISIBLE);
				}
				this.details.setVisibility(View.VISIBLE);
			});
		});
	}

	/**
	 * Handles check messages on the looper of the thread that created it, which is the UI thread
	 * here because runTests runs from onClick. The page is held weakly, so messages that arrive
	 * after the page is collected are ignored.
	 */
	private static class UIHandler extends Handler {
		private WeakReference<NetworkDiagnosticsPage> activity;

		UIHandler(NetworkDiagnosticsPage activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			NetworkDiagnosticsPage page = activity.get();
			if (page == null) {
				return;
			}
			// The literals -2 and -1 are RESULT_ERROR and RESULT_SUCCESS; any other arg1 is a
			// progress percentage.
			switch (msg.arg1) {
				case -2: {
					// error
					page.hasError = true;
					page.testLoading[msg.what].setVisibility(View.GONE);
					page.testState[msg.what].setVisibility(View.VISIBLE);
					page.testState[msg.what].setImageResource(R.drawable.state_fail);
					page.testResults[msg.what] = (String) msg.obj;
					page.diagProgress[msg.what] = 100;
					page.updateProgress();
					return;
				}
				case -1: {
					// success
					page.testLoading[msg.what].setVisibility(View.GONE);
					page.testState[msg.what].setVisibility(View.VISIBLE);
					page.testState[msg.what].setImageResource(R.drawable.state_ok);
					page.testResults[msg.what] = (String) msg.obj;
					page.diagProgress[msg.what] = 100;
					page.updateProgress();
					return;
				}
				default: {
					// progress
					page.testLayouts[msg.what].setVisibility(View.VISIBLE);
					page.testLoading[msg.what].setVisibility(View.VISIBLE);
					page.testState[msg.what].setVisibility(View.GONE);
					page.diagProgress[msg.what] = msg.arg1;
					page.updateProgress();
					return;
				}
			}
		}
	}

	/**
	 * Base class for a check. The id is the row index it reports to, and every post becomes one
	 * message on the UI handler.
	 */
	private abstract static class NetworkTest implements Runnable {
		private final int id;
		private final Handler uiHandler;

		private NetworkTest(int id, Handler uiHandler) {
			this.id = id;
			this.uiHandler = uiHandler;
		}

		void postProgress(int progress, String text) {
			Message msg = uiHandler.obtainMessage(id, progress, 0, text);
			uiHandler.sendMessage(msg);
		}
		void postSuccess(String text) {
			// The text argument is not sent; the row's result text becomes an empty string, which
			// keeps successes out of the summary.
			Message msg = uiHandler.obtainMessage(id, RESULT_SUCCESS, 0, "");
			uiHandler.sendMessage(msg);
		}
		void postError(String text) {
			Message msg = uiHandler.obtainMessage(id, RESULT_ERROR, 0, text);
			uiHandler.sendMessage(msg);
		}
	}

	/**
	 * Checks the adapters in three passes: first the active network, then any connected network,
	 * then any available but unconnected network. The first match decides the outcome.
	 */
	private static class NetworkTest0 extends NetworkTest {

		final Context appContext;

		private NetworkTest0(NetworkDiagnosticsPage activity) {
			super(0, activity.handler);
			appContext = activity.getApplicationContext();
		}

		@Override
		public void run() {
			postProgress(0, "Checking network adapters state...");

			try {
				// The short pause keeps the loading row visible. An interrupt from shutdownNow
				// lands in the catch, and the check continues.
				Thread.sleep(500);
			}
			catch (Exception e) {
				e.printStackTrace();
			}

            ConnectivityManager connManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
				switch (activeNetwork.getType()) {
					case ConnectivityManager.TYPE_MOBILE: {
						postSuccess("Cellular data network adapter is available and connected");
						return;
					}
					case ConnectivityManager.TYPE_WIFI: {
						postSuccess("Wi-Fi adapter is available and connected");
						return;
					}
					case ConnectivityManager.TYPE_VPN: {
						postSuccess("VPN is available and connected");
						return;
					}
					case ConnectivityManager.TYPE_BLUETOOTH: {
						postSuccess("Bluetooth adapter is available and connected");
						return;
					}
					default: {
						postSuccess(activeNetwork.getTypeName() + " is available and connected");
						return;
					}
				}
			}

			// The second pass only matches the mobile, Wi-Fi, Bluetooth and VPN types; other
			// connected types fall through to the next pass.
			Network[] networks = connManager.getAllNetworks();
			for (Network network : networks) {
				NetworkInfo info = connManager.getNetworkInfo(network);
				if (info != null && info.isAvailable() && info.isConnected()) {
					switch (info.getType()) {
						case ConnectivityManager.TYPE_MOBILE: {
							postSuccess("Cellular data network adapter is available and connected");
							return;
						}
						case ConnectivityManager.TYPE_WIFI: {
							postSuccess("Wi-Fi adapter is available and connected");
							return;
						}
						case ConnectivityManager.TYPE_BLUETOOTH: {
							postSuccess("Bluetooth network is available and connected");
							return;
						}
						case ConnectivityManager.TYPE_VPN: {
							postSuccess("VPN is available and connected");
							return;
						}
					}
				}
			}

			// Reports the first available but unconnected network as an error, including its
			// lowercased state name, for example "(state: connecting)".
			networks = connManager.getAllNetworks();
			for (Network network : networks) {
				NetworkInfo info = connManager.getNetworkInfo(network);
				if (info != null && info.isAvailable()) {
					switch (info.getType()) {
						case ConnectivityManager.TYPE_MOBILE: {
							postError("Cellular data adapter is available but not connected (state: "
								+ info.getState().name().toLowerCase() + ")");
							return;
						}
						case ConnectivityManager.TYPE_WIFI: {
							postError("Wi-Fi adapter is available but not connected (state: "
								+ info.getState().name().toLowerCase() + ")");
							return;
						}
						case ConnectivityManager.TYPE_BLUETOOTH: {
							postError("Bluetooth network is available but not connected (state: "
								+ info.getState().name().toLowerCase() + ")");
							return;
						}
						case ConnectivityManager.TYPE_VPN: {
							postError("VPN is available but not connected (state: "
								+ info.getState().name().toLowerCase() + ")");
							return;
						}
					}
				}
			}

			postError("Wi-Fi/cellular data network adapter is turned off or not connected.");
		}
	}

	/**
	 * Resolves a public host name, then opens and closes a TCP socket to port 443 on the resolved
	 * address.
	 */
	private static class NetworkTest1 extends NetworkTest {

		private NetworkTest1(Handler uiHandler) {
			super(1, uiHandler);
		}

		@Override
		public void run() {
			postProgress(0, "Checking DNS-server response for public host names...");

			try {
				Thread.sleep(500);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String hostName = "www.google.com";
				InetAddress hostAddress = InetAddress.getByName(hostName);
				if (hostAddress != null) {
					String ipAddr = hostAddress.getHostAddress();
					postProgress(20, "Establishing connection to public servers...");
					Socket socket = new Socket(ipAddr, 443);
					socket.close();
					postSuccess("Connection has been established successfully!");
					return;
				}
				else {
					throw new UnknownHostException(hostName);
				}
			}
			catch (UnknownHostException e) {
				postError("DNS-server is not responding.");
			}
			catch (Exception e) {
				postError("Connection to public servers cannot be established.");
			}
		}
	}

	/**
	 * Resolves the API root domain. If that fails, it resolves the first backup API entry and, on
	 * success, tells the API service that this backup host is reachable.
	 */
	private static class NetworkTest2 extends NetworkTest {

		private NetworkTest2(Handler uiHandler) {
			super(2, uiHandler);
		}

		@Override
		public void run() {
			postProgress(0, "Checking DNS-server response for Jiji domain...");

			try {
				Thread.sleep(500);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				try {
					String hostName = ApiPrefs.ROOT_DOMAIN;
					InetAddress hostAddress = InetAddress.getByName(hostName);
					if (hostAddress != null) {
						hostAddress.getHostAddress();
					}
					else {
						throw new UnknownHostException(hostName);
					}
				}
				catch (UnknownHostException e) {
					try {
						JSONArray backupApis = JijiApp.app().getConfigProvider()
							.getPrefs().getBackupAPIs();
						if (backupApis != null && backupApis.length() > 0) {
							String hostName = backupApis.getString(0)
								.replace("https://", "")
								.replace("http://", "")
								.replace("/", "");

							postProgress(20, "Checking DNS-server response for Jiji domain(2)...");

							InetAddress hostAddress = InetAddress.getByName(hostName);
							if (hostAddress != null) {
								hostAddress.getHostAddress();
								// now we can re-route traffic to the backup host
								JijiApp.app().getApiService().setReachableBackupHost(backupApis.getString(0));
							}
							else {
								throw new UnknownHostException(hostName);
							}
						}
						else {
							// An empty or missing backup list is treated as the same DNS failure.
							throw new UnknownHostException(ApiPrefs.ROOT_DOMAIN);
						}
					}
					catch (UnknownHostException e1) {
						postError("DNS error. Unable to resolve jiji host.");
						return;
					}
				}
				postSuccess("Connection to jiji has been established successfully!");
			}
			catch (Exception e) {
				// Any other exception, such as a JSON read error on the backup list, is reported
				// as a connection failure.
				postError("Connection to jiji server cannot be established.");
			}
		}
	}

	/**
	 * Sends a "check_network" tag event to TEST_URL through the app API. The check passes only
	 * when the response reports success; an exception or an unsuccessful response both end in the
	 * error.
	 */
	private static class NetworkTest3 extends NetworkTest {

		final Context appContext;

		private NetworkTest3(NetworkDiagnosticsPage activity) {
			super(3, activity.handler);
			appContext = activity.getApplicationContext();
		}

		@Override
		public void run() {
			postProgress(0, "Sending request to jiji server...");

			try {
				Thread.sleep(500);
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (JijiApp.app().getApi().postSiteUrl(TEST_URL, UserEvents.tagEventParams("check_network", "", "")).isSuccess()) {
					postSuccess("Successfully received response from jiji server!");
					return;
				}
			}
			catch (Exception ignored) {
			}

			postError("No response from Jiji servers");
		}
	}
}
