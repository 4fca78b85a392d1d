/*
 * Stores spaces, the web page records placed in them, URL visit counts, and bookmark folders with
 * their bookmarks in one SQLite database, reached through the single shared helper returned by
 * getInstance. Insert methods write whole rows and replace any row with the same key, while get
 * methods turn cursor rows back into SpaceRecord, PageRecord, Bookmark, IndexedLabel and
 * TitledPosition objects. Spaces, pages, folders and bookmarks are kept under contiguous numeric
 * ids: removeSpace, removeWebRecord, removeBookmarkFolder and removeBookmark delete a row and then
 * renumber the rows after it. Removing a space or folder also deletes or re-points the rows of
 * other tables that carry its id.
 */
package com.pelvalix.popweblibrary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, which opens the file on the first getReadableDatabase or
 * getWritableDatabase call and runs onCreate, onUpgrade or onDowngrade as the stored version
 * requires.
 */
public class SpaceDatabase extends SQLiteOpenHelper {

    /**
     * Single shared helper, created by the first getInstance call and never reset by any code
     * here.
     */
    private static SpaceDatabase instance = null;

    private static final String DATABASE_NAME = "Space.db";
    /**
     * Any difference between this number and the one stored in the file triggers onUpgrade or
     * onDowngrade, both of which drop every table, so raising or lowering it erases all saved
     * data.
     */
    private static final int DATABASE_VERSION = 2;

