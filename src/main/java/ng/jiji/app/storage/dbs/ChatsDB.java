/*
 * Caches chat data in a local SQLite database: messages, conversation lists, per-conversation user
 * info, advert JSON, and show-contact and alert/warning notes. Write methods open a writable
 * database, apply their rows mostly inside one transaction, print and swallow any exception, and
 * close the database in a finally block. Read methods do the same with a readable database and
 * return an empty list or null when the database is unavailable or nothing matches, or whatever
 * was read before a failure. Rows are grouped by advert id and user id pairs, and conversation
 * rows also carry a status ordinal that the listing, spam and status-change methods filter on or
 * rewrite.
 */
package ng.jiji.app.storage.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ng.jiji.app.JijiApp;
import ng.jiji.app.managers.Parsers;
import ng.jiji.app.pages.chat.entities.ChatAlertsAndWarningsItem;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageResponse;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;
import ng.jiji.app.pages.chat.entities.ChatShowContactsItem;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chatrooms.model.MessagesConverter;
import ng.jiji.app.utils.AdvertPostProcessor;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.parsers.IItemStream;
import ng.jiji.db.BaseDB;

import org.json.JSONObject;

/**
 * Every public method opens and closes its own database handle, so calls do not share an open
 * connection or cursor.
 */
public class ChatsDB extends BaseDB {

	/**
	 * Database file name; the table names below are used as-is in raw SQL strings.
	 */
	private static final String DB_NAME = "chats.db";
	private static final String TABLE_NAME = "messages";
	private static final String CONVERSATION_TABLE_NAME = "conversations";
	private static final String INFO_TABLE_NAME = "conversation_info";
	private static final String ADS_TABLE_NAME = "advert_info";
	private static final String SHOW_CONTACTS_TABLE_NAME = "show_contacts";
	private static final String ALERTS_AND_WARNINGS_TABLE_NAME = "alerts_and_warnings";
	/**
	 * Each increase must be matched by a case in onUpgrade for the previous version; the highest
	 * case handled is 8, which brings the schema up to 9.
	 */
	private static final int DB_VER = 9;

	/**
	 * Columns are NOT NULL, which is why writers pass empty strings or "[]" in place of null
	 * values; msg_id is the primary key, so replace overwrites a message with the same id.
	 */
	private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
		+ "msg_id INTEGER NOT NULL PRIMARY KEY, "
		+ "advert_id INTEGER NOT NULL, "
		+ "from_user_id INTEGER NOT NULL, "
		+ "to_user_id INTEGER NOT NULL, "
		+ "msg TEXT NOT NULL, "
		+ "subject TEXT NOT NULL, "
		+ "images TEXT NOT NULL, "
		+ "date_created INT NOT NULL, "
		+ "date_seen INT NOT NULL, "
		+ "type INT NOT NULL, "
		+ "status TEXT NOT NULL,"
		+ "sticker_id TEXT NOT NULL,"
		+ "audio_url TEXT NOT NULL)";
	/**
	 * Non-unique index over the three columns that getMessages filters on.
	 */
	private static final String CREATE_INDEX = "CREATE INDEX IF NOT EXISTS imessages ON " + TABLE_NAME + "(advert_id, from_user_id, to_user_id)";

	private static final String CREATE_CONVERSATION_TABLE = "CREATE TABLE IF NOT EXISTS " + CONVERSATION_TABLE_NAME + " ("
		+ "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
		+ "advert_id INTEGER NOT NULL, "
		+ "user_id INTEGER NOT NULL, "
		+ "json TEXT NOT NULL, "
		+ "update_date INT NOT NULL, "
		+ "status INT NOT NULL)";
	/**
	 * The unique index on (advert_id, user_id) makes db.replace act as an upsert, so each advert
	 * and user pair keeps one conversation row whatever its status.
	 */
	private static final String CREATE_CONVERSATION_INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS iconversations ON " + CONVERSATION_TABLE_NAME + "(advert_id, user_id)";

