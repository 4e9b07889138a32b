/*
 * Resolves sticker ids to parsed SVG sprites and rendered PictureDrawables for chat. The
 * constructor fills an id-to-group index from stored preferences, or from a built-in "people"
 * group of 20 ids when nothing is stored. Each public call queues its work on one background
 * thread and posts the result through the Handler. A lookup goes from sticker id to group through
 * the index, then from group name to SVG through svgCache, then from id plus size to a picture
 * through pictureCache. An unknown id triggers a server refresh that saves the new groups and adds
 * them to the index.
 */
package ng.jiji.app.pages.chat.model;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ng.jiji.app.JijiApp;
import ng.jiji.app.config.StickerPrefs;
import ng.jiji.app.pages.chat.entities.StickerGroup;
import ng.jiji.app.utils.AssetsUtils;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.networking.tasks.FileDownloadTask;
import ng.jiji.svg.SVG;
import ng.jiji.svg.SVGRenderer;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.interfaces.BaseResponse;
import ng.jiji.utils.interfaces.IBaseRequestCallback;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerLoader implements IStickerLoader {

    /**
     * A downloaded SVG file whose last-modified time is older than this is fetched again instead
     * of being read from disk.
     */
    private static final long SVG_CACHE_EXPIRATION_PERIOD = TimeUnit.DAYS.toMillis( 30 );
    /**
     * loadAllStickerIds refetches the group list once the stored update time is older than this.
     */
    private static final long STICKER_LIST_EXPIRATION_PERIOD = TimeUnit.DAYS.toMillis( 7 );

    private final Context appContext;
    private final StickerPrefs prefs;
    private final File svgDir;
    /**
     * Every callback from the background thread is posted through this Handler, so callbacks run
     * on the thread that owns its Looper.
     */
    private final Handler handler;

    /**
     * Keyed by "id_WxH", so each size of a sticker is rendered and stored separately; this class
     * only adds entries.
     */
    private final Map<String,PictureDrawable> pictureCache = Collections.synchronizedMap( new HashMap<>() );
    /**
     * Keyed by group name: one parsed sprite serves every sticker of that group.
     */
    private final Map<String,SVG> svgCache = Collections.synchronizedMap( new HashMap<>() );

    /**
     * Insertion order decides the order of ids returned by loadAllStickerIds; putting an id that
     * already exists changes its group but keeps its position.
     */
    private final Map<String, StickerGroup> stickerIdIndex = Collections.synchronizedMap( new LinkedHashMap<>() );

    /**
     * A single thread runs refreshes, asset reads and downloads one after another, so queued
     * requests never touch the network or the file in parallel.
     */
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

    public StickerLoader(Context appContext) {
        // new Handler() binds to the calling thread's Looper, so this constructor needs a thread
        // that has one, such as the main thread.
        this( appContext, new Handler() );
    }

    public StickerLoader(Context appContext, Handler handler) {
        this.appContext = appContext;
        this.prefs = new StickerPrefs( appContext );
        this.svgDir = FileCache.svgDir( appContext );
        this.handler = handler;
        // Runs synchronously on the constructing thread, so ids are in the index before any
        // request is queued.
        loadStickerGroups();
    }

    @Override
    public void shutdown() {
        // After this, the executor rejects newly queued tasks, so no public call except a picture
        // cache hit can run.
        serialExecutor.shutdown();
    }

    @Override
    public void loadAllStickerIds(final IBaseRequestCallback<List<String>> callback) {
        serialExecutor.execute( () -> {
            // If the refresh fails, the ids already in the index are still returned.
            if ( System.currentTimeMillis() > prefs.getUpdateTime() + STICKER_LIST_EXPIRATION_PERIOD ) {
                loadStickersFromServer();
            }
            // The key list is copied inside the posted runnable, so it reflects the index when the
            // Handler runs it. The status is S_OK even when the refresh failed.
            handler.post( () -> callback.onResult( new BaseResponse<>( new ArrayList<>( stickerIdIndex.keySet() ), Status.S_OK ) ) );
        } );
    }

    /**
     * Runs only on the executor thread. Returns null when the id is still unknown after a refresh
     * or when the SVG cannot be loaded. Failures are not cached, so the next call tries again.
     */
    private SVG getStickerSVG(final String stickerId) {
        StickerGroup stickerGroup = stickerIdIndex.get( stickerId );
        if ( stickerGroup == null ) {
            // unknown sticker: refresh the sticker list from the server
            if ( !loadStickersFromServer() ) return null;
            stickerGroup = stickerIdIndex.get( stickerId );
            if ( stickerGroup == null ) return null;
        }
        // Every sticker of a group shares this entry, so the first request for any sticker loads
        // the whole group's SVG.
        SVG iSvg = svgCache.get( stickerGroup.getName() );
        if ( iSvg == null ) {
            if ( stickerGroup.isAsset() )
                iSvg = loadSVGFromAsset( stickerGroup );
            else
                iSvg = downloadAndCacheSVG( stickerGroup );
            if ( iSvg != null ) {
                svgCache.put( stickerGroup.getName(), iSvg );
            }
        }

        return iSvg;
    }

    /**
     * Checks the cache again because a task queued earlier may have rendered the same key after
     * the caller's own check.
     */
    private PictureDrawable getStickerPicture(final String stickerId,
                                              final int width, final int height,
                                              final String stickerKey) {
        PictureDrawable iPicture = pictureCache.get( stickerKey );
        if ( iPicture == null ) {
            SVG iSvg = getStickerSVG( stickerId );
            if ( iSvg != null ) {
                SVGRenderer svgRenderer = new SVGRenderer();
                // The group SVG is shared, so the sticker id tells renderSymbol which symbol to
                // draw at the requested size.
                final Picture picture = svgRenderer.renderSymbol( iSvg, width, height, stickerId );
                if ( picture != null ) {
                    iPicture = new PictureDrawable( picture );
                    pictureCache.put( stickerKey, iPicture );
                }
            }
        }
        return iPicture;
    }

    @Override
    public void getStickerSVG(final String stickerId, final IBaseRequestCallback<SVG> callback) {
        serialExecutor.execute( () -> {
            final SVG iSvg = getStickerSVG( stickerId );
            final Status status = ( iSvg == null ? Status.S_ERROR : Status.S_OK );
            handler.post( () -> callback.onResult( new BaseResponse<>( iSvg, status ) ) );
        } );
    }

    @Override
    public void getStickerPicture(final String stickerId, final int width, final int height,
                                  final IBaseRequestCallback<PictureDrawable> callback) {
        // For example, "people-3" at 96 by 96 gives the key "people-3_96x96".
        final String stickerKey = stickerId + "_" + width + "x" + height;
        PictureDrawable iPicture = pictureCache.get( stickerKey );
        // A cache hit calls the callback synchronously on the caller's thread before this method
        // returns; a miss answers later through the Handler.
        if ( iPicture != null ) {
            callback.onResult( new BaseResponse<>( iPicture, Status.S_OK ) );
        } else {
            serialExecutor.execute( () -> {
                final PictureDrawable iPicture1 = getStickerPicture( stickerId, width, height, stickerKey );
                final Status status = ( iPicture1 == null ? Status.S_ERROR : Status.S_OK );
                handler.post( () -> callback.onResult( new BaseResponse<>( iPicture1, status ) ) );
            } );
        }
    }

    /**
     * Blocking network call, so it runs only from executor tasks. It reports failure when the
     * request fails or the response has no "sprites" array. Index entries are added or overwritten
     * and never removed, so ids the server no longer lists stay known.
     */
    private boolean loadStickersFromServer() {
        NetworkResponse<StickersResponse> response = JijiApp.app().getApi().getAllStickers( new StickersResponse.Parser() );
        if ( response.isSuccess() && response.getResult() != null && response.getResult().getStickerGroups() != null ) {
            final List<StickerGroup> stickerGroups = response.getResult().getStickerGroups();
            prefs.saveStickerGroups( stickerGroups );
            for ( StickerGroup stickerGroup : stickerGroups ) {
                createStickerGroupReverseMapping( stickerGroup );
            }
            return true;
        }
        return false;
    }

    private void loadStickerGroups() {
        List<StickerGroup> stickerGroups = prefs.getStickerGroups();
        // Fallback when no groups are stored: one group named "people" with ids "people-1" through
        // "people-20" and a null second argument.
        if ( stickerGroups == null || stickerGroups.isEmpty() ) {
            List<String> people = new ArrayList<>();
            for ( int i = 1; i <= 20; i++ ) {
                people.add( "people-" + i );
            }
            stickerGroups = new ArrayList<>();
            stickerGroups.add( new StickerGroup( "people", null, people ) );
        }
        for ( StickerGroup stickerGroup : stickerGroups ) {
            createStickerGroupReverseMapping( stickerGroup );
        }
    }

    private void createStickerGroupReverseMapping(StickerGroup stickerGroup) {
        // An id listed in several groups maps to the group added last.
        for ( String stickerId : stickerGroup.getStickerIds() ) {
            stickerIdIndex.put( stickerId, stickerGroup );
        }
    }

    private SVG loadSVGFromAsset(StickerGroup group) {
        try {
            // Any read or parse error is caught, so this returns null instead of throwing.
            return SVG.getFromString( AssetsUtils.loadAssetsFile( group.getAssetName() ) );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return null;
    }

    private SVG downloadAndCacheSVG(StickerGroup group) {
        // The file name depends only on the URL's hash code, so the same URL reuses the same file
        // across runs.
        final File file = new File( svgDir, String.format(Locale.US, "svg%d", group.getSvgUrl().hashCode() ) );
        final boolean fileExists = file.canRead();
        // lastModified returns 0 for a missing file, so a missing file also counts as expired.
        final boolean cacheExpired = System.currentTimeMillis() > file.lastModified() + SVG_CACHE_EXPIRATION_PERIOD;
        // A missing, expired or unparseable cached copy falls through to the download below.
        if ( fileExists && !cacheExpired) {
            try {
                SVG iSvg = SVG.getFromInputStream( new FileInputStream( file ) );
                if ( iSvg != null ) return iSvg;
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
        try {
            // The file is written first and the returned stream is parsed; a null stream or any
            // exception gives null.
            InputStream inputStream = FileDownloadTask.downloadToFileAndReturnStream(file, group.getSvgUrl(), 1);
            if ( inputStream != null ) {
                return SVG.getFromInputStream( inputStream );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parsed form of the sticker list response: the groups from its "sprites" array.
     */
    public static class StickersResponse {
        final List<StickerGroup> stickerGroups;

        public StickersResponse(JSONObject json) {
            JSONArray array = json.optJSONArray( "sprites" );
            if ( array != null ) {
                stickerGroups = new ArrayList<>();
                StickerGroup.Parser parser = new StickerGroup.Parser();
                for ( int i = 0; i < array.length(); i++ ) {
                    StickerGroup group = parser.parse( array.optJSONObject( i ) );
                    stickerGroups.add( group );
                }
            } else {
                // Null when the "sprites" key is missing, which loadStickersFromServer treats as
                // failure.
                stickerGroups = null;
            }
        }

        List<StickerGroup> getStickerGroups() {
            return stickerGroups;
        }

        /**
         * A body that is not valid JSON makes the JSONObject constructor throw, and the exception
         * propagates out of parse.
         */
        private static class Parser implements IObjectParser<StickersResponse> {
            @Override
            public StickersResponse parse(String body, List<HttpHeader> headers) throws Exception {
                return new StickersResponse( new JSONObject( body ) );
            }
        }
    }
}