    private SpaceDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so two threads calling at once cannot both see null and build two helpers. The
     * application context is stored instead of the caller's, so the singleton does not hold on to
     * an activity or service context.
     */
    public static synchronized SpaceDatabase getInstance(Context context) {
        // lazy loading
        if (instance == null) instance = new SpaceDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Creates the five tables. In the first four, _id INTEGER PRIMARY KEY aliases the SQLite
        // rowid, so an insert without _id gets a fresh id; the insert methods instead set _id to
        // the same value as the record's own id column, keeping the two equal.
        sqLiteDatabase.execSQL("CREATE TABLE spaces " +
                "(_id INTEGER PRIMARY KEY," + "spaceid INTEGER," + "title TEXT," +
                "height INTEGER," + "width INTEGER," + "nbview INTEGER," +
                "lastscrollx INTEGER," + "lastscrolly INTEGER," + "offline INTEGER," +
                "desktop INTEGER )");
        sqLiteDatabase.execSQL("CREATE TABLE webrl " +
                "(_id INTEGER PRIMARY KEY," + "webrlid INTEGER," + "spaceid INTEGER," +
                "parentid INTEGER," + "title TEXT," + "height INTEGER," +
                "width INTEGER," + "posx INTEGER," + "posy INTEGER," +
                "lastscrollx INTEGER," + "lastscrolly INTEGER," + "url TEXT," +
                "webarchive TEXT )");
        sqLiteDatabase.execSQL("CREATE TABLE history " +
                "(_id INTEGER PRIMARY KEY," + "url TEXT," + "nbload INTEGER )");
        sqLiteDatabase.execSQL("CREATE TABLE bookmarkfolder " +
                "(_id INTEGER PRIMARY KEY," + "bookmarkfolderid INTEGER," + "title TEXT )");
        // bookmark keys on the pair (_id, bookmarkfolderid), so the same bookmark id can exist
        // once in each folder; most bookmark lookups and updates below therefore filter on the
        // folder id as well.
        sqLiteDatabase.execSQL("CREATE TABLE bookmark " +
                "(_id INTEGER," + "bookmarkid INTEGER," + "title TEXT," + "url TEXT," +
                "bookmarkfolderid INTEGER, " + "PRIMARY KEY(_id,bookmarkfolderid) )");
    }
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Treats a downgrade like an upgrade, so opening the file with a lower version also wipes
        // and recreates the schema instead of failing with SQLiteOpenHelper's default downgrade
        // exception.
        onUpgrade(db, oldVersion, newVersion);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table without migrating rows, then rebuilds the empty schema through
        // onCreate; data written under any other version is discarded.
        db.execSQL("DROP TABLE IF EXISTS spaces");
        db.execSQL("DROP TABLE IF EXISTS webrl");
        db.execSQL("DROP TABLE IF EXISTS history");
        db.execSQL("DROP TABLE IF EXISTS bookmarkfolder");
        db.execSQL("DROP TABLE IF EXISTS bookmark");
        onCreate(db);
    }

    /**
     * Writes space.id into both _id and spaceid and replaces any row already holding that _id, so
     * calling it again with the same id overwrites the saved title, size, view count, scroll and
     * flags rather than adding a row.
     */
    public void insertSpace(SpaceRecord space) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", space.id);
        values.put("spaceid", space.id);
        values.put("title", space.title);
        values.put("height", space.height);
        values.put("width", space.width);
        values.put("nbview", space.nbView);
        values.put("lastscrollx", space.lastScrollX);
        values.put("lastscrolly", space.lastScrollY);
        values.put("offline", space.offline);
        values.put("desktop", space.desktop);
        db.insertWithOnConflict("spaces", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Same replace-by-_id pattern as insertSpace: record.id goes into both _id and webrlid, and
     * the row keeps its spaceid and parentid so getWebRecords and the remove methods can find and
     * renumber it.
     */
    public void insertWebRecord(PageRecord record) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", record.id);
        values.put("webrlid", record.id);
        values.put("spaceid", record.spaceId);
        values.put("parentid", record.parentId);
        values.put("title", record.title);
        values.put("height", record.height);
        values.put("width", record.width);
        values.put("posx", record.posX);
        values.put("posy", record.posY);
        values.put("lastscrollx", record.lastScrollX);
        values.put("lastscrolly", record.lastScrollY);
        values.put("url", record.url);
        values.put("webarchive", record.webArchive);
        db.insertWithOnConflict("webrl", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The folder index becomes both _id and bookmarkfolderid; an existing folder with that index
     * has its title replaced.
     */
    public void insertBookmarkFolder(IndexedLabel folder) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", folder.index);
        values.put("bookmarkfolderid", folder.index);
        values.put("title", folder.label);
        db.insertWithOnConflict("bookmarkfolder", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The conflict check uses the composite key, so a row is replaced only when both the bookmark
     * id and folderId match; the same id in another folder becomes a separate row.
     */
    public void insertBookmark(Bookmark bookmark) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", bookmark.id);
        values.put("bookmarkid", bookmark.id);
        values.put("title", bookmark.title);
        values.put("url", bookmark.url);
        values.put("bookmarkfolderid", bookmark.folderId);
        db.insertWithOnConflict("bookmark", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Keeps one row per url, with nbload accumulating webVisit.position on each call. If a row
     * exists, its _id is reused so CONFLICT_REPLACE overwrites it in place; for example a stored
     * count of 4 and a position of 1 leaves 5. Otherwise a new row is inserted without _id and
     * SQLite assigns the next rowid, which searchHistory later uses as a tiebreak.
     */
    public void recordHistoryVisit(TitledPosition webVisit) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(
                "history",
                new String[]{"_id", "url", "nbload"},
                "url = ?",
                new String[]{webVisit.name}, null, null, null);
        cursor.moveToFirst();

        if(cursor != null && cursor.getCount() > 0) {
            int idx_historyid = cursor.getColumnIndexOrThrow("_id");
            int historyid = cursor.getInt(idx_historyid);
            int idx_nbload = cursor.getColumnIndexOrThrow("nbload");
            int nbload = cursor.getInt(idx_nbload);

            ContentValues values = new ContentValues();
            values.put("_id", historyid);
            values.put("url", webVisit.name);
            values.put("nbload", nbload+webVisit.position);
            db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            cursor.close();
        } else {
            if(cursor != null) cursor.close();
            ContentValues values = new ContentValues();
            values.put("url", webVisit.name);
            values.put("nbload", webVisit.position);
            db.insert("history", null, values);
        }
    }

    /**
     * Matches the title with LIKE, which in SQLite ignores ASCII case and treats any % or _ in
     * title as wildcards. When several folders match, the lowest bookmarkfolderid wins; 0 is
     * returned when none match.
     */
    public int getBookmarkFolderId(String title) {
        int folderid = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "bookmarkfolder",
                new String[]{"bookmarkfolderid", "title"},
                "title LIKE ?",
                new String[]{title}, null, null,
                "bookmarkfolderid ASC");

        if(cursor != null) {
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                int idx_bookmarkfolderid = cursor.getColumnIndexOrThrow("bookmarkfolderid");
                folderid = cursor.getInt(idx_bookmarkfolderid);
            }
            cursor.close();
        }
        return folderid;
    }

    /**
     * Returns null when no row has this spaceid; the local defaults only reach the constructor
     * when a row was found. The record is built with the requested spaceId rather than the stored
     * column, which are equal for rows written by insertSpace.
     */
    public SpaceRecord getSpace(int spaceId) {
        SpaceRecord returnSpace = null;
        int height = 0;
        int width = 0;
        int nbView = 0;
        int lastScrollX = 0;
        int lastScrollY = 0;
        int isOffline = 1;
        int isDesktop = 0;
        String title = "";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "spaces",
                new String[]{"spaceid", "title", "height", "width", "nbview", "lastscrollx", "lastscrolly", "offline", "desktop"},
                "spaceid = ?",
                new String[]{String.valueOf(spaceId)}, null, null,
                "spaceid ASC");
        if(cursor != null) {
            cursor.moveToFirst();
            if(cursor.getCount()>0) {
                int idx_title = cursor.getColumnIndexOrThrow("title");
                title = cursor.getString(idx_title);
                int idx_height = cursor.getColumnIndexOrThrow("height");
                height = cursor.getInt(idx_height);
                int idx_width = cursor.getColumnIndexOrThrow("width");
                width = cursor.getInt(idx_width);
                int idx_nbview = cursor.getColumnIndexOrThrow("nbview");
                nbView = cursor.getInt(idx_nbview);
                int idx_lastscrollx = cursor.getColumnIndexOrThrow("lastscrollx");
                lastScrollX = cursor.getInt(idx_lastscrollx);
                int idx_lastscrolly = cursor.getColumnIndexOrThrow("lastscrolly");
                lastScrollY = cursor.getInt(idx_lastscrolly);
                int idx_offline = cursor.getColumnIndexOrThrow("offline");
                isOffline = cursor.getInt(idx_offline);
                int idx_desktop = cursor.getColumnIndexOrThrow("desktop");
                isDesktop = cursor.getInt(idx_desktop);
                returnSpace = new SpaceRecord(spaceId, title, height, width, nbView,
                        lastScrollX, lastScrollY, isOffline, isDesktop);
            }
            cursor.close();
        }
        return returnSpace;
    }

    /**
     * Looks up a bookmark in one folder by url using LIKE, so matching ignores ASCII case and any
     * % or _ in url act as wildcards. Of several matches the lowest bookmarkid is returned, null
     * when none; the folder id in the result is the argument passed in.
     */
    public Bookmark getBookmark(int folderid, String url) {
        Bookmark bookmark = null;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "bookmark",
                new String[]{"bookmarkid", "title", "url"},
                "bookmarkfolderid = ? AND url LIKE ?",
                new String[]{String.valueOf(folderid), url}, null, null,
                "bookmarkid ASC");

        if(cursor != null) {
            if(cursor.getCount()>0) {
                cursor.moveToFirst();
                int idx_bookmarkid = cursor.getColumnIndexOrThrow("bookmarkid");
                int bookmarkid = cursor.getInt(idx_bookmarkid);
                int idx_title = cursor.getColumnIndexOrThrow("title");
                String title = cursor.getString(idx_title);
                int idx_url = cursor.getColumnIndexOrThrow("url");
                String url_res = cursor.getString(idx_url);
                bookmark = new Bookmark(bookmarkid, title, url_res, folderid);
            }
            cursor.close();
        }
        return bookmark;
    }

    /**
     * Lists every space in ascending spaceid order except the row whose spaceid is 9999, which
     * only getSpace can return. An empty table gives an empty list, never null.
     */
    public List getSpaces() {
        List spaces = new ArrayList();
        int height = 0;
        int width = 0;
        int nbView = 0;
        int lastScrollX = 0;
        int lastScrollY = 0;
        int spaceid = 0;
        int isOffline = 1;
        int isDesktop = 0;
        String title = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "spaces",
                new String[]{"spaceid", "title", "height", "width", "nbview", "lastscrollx", "lastscrolly", "offline", "desktop"},
                "spaceid != ?",
                new String[]{String.valueOf(9999)}, null, null,
                "spaceid ASC");
        if(cursor != null) {
            // A fresh cursor sits before the first row, so moveToNext visits every row including
            // the first and ends at once on an empty result.
            while(cursor.moveToNext()) {
                int idx_spaceid = cursor.getColumnIndexOrThrow("spaceid");
                spaceid = cursor.getInt(idx_spaceid);
                int idx_title = cursor.getColumnIndexOrThrow("title");
                title = cursor.getString(idx_title);
                int idx_height = cursor.getColumnIndexOrThrow("height");
                height = cursor.getInt(idx_height);
                int idx_width = cursor.getColumnIndexOrThrow("width");
                width = cursor.getInt(idx_width);
                int idx_nbview = cursor.getColumnIndexOrThrow("nbview");
                nbView = cursor.getInt(idx_nbview);
                int idx_lastscrollx = cursor.getColumnIndexOrThrow("lastscrollx");
                lastScrollX = cursor.getInt(idx_lastscrollx);
                int idx_lastscrolly = cursor.getColumnIndexOrThrow("lastscrolly");
                lastScrollY = cursor.getInt(idx_lastscrolly);
                int idx_offline = cursor.getColumnIndexOrThrow("offline");
                isOffline = cursor.getInt(idx_offline);
                int idx_desktop = cursor.getColumnIndexOrThrow("desktop");
                isDesktop = cursor.getInt(idx_desktop);
                SpaceRecord space = new SpaceRecord(spaceid, title, height, width, nbView,
                        lastScrollX, lastScrollY, isOffline, isDesktop);
                spaces.add(space);
            }
            cursor.close();
        }
        return spaces;
    }

    /**
     * Deletes space idremoved and closes the gap so the spaces after it move down by one, then
     * does the same for their pages. Only ids up to spaceIdMax are shifted; rows above it keep
     * their ids.
     */
    public void removeSpace(int idremoved, int spaceIdMax) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("spaces", "_id = ?", new String[]{String.valueOf(idremoved)});
        ContentValues values = new ContentValues();
        // Shift the ids of the following spaces down by one
        for(int i=idremoved; i<spaceIdMax; i++) {
            values.clear();
            values.put("_id", i);
            values.put("spaceid", i);
            // Runs in ascending order so id i is already free when row i+1 moves into it: removing
            // 2 with spaceIdMax 4 deletes 2, then moves 3 to 2 and 4 to 3.
            long res = db.update("spaces", values, "_id = ?", new String[]{String.valueOf(i+1)});
        }

        // Pages of the removed space are deleted before any page is moved, so the pages that move
        // into space idremoved in the loop below are not caught by this delete.
        db.delete("webrl", "spaceid = ?", new String[]{String.valueOf(idremoved)});
        ContentValues values1 = new ContentValues();
        // Move the pages of each following space to the preceding space id
        for(int i=idremoved; i<spaceIdMax; i++) {
            // Reads the pages still filed under the old id i+1; space i+1's pages are moved before
            // i+2 is read, so each pass only sees pages not yet moved.
            List recordsofSubSpace = getWebRecords(i + 1);
            SQLiteDatabase db1 = getWritableDatabase();
            int idwebrl = 0;   // webrlid
            int idparent = 0;  // parentid
            for (int j = 0; j < recordsofSubSpace.size(); j++) {
                PageRecord record = (PageRecord) recordsofSubSpace.get(j);
                idwebrl = record.id;
                idparent = record.parentId;
                values1.clear();
                // Page ids and non-zero parent ids drop by 1000 with each one-step space shift,
                // while a parent of 0 is kept. For example, page 3005 with parent 3002 in space 3
                // becomes page 2005 with parent 2002 in space 2.
                values1.put("_id", idwebrl-1000); // change id
                values1.put("webrlid", idwebrl-1000); // webrlid
                values1.put("spaceid", i); // change spaceid
                if(idparent!=0) {
                    values1.put("parentid", idparent-1000); // change parentid
                } else {
                    values1.put("parentid", idparent);
                }
                // The row is found by its old _id alone, not by space.
                long res1 = db1.update("webrl", values1, "_id = ?", new String[]{String.valueOf(idwebrl)});
            }
            recordsofSubSpace.clear();
        }
    }

    /**
     * Deletes the page whose webrlid is idremoved, matching on that id alone, then renumbers only
     * the remaining pages of the given spaceid; pages in other spaces keep their ids.
     */
    public void removeWebRecord(int spaceid, int idremoved) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("webrl", "webrlid = ?", new String[]{String.valueOf(idremoved)});
        ContentValues values = new ContentValues();

        // Read after the delete, so the removed page is not in the list.
        List recordsofSpace = getWebRecords(spaceid);
        SQLiteDatabase db1 = getWritableDatabase();
        int idwebrl = 0;   // webrlid
        int idparent = 0;  // parentid
        for(int j=0; j<recordsofSpace.size(); j++) {
            PageRecord record = (PageRecord)recordsofSpace.get(j);
            idwebrl = record.id;
            // Only pages above the removed id move down by one, so the ids of the space stay
            // contiguous. getWebRecords returns them by ascending webrlid, so each target id has
            // already been freed. Parent ids below the removed one stay. For example, removing 5
            // turns page 7 with parent 6 into page 6 with parent 5, and keeps parent 4.
            if(idwebrl>idremoved) {
                idparent = record.parentId;
                values.clear();
                values.put("_id", idwebrl-1); // change id
                values.put("webrlid", idwebrl-1); // webrlid
                values.put("spaceid", spaceid); // spaceid
                if(idparent>=idremoved) {
                    values.put("parentid", idparent-1); // change parentid
                } else {
                    values.put("parentid", idparent);
                }
                long res = db1.update("webrl", values, "_id = ?", new String[]{String.valueOf(idwebrl)});
            }
        }
        recordsofSpace.clear();
    }

    /**
     * Returns every folder as an IndexedLabel of id and title in ascending id order; an empty list
     * when there are none.
     */
    public List getBookmarkFolders() {
        List folders = new ArrayList();
        int folderid = 0;
        String title = "";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "bookmarkfolder",
                new String[]{"bookmarkfolderid", "title"},
                null,
                null, null, null,
                "bookmarkfolderid ASC");

        if(cursor != null) {
            while(cursor.moveToNext()) {
                int idx_bookmarkfolderid = cursor.getColumnIndexOrThrow("bookmarkfolderid");
                folderid = cursor.getInt(idx_bookmarkfolderid);
                int idx_title = cursor.getColumnIndexOrThrow("title");
                title = cursor.getString(idx_title);
                IndexedLabel folder = new IndexedLabel(folderid, title);
                folders.add(folder);
            }
            cursor.close();
        }
        return folders;
    }

    /**
     * Returns the pages of one space ordered by ascending webrlid; removeWebRecord and removeSpace
     * depend on that order when they renumber. The space id in each PageRecord is the argument,
     * not a column read from the row.
     */
    public List getWebRecords(int spaceId) {
        List webrls = new ArrayList();
        int height = 0;
        int width = 0;
        int idwebrl = 0;   // webrlid
        int idparent = 0;  // parentid
        int scrollx = 0;
        int scrolly = 0;
        int posx = 0;
        int posy = 0;
        String webarchive = "";
        String url = "";
        String title = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "webrl",
                new String[]{"webrlid", "parentid", "title", "height", "width", "posx", "posy", "lastscrollx", "lastscrolly", "url", "webarchive"},
                "spaceid = ?",
                new String[]{String.valueOf(spaceId)}, null, null,
                "webrlid ASC");
        if(cursor != null) {
            while(cursor.moveToNext()) {
                int idx_webrlid = cursor.getColumnIndexOrThrow("webrlid");
                idwebrl = cursor.getInt(idx_webrlid);
                int idx_parentid = cursor.getColumnIndexOrThrow("parentid");
                idparent = cursor.getInt(idx_parentid);
                int idx_title = cursor.getColumnIndexOrThrow("title");
                title = cursor.getString(idx_title);
                int idx_height = cursor.getColumnIndexOrThrow("height");
                height = cursor.getInt(idx_height);
                int idx_width = cursor.getColumnIndexOrThrow("width");
                width = cursor.getInt(idx_width);
                int idx_posx = cursor.getColumnIndexOrThrow("posx");
                posx = cursor.getInt(idx_posx);
                int idx_posy = cursor.getColumnIndexOrThrow("posy");
                posy = cursor.getInt(idx_posy);
                int idx_lastscrollx = cursor.getColumnIndexOrThrow("lastscrollx");
                scrollx = cursor.getInt(idx_lastscrollx);
                int idx_lastscrolly = cursor.getColumnIndexOrThrow("lastscrolly");
                scrolly = cursor.getInt(idx_lastscrolly);
                int idx_url = cursor.getColumnIndexOrThrow("url");
                url = cursor.getString(idx_url);
                int idx_webarchive = cursor.getColumnIndexOrThrow("webarchive");
                webarchive = cursor.getString(idx_webarchive);
                PageRecord webrl = new PageRecord(idwebrl, spaceId, idparent, title, height, width, posx, posy,
                        scrollx, scrolly, url, webarchive);
                webrls.add(webrl);
            }
            cursor.close();
        }
        return webrls;
    }

    /**
     * Deletes every history row, so counts start again from the next recordHistoryVisit.
     */
    public void clearHistory() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("history", null, null);
    }

    /**
     * Deletes the pages of one space without touching the spaces table or renumbering any other
     * page.
     */
    public void removeWebRecordsOfSpace(int spaceId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("webrl", "spaceid = ?", new String[]{String.valueOf(spaceId)});
    }

    /**
     * Mirrors removeSpace for folders: delete folder idremoved, shift the folders after it down by
     * one up to folderIdMax, drop the removed folder's bookmarks, then re-point each following
     * folder's bookmarks to its new id.
     */
    public void removeBookmarkFolder(int idremoved, int folderIdMax) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("bookmarkfolder", "_id = ?", new String[]{String.valueOf(idremoved)});
        ContentValues values = new ContentValues();
        // Shift the ids of the following folders down by one
        for(int i=idremoved; i<folderIdMax; i++) {
            values.clear();
            values.put("_id", i);
            values.put("bookmarkfolderid", i);
            long res = db.update("bookmarkfolder", values, "_id = ?", new String[]{String.valueOf(i+1)});
        }

        // This delete must come before the loop below, which moves folder idremoved+1's bookmarks
        // into idremoved; run afterwards it would delete those instead.
        db.delete("bookmark", "bookmarkfolderid = ?", new String[]{String.valueOf(idremoved)});
        SQLiteDatabase db1 = getWritableDatabase();
        ContentValues values1 = new ContentValues();
        // Move the bookmarks of each following folder to the preceding folder id
        for(int i=idremoved; i<folderIdMax; i++) {
            values1.clear();
            values1.put("bookmarkfolderid", i);
            // Ascending order keeps the composite key free: removing folder 1 with folderIdMax 3
            // moves folder 2's bookmarks to 1, then folder 3's to 2, so each target folder is
            // already empty when bookmarks arrive. Bookmark ids themselves stay as they were.
            long res1 = db1.update("bookmark", values1, "bookmarkfolderid = ?",
                    new String[]{String.valueOf(i + 1)});
        }
    }

    /**
     * folderid is matched against bookmarkfolderid and bookmarkid against _id. Both are written back
     * unchanged, so only the title changes.
     */
    public void updateBookmarkTitle(int folderid, int bookmarkid, String title) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", bookmarkid);
        values.put("bookmarkfolderid", folderid);
        values.put("title", title);
        long res = db.update("bookmark", values, "bookmarkfolderid = ? AND _id = ?",
                new String[]{String.valueOf(folderid), String.valueOf(bookmarkid)});
    }

    /**
     * Matches the folder by _id and writes the same _id back, so only the title changes;
     * bookmarkfolderid is left as stored.
     */
    public void updateBookmarkFolderTitle(int folderid, String title) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", folderid);
        values.put("title", title);
        long res = db.update("bookmarkfolder", values, "_id = ?", new String[]{String.valueOf(folderid)});
    }

    /**
     * Returns one folder's bookmarks in ascending bookmarkid order, each tagged with the folderid
     * argument; removeBookmark relies on this order.
     */
    public List getBookmarks(int folderid) {
        List bookmarks = new ArrayList();
        int bookmarkid = 0;    // bookmarkid
        String title = "";   // title
        String url = ""; // url
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "bookmark",
                new String[]{"bookmarkid", "title", "url"},
                "bookmarkfolderid = ?",
                new String[]{String.valueOf(folderid)}, null, null,
                "bookmarkid ASC");

        if(cursor != null) {
            while(cursor.moveToNext()) {
                int idx_bookmarkid = cursor.getColumnIndexOrThrow("bookmarkid");
                bookmarkid = cursor.getInt(idx_bookmarkid);
                int idx_title = cursor.getColumnIndexOrThrow("title");
                title = cursor.getString(idx_title);
                int idx_url = cursor.getColumnIndexOrThrow("url");
                url = cursor.getString(idx_url);
                Bookmark bookmark = new Bookmark(bookmarkid, title, url, folderid);
                bookmarks.add(bookmark);
            }
            cursor.close();
        }
        return bookmarks;
    }

    /**
     * Finds urls containing searchText anywhere, since it is wrapped in % wildcards; any % or _
     * inside searchText also act as wildcards. Results put the most-loaded urls first and, among
     * equal counts, the most recently inserted row first, each pairing the url with its nbload
     * count.
     */
    public List searchHistory(String searchText) {
        List titledPositions = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "history",
                new String[]{"_id", "url", "nbload"},
                "url LIKE ?",
                new String[]{"%"+searchText+"%"}, null, null,
                "nbload DESC,_id DESC");

        if(cursor != null) {
            while(cursor.moveToNext()) {
                int idx_url = cursor.getColumnIndexOrThrow("url");
                String url = cursor.getString(idx_url);
                int idx_nbload = cursor.getColumnIndexOrThrow("nbload");
                int nbload = cursor.getInt(idx_nbload);
                TitledPosition titledPosition = new TitledPosition(url, nbload);
                titledPositions.add(titledPosition);
            }
            cursor.close();
        }
        return titledPositions;
    }

    /**
     * Deletes one bookmark from a folder and moves every later bookmark in that folder down by one
     * id, leaving other folders untouched. Because getBookmarks lists ids in ascending order, each
     * target id is free before a row moves into it: removing 2 from ids 1 to 4 moves 3 to 2 and
     * then 4 to 3.
     */
    public void removeBookmark(int folderid, int idremoved) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("bookmark", "bookmarkfolderid = ? AND _id = ?",
                new String[]{String.valueOf(folderid), String.valueOf(idremoved)});
        ContentValues values = new ContentValues();

        List bookmarksOfFolder = getBookmarks(folderid);
        SQLiteDatabase db1 = getWritableDatabase();
        int bookmarkid = 0;    // bookmarkid
        for(int j=0; j<bookmarksOfFolder.size(); j++) {
            Bookmark bm = (Bookmark)bookmarksOfFolder.get(j);
            bookmarkid = bm.id;
            if(bookmarkid>idremoved) {
                values.clear();
                values.put("_id", bookmarkid-1); // change id
                values.put("bookmarkid", bookmarkid-1);
                values.put("bookmarkfolderid", folderid);
                // Matches on _id while the list carries bookmarkid; insertBookmark writes the same
                // value to both, which is what lets this lookup find the row.
                long res = db1.update("bookmark", values, "bookmarkfolderid = ? AND _id = ?",
                        new String[]{String.valueOf(bm.folderId), String.valueOf(bookmarkid)});
            }
        }
        bookmarksOfFolder.clear();
    }

    /**
     * True when the bookmark table holds at least one row in any folder; the query reads all rows
     * just to count them.
     */
    public boolean hasBookmarks() {
        boolean hasBM = false;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "bookmark",
                new String[]{"bookmarkid", "url"},
                null,
                null, null, null, null);

        if(cursor != null) {
            if(cursor.getCount()>0) hasBM = true;
            cursor.close();
        }
        return hasBM;
    }

    /**
     * Returns an empty string when the folder has no bookmark with that id. The composite key
     * allows at most one matching row, so the loop reads at most one url.
     */
    public String getBookmarkUrl(int folderid, int bookmarkid) {
        String url = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "bookmark",
                new String[]{"bookmarkid", "url"},
                "bookmarkfolderid = ? AND _id = ?",
                new String[]{String.valueOf(folderid), String.valueOf(bookmarkid)}, null, null, null);

        if(cursor != null) {
            while (cursor.moveToNext()) {
                int idx_url = cursor.getColumnIndexOrThrow("url");
                url = cursor.getString(idx_url);
            }
            cursor.close();
        }

        return url;
    }
}