	private static final String CREATE_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + INFO_TABLE_NAME + " ("
		+ "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
		+ "advert_id INTEGER NOT NULL, "
		+ "user_id INTEGER NOT NULL, "
		+ "user_name TEXT NOT NULL, "
		+ "user_avatar_url TEXT NOT NULL, "
		+ "user_phone TEXT NOT NULL, "
		+ "user_status TEXT NOT NULL, "
		+ "update_date INT NOT NULL, "
		+ "conversation_status TEXT NOT NULL, "
		+ "user_response_time_color_state TEXT, "
		+ "user_response_time_message TEXT)";
	/**
	 * Same unique pair as for conversations, so replaceConversationInfos overwrites the existing
	 * row for an advert and user.
	 */
	private static final String CREATE_INFO_INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS iconversation_info ON " + INFO_TABLE_NAME + "(advert_id, user_id)";

	/**
	 * _id holds the advert id itself, not an autoincrement value, so one cached JSON row exists
	 * per advert.
	 */
	private static final String CREATE_ADS_TABLE = "CREATE TABLE IF NOT EXISTS " + ADS_TABLE_NAME + " ("
		+ "_id INTEGER NOT NULL PRIMARY KEY, "
		+ "json TEXT NOT NULL, "
		+ "update_date INT NOT NULL)";

