/*
 * Runs image uploads as a sticky foreground service driven by intents: upload requests are merged
 * into a pending queue, cancel requests remove tasks and stop their futures, and state requests
 * publish task snapshots on EventBus. startUploadIfNeeded picks at most one PENDING task per pass,
 * and none while any task is UPLOADING, submits its network task to the executor and keeps the
 * Future in runningTasks under the task id. UploadProgressEvent posts, handled on a background
 * EventBus thread, update the matching pending task, move successes to doneTasks, drop fatal
 * errors and start the next upload. InternetIsOnEvent resets failed tasks for another attempt. One
 * notification in slot SLOT_ID shows overall progress and is removed when nothing is left, when
 * the service also leaves the foreground.
 */
package ng.jiji.app.service.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.HandlerThread;

import com.google.common.collect.Queues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.fcm.NotificationChannels;
import ng.jiji.app.fcm.NotificationUtils;
import ng.jiji.app.net.requests.image.IImageUploadInfo;
import ng.jiji.app.net.requests.image.ImageUploadInfo;
import ng.jiji.app.net.requests.image.UploadState;
import ng.jiji.app.receivers.NetworkConnectionWatcher;
import ng.jiji.app.service.BaseService;
import ng.jiji.app.service.events.InternetIsOnEvent;
import ng.jiji.app.service.events.UploadProgressEvent;
import ng.jiji.app.service.events.UploadsStateEvent;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import ng.jiji.utils.collections.Lists;
import ng.jiji.utils.files.FileLimitedImageSource;
import ng.jiji.utils.files.FilePathSource;
import ng.jiji.utils.files.IFileSource;
import ng.jiji.utils.files.ImageFileContentSource;
import ng.jiji.utils.texts.Strings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ImageUploadService extends BaseService {

    public static final String ACTION_UPLOAD_IMAGES = "UPLOAD_IMAGES";
    public static final String ACTION_CANCEL_UPLOADS = "CANCEL_UPLOADS";
    public static final String ACTION_NOTIFY_STATES = "NOTIFY_STATES";
    public static final String ACTION_RETRY_UPLOAD_IMAGES = "RETRY_UPLOAD";

    public static final String PARAM_IMAGES = "images";
    public static final String PARAM_PAGE_ID = "page_id";
    public static final String PARAM_TASK_IDS = "task_ids";

    /**
     * Same id for startForeground and cancel, so the state notification is replaced in place
     * rather than stacked.
     */
    public static final int SLOT_ID = 1634;

    /**
     * Caps the tasks picked in one pass; together with the early return on UPLOADING this usually
     * keeps one upload in flight even though the pool has five threads.
     */
    private static final int COUNT_OF_SIMULTANEOUSLY_UPLOADS = 1;

    /**
     * Tasks not yet finished, including those in UPLOAD_ERROR and UPLOADED_WAITING_RESPONSE; the
     * notification and the upload scheduling are both computed from this queue.
     */
    private final Queue<ImageUploadInfo> pendingTasks = Queues.synchronizedQueue(new LinkedBlockingQueue<ImageUploadInfo>());
    /**
     * Successful uploads stay here until a notifyUploadStates call reports them and removes them.
     */
    private final Queue<ImageUploadInfo> doneTasks = Queues.synchronizedQueue(new LinkedBlockingQueue<ImageUploadInfo>());
    /**
     * Futures keyed by task id, used to cancel an upload and removed once its upload reports a
     * terminal or waiting state.
     */
    private final Map<String, Future<?>> runningTasks = new ConcurrentHashMap<>();
    /**
     * Started in the constructor so its Looper exists before the first upload; each
     * UploadImageHandler runs on it, and onDestroy quits it.
     */
    private final HandlerThread handlerThread = new HandlerThread("Image Upload Handler Thread");
    private BroadcastReceiver networkConnectionWatcher;

    public ImageUploadService() {
        super();
        handlerThread.start();
    }

    @Override
    protected ExecutorService createExecutorService() {
        return Executors.newFixedThreadPool(5);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        try {
            // Kept in a field so onDestroy can unregister the same receiver; the null check stops
            // a second registration.
            if (networkConnectionWatcher == null) {
                networkConnectionWatcher = new NetworkConnectionWatcher();

                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkConnectionWatcher, intentFilter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        try {
            if (networkConnectionWatcher != null) {
                unregisterReceiver(networkConnectionWatcher);
                networkConnectionWatcher = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // quitSafely lets messages already due on the handler thread finish before the looper
        // stops.
        handlerThread.quitSafely();

        super.onDestroy();
    }

    /**
     * A null intent or action, and any unknown action, defers to the base class; every handled
     * action returns START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null)
            return super.onStartCommand(intent, flags, startId);

        switch (intent.getAction()) {
            case ACTION_UPLOAD_IMAGES:
                String pageUrl = intent.getStringExtra(PARAM_PAGE_ID);
                String[] imagesArr = intent.getStringArrayExtra(PARAM_IMAGES);

                if (imagesArr != null && imagesArr.length > 0) {
                    // Known tasks for the page, or for all pages when pageUrl is null: done tasks
                    // that have not succeeded plus every pending task, where pending entries
                    // overwrite done entries with the same id.
                    final Map<String, ImageUploadInfo> tasksMap = new HashMap<>();
                    for (ImageUploadInfo task : doneTasks) {
                        if (pageUrl == null || Strings.compare(pageUrl, task.getUploadUrl())) {
                            if (task.getState() != UploadState.UPLOAD_SUCCESS) {
                                tasksMap.put(task.getTaskId(), task);
                            }
                        }
                    }
                    for (ImageUploadInfo task : pendingTasks) {
                        if (pageUrl == null || Strings.compare(pageUrl, task.getUploadUrl())) {
                            tasksMap.put(task.getTaskId(), task);
                        }
                    }

                    for (String image : imagesArr) {
                        try {
                            // Example: if two strings in one intent share a task id, the first is
                            // queued and added to tasksMap, so the second only updates it instead
                            // of queueing a duplicate. Strings that fail to parse are skipped.
                            final ImageUploadInfo newTaskInfo = new ImageUploadInfo(new JSONObject(image));
                            final ImageUploadInfo existentTask = tasksMap.get(newTaskInfo.getTaskId());
                            if (existentTask != null) {
                                switch (existentTask.getState()) {
                                    // A task in UPLOADING or UPLOADED_WAITING_RESPONSE keeps its
                                    // state; any other known task takes the new info through
                                    // updateState.
                                    case UPLOADING:
                                    case UPLOADED_WAITING_RESPONSE:
                                        // looks like it is uploading, skip it
                                        break;
                                    default:
                                        existentTask.updateState(newTaskInfo);
                                        break;
                                }
                            } else {
                                tasksMap.put(newTaskInfo.getTaskId(), newTaskInfo);
                                pendingTasks.add(newTaskInfo);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    startUploadIfNeeded();
                }
                break;

            case ACTION_CANCEL_UPLOADS:
                final String cancelPageUrl = intent.getStringExtra(PARAM_PAGE_ID);
                String[] cancelIds;
                // Three modes, in order of precedence: explicit task ids, every task of one page
                // url, or, with neither, every task and running upload.
                if (intent.hasExtra(PARAM_TASK_IDS)) {
                    cancelIds = intent.getStringArrayExtra(PARAM_TASK_IDS);
                } else {
                    cancelIds = null;
                }

                if (cancelIds != null && cancelIds.length > 0) {
                    final Set<String> taskIds = new HashSet<>(Arrays.asList(cancelIds));

                    // Futures are cancelled before the tasks leave the queues, so an upload whose
                    // Future is cancelled here is not picked up again by the pass at the end of
                    // this case.
                    for (String taskId : cancelIds) {
                        stopUpload(taskId);
                    }

                    Lists.removeIf(
                            pendingTasks,
                            info -> taskIds.contains(info.getTaskId())
                    );
                    Lists.removeIf(
                            doneTasks,
                            info -> taskIds.contains(info.getTaskId())
                    );
                } else if (cancelPageUrl != null) {
                    Lists.removeIf(
                            pendingTasks,
                            info -> {
                                if (Strings.compare(cancelPageUrl, info.getUploadUrl())) {
                                    stopUpload(info.getTaskId());
                                    return true;
                                }
                                return false;
                            }
                    );
                    Lists.removeIf(
                            doneTasks,
                            info -> {
                                if (Strings.compare(cancelPageUrl, info.getUploadUrl())) {
                                    stopUpload(info.getTaskId());
                                    return true;
                                }
                                return false;
                            }
                    );
                } else {
                    pendingTasks.clear();
                    doneTasks.clear();
                    // Iterates over a copied array of keys because entries are removed from the
                    // map inside the loop.
                    for (String taskId : runningTasks.keySet().toArray(new String[0])) {
                        try {
                            Future task = runningTasks.remove(taskId);
                            if (task != null) {
                                task.cancel(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // Re-evaluates after any cancellation: the next pending task may start, or the
                // notification is removed when nothing is left.
                startUploadIfNeeded();

                break;

            case ACTION_NOTIFY_STATES:
                notifyUploadStates(intent.getStringExtra(PARAM_PAGE_ID));

                startUploadIfNeeded();
                break;

            case ACTION_RETRY_UPLOAD_IMAGES:
                imagesArr = intent.getStringArrayExtra(PARAM_IMAGES);

                if (imagesArr != null && imagesArr.length > 0) {
                    for (String image : imagesArr) {
                        try {
                            final ImageUploadInfo taskInfo = new ImageUploadInfo(new JSONObject(image));

                            // The parsed task is reset, any queued task with the same id is
                            // removed from both queues, and the fresh copy goes to the end of
                            // pending.
                            taskInfo.resetState();

                            Lists.removeIf(pendingTasks, info -> Strings.compare(taskInfo.getTaskId(), info.getTaskId()));
                            Lists.removeIf(doneTasks, info -> Strings.compare(taskInfo.getTaskId(), info.getTaskId()));

                            pendingTasks.add(taskInfo);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    startUploadIfNeeded();
                }
                break;

            default:
                return super.onStartCommand(intent, flags, startId);
        }

        return Service.START_STICKY;
    }

    /**
     * Builds copies, through an asJSON round trip, of every non-fatal task in both queues,
     * optionally limited to one page url, and posts them in one UploadsStateEvent. Reported done
     * tasks are removed from doneTasks, so each success is reported once, while pending tasks stay
     * queued.
     */
    private void notifyUploadStates(String pageUrl) {
        final List<ImageUploadInfo> result = new ArrayList<>();

        for (Iterator<ImageUploadInfo> it = doneTasks.iterator(); it.hasNext();) {
            ImageUploadInfo info = it.next();
            if (info.getState() != UploadState.UPLOAD_FATAL_ERROR && (pageUrl == null || info.getUploadUrl().equals(pageUrl))) {
                result.add(new ImageUploadInfo(info.asJSON()));
                it.remove();
            }
        }
        for (ImageUploadInfo info : pendingTasks) {
            if (info.getState() != UploadState.UPLOAD_FATAL_ERROR && (pageUrl == null || info.getUploadUrl().equals(pageUrl))) {
                result.add(new ImageUploadInfo(info.asJSON()));
            }
        }

        EventBus.getDefault().post(new UploadsStateEvent(pageUrl, result));
    }

    /**
     * Removes the Future and cancels it with interruption; an unknown id does nothing.
     */
    private void stopUpload(String taskId) {
        try {
            final Future runningTask = runningTasks.remove(taskId);
            if (runningTask != null)
                runningTask.cancel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Synchronized because it is called from onStartCommand and from EventBus background threads,
     * which could otherwise pick the same task twice. Example: states [UPLOAD_ERROR, PENDING,
     * PENDING] start the first PENDING task; [UPLOAD_ERROR] alone starts nothing but keeps the
     * notification; an empty queue cancels the notification and leaves the foreground. A task in
     * UPLOADED_WAITING_RESPONSE does not block the next PENDING task from starting.
     */
    private synchronized void startUploadIfNeeded() {
        final List<ImageUploadInfo> toUpload = new ArrayList<>();
        boolean isEverythingDone = true;

        for (ImageUploadInfo task : pendingTasks) {
            switch (task.getState()) {
                case UPLOADING:
                    // looks like there is at least one task that is uploading
                    // do not disturb her :)
                    return;
                case UPLOADED_WAITING_RESPONSE:
                case UPLOAD_ERROR:
                    isEverythingDone = false;
                    break;
                case PENDING:
                    isEverythingDone = false;
                    if (toUpload.size() < COUNT_OF_SIMULTANEOUSLY_UPLOADS) {
                        toUpload.add(task);
                    }
                    break;
            }
        }

        if (!toUpload.isEmpty()) {
            for (ImageUploadInfo task : toUpload) {
                // Marked UPLOADING before submission so a concurrent or later pass returns early
                // instead of starting another upload; 5 of 100 shows the upload has begun.
                task.setState(UploadState.UPLOADING);
                task.setProgress(5, 100);

                final IFileSource fileSource = createFileSourceForImage(task);
                final UploadImageHandler handler = new UploadImageHandler(handlerThread.getLooper(), task);
                final BaseNetworkRequestTask<JSONObject> uploadTask = JijiApp.app().getApi().uploadImage(
                        task.getUploadUrl(),
                        task.getImageParamName(),
                        task.getCategoryId(),
                        fileSource,
                        handler
                );
                // The Future is stored under the task id so cancel requests can stop this upload.
                final Future runningTask = executorService.submit(uploadTask);
                runningTasks.put(task.getTaskId(), runningTask);
            }

            startForeground(SLOT_ID, createStateNotification());
        } else if (!isEverythingDone) {
            startForeground(SLOT_ID, createStateNotification());
        } else {
            try {
                final NotificationManager notificationManager
                        = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(SLOT_ID);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            stopForeground(true);
        }
    }

    private IFileSource createFileSourceForImage(ImageUploadInfo task) {
        final String file = task.getImageUrl();

        IFileSource fileSource;

        if (file.startsWith("content://")) {
            fileSource = new ImageFileContentSource(getApplicationContext(), Uri.parse(file));
        } else {
            final String path;
            // remove "file://" prefix if necessary
            if (file.startsWith("file://")) {
                path = file.substring("file://".length());
            } else {
                path = file;
            }

            fileSource = new FilePathSource(path);
        }

        if (task.getMaxDimension() > 0) {
            fileSource = new FileLimitedImageSource(fileSource, task.getMaxDimension());
        }

        return fileSource;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onInternetIsOn(InternetIsOnEvent event) {
        boolean hasItemsForUpload = false;
        for (ImageUploadInfo task : pendingTasks) {
            if (task.getState() == UploadState.UPLOAD_ERROR) {
                task.resetState();
                hasItemsForUpload = true;
            }
        }

        if (hasItemsForUpload) {
            notifyUploadStates(null);
            startUploadIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onImageUploadProgress(UploadProgressEvent event) {
        final IImageUploadInfo imageUpdate = event.getInfo();
        final Iterator<ImageUploadInfo> it = pendingTasks.iterator();
        while (it.hasNext()) {
            final ImageUploadInfo task = it.next();
            if (Strings.compare(task.getTaskId(), imageUpdate.getTaskId())) {
                task.updateState(imageUpdate);

                switch (imageUpdate.getState()) {
                    case UPLOAD_SUCCESS:
                        Lists.removeIf(
                                doneTasks,
                                info -> Strings.compare(task.getTaskId(), info.getTaskId())
                        );
                        doneTasks.add(task);
                    case UPLOAD_FATAL_ERROR:
                        it.remove();
                    case UPLOAD_ERROR:
                        runningTasks.remove(imageUpdate.getTaskId());
                        startUploadIfNeeded();
                        break;
                    case UPLOADED_WAITING_RESPONSE:
                        runningTasks.remove(imageUpdate.getTaskId());
                        startUploadIfNeeded();
                        break;
                    default:
                        startForeground(SLOT_ID, createStateNotification());
                }

                return;
            }
        }

        // An update for an id that is no longer pending, such as one already cancelled, only
        // refreshes the notification.
        startForeground(SLOT_ID, createStateNotification());
    }

    /**
     * Counts pending tasks by state and builds the ongoing progress notification. The bar's
     * maximum is 100 per counted item and its value is 100 per uploaded item plus the percent of
     * the uploading task. Example: one done task plus pending [UPLOADING with 50 of 100 bytes,
     * PENDING] give 3 items, 2 not done and 1 uploaded, so the bar shows 150 of 300 with "2 more
     * image(s) left". Tasks in UPLOAD_ERROR fall into the uploaded share of the bar, while fatal
     * errors are left out of the total.
     */
    private Notification createStateNotification() {
        int countOfErrorItems = 0;
        int countOfFatalErrorItems = 0;
        int countOfNotDoneItems = 0;

        int progress = 0;

        for (ImageUploadInfo task : pendingTasks) {
            switch (task.getState()) {
                case PENDING:
                case UPLOADED_WAITING_RESPONSE:
                    countOfNotDoneItems++;
                    break;
                case UPLOADING:
                    // Multiplying by 100 before the integer division keeps the percent exact to
                    // the unit; with several UPLOADING tasks the last one in the queue sets the
                    // value.
                    progress = 100 * task.getUploadedSize() / task.getTotalSize();
                    countOfNotDoneItems++;
                    break;
                case UPLOAD_FATAL_ERROR:
                    countOfFatalErrorItems++;
                    break;
                case UPLOAD_ERROR:
                    countOfErrorItems++;
                    break;
            }
        }

        if (progress == -1) {
            if (countOfNotDoneItems > 0) {
                progress = 0;
            } else {
                progress = 99;
            }
        }

        // Fatal errors are subtracted from the total, so they add to neither the maximum nor the
        // value of the bar.
        final int countOfAllItems = doneTasks.size() + pendingTasks.size() - countOfFatalErrorItems;
        final int countOfUploadedItems = countOfAllItems - countOfNotDoneItems;

        final Intent previewIntent = new Intent(this, JijiActivity.class);
        final PendingIntent pendingIntent;

        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
        // there and no flags are passed on older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    previewIntent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    previewIntent,
                    0);
        }

        final String contentText;
        // With nothing outstanding the text reports the failed count, or success when there are no
        // failures; otherwise it reports how many images remain.
        if (countOfNotDoneItems == 0) {
            if (countOfErrorItems > 0) {
                contentText = countOfErrorItems + " image(s) has failed to upload";
            } else {
                contentText = "All images have been uploaded";
            }
        } else {
            contentText = countOfNotDoneItems + " more image(s) left";
        }

        // setDefaults(0) turns off the default sound, vibration and lights for each update of this
        // progress notification.
        return NotificationChannels.createNotificationBuilder(
                getApplicationContext(),
                NotificationChannels.Channel.PROGRESS
        )
                .setOngoing(true)
                .setAutoCancel(true)
                .setProgress(
                        countOfAllItems * 100,
                        countOfUploadedItems * 100 + progress,
                        false
                )
                .setContentTitle("Uploading advert images...")
                .setContentText(contentText)
                .setSmallIcon(NotificationUtils.getNotificationDrawableIdSafe(getApplicationContext()))
                .setContentIntent(pendingIntent)
                .setDefaults(0)
                .build();
    }

}