	/**
	 * _id is not set by the writers, so SQLite assigns it; rows are matched by date_raw, advert_id
	 * and user_id instead.
	 */
	private static final String CREATE_SHOW_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS " + SHOW_CONTACTS_TABLE_NAME + " ("
		+ "_id INTEGER NOT NULL PRIMARY KEY, "
		+ "date_raw INTEGER NOT NULL, "
		+ "advert_id INTEGER NOT NULL, "
		+ "user_id INTEGER NOT NULL, "
		+ "text TEXT NOT NULL)";

	private static final String CREATE_ALERTS_AND_WARNINGS_TABLE = "CREATE TABLE IF NOT EXISTS " + ALERTS_AND_WARNINGS_TABLE_NAME + " ("
		+ "_id INTEGER NOT NULL PRIMARY KEY, "
		+ "date_raw INTEGER NOT NULL, "
		+ "advert_id INTEGER NOT NULL, "
		+ "user_id INTEGER NOT NULL, "
		+ "text TEXT NOT NULL, "
		+ "type TEXT NOT NULL)";

	/**
	 * Shared Gson used to read the stored image list back in getMessages.
	 */
	private final Gson gson = new Gson();
	/**
	 * Formats millisecond timestamps as hours and minutes, the literal word on, then abbreviated
	 * month, day and year, with US month names regardless of device locale.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat( "HH:mm 'on' MMM dd, yyyy", Locale.US );


	ChatsDB( Context context ) {
		super( context, DB_NAME, null, DB_VER );
	}

	/**
	 * Creates every table and index; all statements share one try, so a failure leaves the
	 * statements after it unrun and only prints the error.
	 */
	@Override
	public void onCreate( SQLiteDatabase db ) {
		try {
			db.execSQL( CREATE_TABLE );
			db.execSQL( CREATE_INDEX );
			db.execSQL( CREATE_INFO_TABLE );
			db.execSQL( CREATE_INFO_INDEX );
			db.execSQL( CREATE_ADS_TABLE );
			db.execSQL( CREATE_CONVERSATION_TABLE );
			db.execSQL( CREATE_CONVERSATION_INDEX );
			db.execSQL( CREATE_SHOW_CONTACTS_TABLE );
			db.execSQL( CREATE_ALERTS_AND_WARNINGS_TABLE );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks one version at a time, where case N moves the schema from N to N+1; with oldVersion 5
	 * and newVersion 9 it runs cases 5, 6, 7 and 8, adding sticker_id, audio_url, the alerts table
	 * and its type column.
	 */
	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
		// Versions with no case, such as 0 and 1, fall through the switch and change nothing.
		for (int version = oldVersion; version < newVersion; version++) {
			try {
				switch (version) {
					case 2: {
						// Existing conversations get status 0, the same value stored for a null
						// status elsewhere.
						db.execSQL( "ALTER TABLE " + CONVERSATION_TABLE_NAME + " ADD COLUMN status INT NOT NULL DEFAULT 0" );
						break;
					}
					case 3: {
						db.execSQL( CREATE_SHOW_CONTACTS_TABLE );
						break;
					}
					case 4: {
						// Dropping the info table discards every cached info row; the table and
						// its unique index are rebuilt empty.
						db.execSQL( "DROP TABLE IF EXISTS " + INFO_TABLE_NAME );
						db.execSQL( CREATE_INFO_TABLE );
						db.execSQL( CREATE_INFO_INDEX );
						break;
					}
					case 5: {
						// DEFAULT '' lets a NOT NULL column be added to a table that already has
						// rows.
						db.execSQL( "ALTER TABLE " + TABLE_NAME + " ADD COLUMN sticker_id TEXT NOT NULL DEFAULT ''" );
						break;
					}
					case 6: {
						db.execSQL( "ALTER TABLE " + TABLE_NAME + " ADD COLUMN audio_url TEXT NOT NULL DEFAULT ''" );
						break;
					}
					case 7: {
						db.execSQL( CREATE_ALERTS_AND_WARNINGS_TABLE );
						break;
					}
					case 8: {
						db.execSQL( "ALTER TABLE " + ALERTS_AND_WARNINGS_TABLE_NAME + " ADD COLUMN type TEXT NOT NULL DEFAULT ''" );
						break;
					}
				}
			} catch (Exception e) {
				// Any failed step ends the loop, so later version steps are not attempted.
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * Empties all six tables in one transaction: returns true only once the commit is marked, and
	 * on any failure returns false with every delete rolled back.
	 */
	public boolean resetDB() {

		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			db.execSQL( "DELETE FROM " + TABLE_NAME );
			db.execSQL( "DELETE FROM " + INFO_TABLE_NAME );
			db.execSQL( "DELETE FROM " + ADS_TABLE_NAME );
			db.execSQL( "DELETE FROM " + CONVERSATION_TABLE_NAME );
			db.execSQL( "DELETE FROM " + SHOW_CONTACTS_TABLE_NAME );
			db.execSQL( "DELETE FROM " + ALERTS_AND_WARNINGS_TABLE_NAME );
			db.setTransactionSuccessful();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
			// The handle is closed here as well, like in every other method, so callers should not
			// hold the returned database open.
			db.close();
		}
	}

	/**
	 * Upserts messages by msg_id; a message already stored with the same id is fully replaced, not
	 * merged.
	 */
	public void replaceMessages( List<ChatMessageItem> messages ) {

		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			for (ChatMessageItem item : messages) {
				ContentValues values = new ContentValues();

				values.put( "msg_id", item.getId() );
				values.put( "advert_id", item.getAdvertId() );
				values.put( "from_user_id", item.getFromUserId() );
				values.put( "to_user_id", item.getToUserId() );
				values.put( "msg", emptyIfNull( item.getMessage() ) );
				values.put( "subject", emptyIfNull( item.getSubject() ) );

				// Null images become "[]", and otherwise the list's text form is stored;
				// getMessages parses this text back with Gson.
				values.put( "images", (item.getImages() == null) ? "[]" : item.getImages().toString() );

				values.put( "date_created", item.getDateCreatedTimestamp() );
				values.put( "date_seen", item.getDateSeenTimestamp() );
				values.put( "type", item.getType() );
				// Status is stored by its name text, not an ordinal, so reordering the status type
				// does not change stored rows.
				values.put( "status", emptyIfNull( item.getStatus().getName() ) );
				values.put( "sticker_id", emptyIfNull( item.getStickerId() ) );
				values.put( "audio_url", emptyIfNull( item.getAudioFileUrl() ) );

				db.replace( TABLE_NAME, null, values );

			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Returns one page of the two-way conversation between userId and otherUserId on one advert,
	 * newest first.
	 */
	public List<ChatMessageResponse> getMessages( int advertId, int userId, int otherUserId,
													int limit, int offset ) {
		List<ChatMessageResponse> messages = new ArrayList<>();

		SQLiteDatabase db = getReadableDatabase();
		if (db == null) {
			return messages;
		}

		try {
			// For userId 5 and otherUserId 9 this matches rows 5 to 9 and 9 to 5, while
			// from_user_id != to_user_id drops a 5 to 5 row; limit 20 with offset 40 yields the
			// third page of twenty.
			Cursor c = db.rawQuery(
				"SELECT msg_id, advert_id, from_user_id, to_user_id, msg, subject, " +
				"images, date_created, date_seen, type, status, sticker_id, audio_url FROM " + TABLE_NAME +
				" WHERE advert_id = ? AND from_user_id IN (?,?) AND to_user_id IN (?,?) AND from_user_id != to_user_id" +
				" ORDER BY date_created DESC LIMIT " + limit + " OFFSET " + offset,
				new String[]{
					String.valueOf( advertId ),
					String.valueOf( otherUserId ), String.valueOf( userId ),
					String.valueOf( otherUserId ), String.valueOf( userId )
				}
			);

			// Column indexes below follow the SELECT list order, from 0 for msg_id to 12 for
			// audio_url.
			while (c.moveToNext()) {
				List<String> images = null;
				try {
					String imagesReprString = c.getString( 6 );
					// Empty or null text leaves images null, and a parse failure is caught here so
					// the message is still added without images.
					if (imagesReprString != null && !imagesReprString.isEmpty()) {
						Type type = TypeToken.getParameterized( List.class, String.class ).getType();
						images = gson.fromJson( imagesReprString, type );
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				long createdStamp = c.getLong( 7 );
				long seenStamp = c.getLong( 8 );
				messages.add( new ChatMessageResponse(
					c.getInt( 0 ), c.getInt( 9 ), c.getString( 10 ), c.getString( 5 ),
					c.getString( 4 ), images, null, c.getString( 11 ), c.getString( 12 ),
					c.getInt( 2 ), c.getInt( 3 ), createdStamp,
					dateFormat.format( createdStamp ), dateFormat.format( seenStamp )
				) );
			}

			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		return messages;
	}

	/**
	 * A null list returns before opening the database; an empty list with clearOld still deletes
	 * that pair's existing rows.
	 */
	public void replaceShowContacts( List<ChatShowContactsItem> backendShowContacts, boolean clearOld, int advertId, int userId ) {
		if(backendShowContacts == null) return;

		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			// Clearing first turns the call into a full replacement of the pair's notes.
			if(clearOld) {
				db.delete( SHOW_CONTACTS_TABLE_NAME, "advert_id=? AND user_id=?",
					new String[]{ String.valueOf( advertId ), String.valueOf( userId ) } );
			}

			for(ChatShowContactsItem item: backendShowContacts) {
				ContentValues cv = new ContentValues();

				cv.put("date_raw", item.getDateRaw());
				cv.put("advert_id", advertId);
				cv.put("user_id", userId);
				cv.put("text", item.getText());

				// Checking if the record already exists (not when truncating)
				int rowsAffected = 0;
				// Without clearOld, an item whose date_raw already exists for the pair updates
				// that row instead of adding a second; two incoming items with the same date_raw
				// end up as one row whose text is the later item's.
				if ( !clearOld ) {
					rowsAffected = db.update( SHOW_CONTACTS_TABLE_NAME, cv, "date_raw=? AND advert_id=? AND user_id=?",
						new String[]{ String.valueOf( item.getDateRaw() ), String.valueOf( advertId ), String.valueOf( userId ) } );
				}

				// In clearOld mode rowsAffected stays 0, so every item is inserted, including
				// duplicates by date_raw.
				if ( rowsAffected == 0 ) {
					db.insert( SHOW_CONTACTS_TABLE_NAME, null, cv );
				}
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Newest notes first by date_raw, paged with limit and offset; only date_raw and text are
	 * rebuilt into each item.
	 */
	public List<ChatShowContactsItem> getAllShowContacts( int advertId, int userId, int limit, int offset ) {
		List<ChatShowContactsItem> list = new ArrayList<>();
		SQLiteDatabase db = getReadableDatabase();

		if ( db == null ) return  list;

		try {
			Cursor c = db.rawQuery(
				"SELECT date_raw, text FROM " + SHOW_CONTACTS_TABLE_NAME + " WHERE advert_id=? AND user_id=?" +
				" ORDER BY date_raw DESC LIMIT " + limit + " OFFSET " + offset,
				new String[]{ String.valueOf( advertId ), String.valueOf( userId ) }
			);

			while (c.moveToNext()) {
				list.add( new ChatShowContactsItem( c.getLong(0), c.getString( 1 ) ) );
			}

			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		return list;
	}

	/**
	 * Same upsert rules as replaceShowContacts, with the extra type column written on both update
	 * and insert.
	 */
	public void replaceAlertsAndWarnings( List<ChatAlertsAndWarningsItem> backendAlerts, boolean clearOld, int advertId, int userId ) {
		if(backendAlerts == null) return;

		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			if(clearOld) {
				db.delete( ALERTS_AND_WARNINGS_TABLE_NAME, "advert_id=? AND user_id=?",
					new String[]{ String.valueOf( advertId ), String.valueOf( userId ) } );
			}

			for(ChatAlertsAndWarningsItem item: backendAlerts) {
				ContentValues cv = new ContentValues();

				cv.put("date_raw", item.getDateRaw());
				cv.put("advert_id", advertId);
				cv.put("user_id", userId);
				cv.put("text", item.getText());
				cv.put("type", item.getType());

				// Checking if the record already exists (not when truncating)
				int rowsAffected = 0;
				// Matching is on date_raw with the pair only; type is not part of the key, so an
				// alert with a new type but the same date_raw overwrites the old one.
				if ( !clearOld ) {
					rowsAffected = db.update( ALERTS_AND_WARNINGS_TABLE_NAME, cv, "date_raw=? AND advert_id=? AND user_id=?",
						new String[]{ String.valueOf( item.getDateRaw() ), String.valueOf( advertId ), String.valueOf( userId ) } );
				}

				if ( rowsAffected == 0 ) {
					db.insert( ALERTS_AND_WARNINGS_TABLE_NAME, null, cv );
				}
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Newest first by date_raw; columns 0, 1 and 2 map to date, text and type.
	 */
	public List<ChatAlertsAndWarningsItem> getAllAlertsAndWarnings( int advertId, int userId, int limit, int offset ) {
		List<ChatAlertsAndWarningsItem> list = new ArrayList<>();
		SQLiteDatabase db = getReadableDatabase();

		if ( db == null ) return  list;

		try {
			Cursor c = db.rawQuery(
				"SELECT date_raw, text, type FROM " + ALERTS_AND_WARNINGS_TABLE_NAME + " WHERE advert_id=? AND user_id=?" +
				" ORDER BY date_raw DESC LIMIT " + limit + " OFFSET " + offset,
				new String[]{ String.valueOf( advertId ), String.valueOf( userId ) }
			);

			while (c.moveToNext()) {
				list.add( new ChatAlertsAndWarningsItem( c.getLong(0), c.getString( 1 ), c.getString( 2 ) ) );
			}

			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		return list;
	}

	/**
	 * Mark all conversations as needing for update
	 */
	public void markConversationsCacheStateAsExpired( List<ChatRoom> conversations ) {

		// Sets update_date to 0 in the conversation info table, not the conversation list, so
		// getConversationInfo later reports lastUpdateDate as 0 for these pairs.
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			for (ChatRoom r : conversations) {
				// Rooms with a non-positive advert or user id are skipped, since no info row is
				// written for such pairs by these methods' keys.
				if ( r.getAdvertId() <= 0 || r.getUserId() <= 0 ) continue;

				ContentValues values = new ContentValues();
				values.put( "update_date", 0L );

				db.update( INFO_TABLE_NAME, values, "advert_id=? AND user_id=?",
					new String[]{String.valueOf( r.getAdvertId() ), String.valueOf( r.getUserId() )} );
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Upserts by the unique (advert_id, user_id) pair; db.replace deletes any conflicting row and
	 * inserts a fresh one.
	 */
	public void replaceConversationInfos( List<ConversationInfo> infos ) {

		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			for (ConversationInfo item : infos) {
				ContentValues values = new ContentValues();
				// A positive dbId keeps the row's existing _id; otherwise SQLite assigns a new
				// one.
				if ( item.dbId > 0 ) values.put( "_id", item.dbId );

				values.put( "advert_id", item.advertId );
				values.put( "user_id", item.userId );
				values.put( "user_name", emptyIfNull( item.getUserName() ) );
				values.put( "user_avatar_url", emptyIfNull(item.getUserAvatarUrl()) );
				values.put( "user_phone", emptyIfNull(item.getUserPhone()) );
				values.put( "user_status", emptyIfNull(item.getUserStatus()) );
				values.put( "update_date", item.lastUpdateDate );
				values.put( "conversation_status", emptyIfNull(item.getStatus()) );

				// The two response-time columns are not in values, so a replaced row stores NULL
				// in them.
				db.replace( INFO_TABLE_NAME, null, values );
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Returns null when no row exists; advert and user ids come from the arguments, while the
	 * remaining fields come from columns 3 to 10.
	 */
	public ConversationInfo getConversationInfo( int advertId, int userId ) {
		SQLiteDatabase db = getReadableDatabase();
		if ( db == null ) return null;

		ConversationInfo info = null;

		try {
			Cursor c = db.rawQuery(
				"SELECT _id, advert_id, user_id, user_name, user_avatar_url, " +
				"user_phone, user_status, update_date, conversation_status, " +
				"user_response_time_color_state, user_response_time_message " +
				"FROM " + INFO_TABLE_NAME + " WHERE advert_id=? AND user_id=? LIMIT 1",
				new String[]{ String.valueOf( advertId ), String.valueOf( userId ) }
			);

			if ( c.moveToNext() ) {
				info = new ConversationInfo( advertId, userId, c.getString( 3 ),
					c.getString( 4 ), c.getString( 5 ), c.getString( 6 ),
					c.getString( 9 ), c.getString( 10 ) );
				// dbId, lastUpdateDate and status are set after construction because the
				// constructor takes only the user-facing fields.
				info.dbId = c.getInt( 0 );
				info.lastUpdateDate = c.getLong( 7 );
				info.setStatus( c.getString( 8 ) );
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		return info;
	}

	/**
	 * Stores each advert as JSON under its own id, so a later call with the same advert replaces
	 * the cached copy.
	 */
	public void replaceAds( List<AdItem> items ) {

		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			IItemStream<AdItem> adItemStream = Parsers.forAdItem();
			for (AdItem item : items) {
				ContentValues values = new ContentValues();
				values.put( "_id", item.getId() );
				values.put( "json", adItemStream.jsonify( item ).toString() );
				values.put( "update_date", item.getUpdateDate() );

				db.replace( ADS_TABLE_NAME, null, values );
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Rebuilds the cached advert from JSON; a parse failure is caught and yields null, like a
	 * missing row.
	 */
	public AdItem getAdInfo( int advertId ) {
		SQLiteDatabase db = getReadableDatabase();
		if(db == null) return null;

		AdItem ad = null;
		try {
			Cursor c = db.rawQuery(
				"SELECT _id, json, update_date FROM " + ADS_TABLE_NAME + " WHERE _id=? ",
				new String[]{String.valueOf(advertId)}
			);
			if(c.moveToNext()) {
				JSONObject jsonObject = new JSONObject(c.getString(1));
				ad = Parsers.forAdItem().parseItem( jsonObject );

				if ( ad != null ) {
					// The update date is taken from its own column rather than the JSON, then
					// region title and premium badge data are added after parsing.
					ad.setUpdateDate( c.getLong( 2 ) );
					AdvertPostProcessor.provideRegionTitle( ad );
					JijiApp.app().getPremiumBadgeManager().providePremiumBadgeParams( ad );
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		return ad;
	}

	/**
	 * Status is stored as the enum ordinal, with null saved as 0, so stored values depend on the
	 * declaration order of ChatRoomStatus.
	 */
	public void replaceConversations( List<ChatRoom> rooms, ChatRoomStatus status, boolean truncate ) {
		SQLiteDatabase db = getWritableDatabase();

		try {
			// Truncation removes only rows of the given status, leaving conversations of other
			// statuses in place.
			if ( truncate ) {
				db.execSQL( "DELETE FROM " + CONVERSATION_TABLE_NAME + " WHERE status=?",
					new String[]{ String.valueOf( status == null ? 0 : status.ordinal() ) } );
			}

			db.beginTransaction();

			for ( ChatRoom item : rooms ) {
				ContentValues values = new ContentValues();
				values.put( "advert_id", item.getAdvertId() );
				values.put( "user_id", item.getUserId() );
				values.put( "json", MessagesConverter.toJSON( item ).toString() );
				values.put( "update_date", item.getUpdateDateLong() );
				values.put( "status", status == null ? 0 : status.ordinal() );

				// Because of the unique pair index, a room already stored under another status is
				// replaced and so moves to this status.
				db.replace( CONVERSATION_TABLE_NAME, null, values );
			}
			db.setTransactionSuccessful();
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Replaces the whole list for one status: that status's rows are deleted, then the given rooms
	 * are written.
	 */
	public void truncateConversations( List<ChatRoom> rooms, ChatRoomStatus status ) {
		replaceConversations( rooms, status, true );
	}

	/**
	 * Returns rooms of one status sorted by update_date descending, with new rooms moved ahead
	 * while each group keeps that order.
	 */
	public List<ChatRoom> allChatRooms( int currentUserId, ChatRoomStatus status ) {
		SQLiteDatabase db = getReadableDatabase();
		if ( db == null ) return new ArrayList<>();

		// new rooms come first, followed by the rest
		List<ChatRoom> newRooms = new ArrayList<>();
		List<ChatRoom> oldRooms = new ArrayList<>();
		try {
			Cursor c = db.rawQuery(
				"SELECT json, update_date FROM " + CONVERSATION_TABLE_NAME +
				" WHERE status=? ORDER BY update_date DESC",
				new String[]{String.valueOf( status == null ? 0 : status.ordinal() )}
			);
			while ( c.moveToNext() ) {
				try {
					// A row whose JSON fails to parse is skipped alone; the loop continues with
					// the next row.
					ChatRoom room = MessagesConverter.parseChatRoom( new JSONObject( c.getString( 0 ) ), currentUserId );
					if ( room.isNew() ) {
						newRooms.add( room );
					}
					else {
						oldRooms.add( room );
					}
				}
				catch ( Exception e ) {
					e.printStackTrace();
				}
			}
			c.close();

			// For rows A (old), B (new), C (old) in date order the result is B, A, C.
			newRooms.addAll( oldRooms );
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		finally {
			db.close();
		}

		return newRooms;
	}

	/**
	 * Only the one conversation for the pair changes status; a null status is written as 0.
	 */
	public void changeConversationStatus( int advertId, int userId, ChatRoomStatus status ) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();

			db.execSQL( "UPDATE " + CONVERSATION_TABLE_NAME + " SET status=? WHERE advert_id=? AND user_id=?",
				new String[]{ String.valueOf( status == null ? 0 : status.ordinal() ), String.valueOf( advertId )
					, String.valueOf( userId ) } );

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Moves all conversations of given user to spam
	 *
	 * @param userId id of the user to move all his conversations to spam
	 */
	public void moveConversationsToSpam( int userId ) {
		SQLiteDatabase db = getWritableDatabase();

		try {
			db.beginTransaction();

			// Matches on user_id alone, so every conversation with that user, on any advert,
			// becomes spam.
			db.execSQL( "UPDATE " + CONVERSATION_TABLE_NAME + " SET status=? WHERE user_id=?",
				new String[]{ String.valueOf( ChatRoomStatus.SPAM.ordinal() ), String.valueOf( userId ) } );

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Moves all conversations of given user back from spam
	 *
	 * @param userId id of the user to move all his conversations back from spam
	 */
	public void moveConversationsFromSpam( int userId ) {
		SQLiteDatabase db = getWritableDatabase();

		try {
			db.beginTransaction();

			// Every conversation with that user becomes ACTIVE, whatever status it had before, not
			// only those currently in spam.
			db.execSQL( "UPDATE " + CONVERSATION_TABLE_NAME + " SET status=? WHERE user_id=?",
				new String[]{ String.valueOf( ChatRoomStatus.ACTIVE.ordinal() ), String.valueOf( userId ) } );

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Removes conversations and conversation info of given advert
	 *
	 * @param advertId id of the advert
	 */
	public void removeAdvertRelatedData( int advertId, int currentUserId ) {
		SQLiteDatabase db = getWritableDatabase();

		try {
			db.beginTransaction();

			// Deletes the conversation rows and info rows for the advert; messages, cached advert
			// JSON, show-contact notes and alerts stay stored.
			db.execSQL( "DELETE FROM " + CONVERSATION_TABLE_NAME + " WHERE advert_id = ?",
				new String[]{ String.valueOf( advertId ) } );

			db.execSQL( "DELETE FROM " + INFO_TABLE_NAME + " WHERE advert_id = ?",
				new String[]{ String.valueOf( advertId ) } );
			
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Removes message from database forever
	 *
	 * @param messageId a message id in database
	 */
	public void removeMessage( long messageId ) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			// The id is a long written directly into the SQL, so no binding arguments are needed.
			db.execSQL( "DELETE FROM " + TABLE_NAME + " WHERE msg_id=" + messageId, new String[0] );

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Used for NOT NULL text columns so a null field is stored as an empty string.
	 */
	private String emptyIfNull( String s ) {
		return (s == null) ? "" : s;
	}
}
