/*
 * Serves an images table under MediaStore.AUTHORITY for Robolectric tests. install() registers the
 * provider with no rows, add() appends rows, and code under test reads them back through query().
 * All state lives in the static rows list, so every instance shares it, and it keeps its rows
 * between tests until install() clears it.
 */
package com.telvivo.funny.creative;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.Robolectric;

/** The images of a test's MediaStore: query by bucket, sorted by a column; scans files. */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Holds one Object[] per image, in COLUMNS order; add() is the only code that writes to it.
     */
    static final List<Object[]> rows = new ArrayList<>();
    static final String[] COLUMNS = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN };

    /** Registers the provider, empty, as the "media" authority. */
    public static void install() {
        // The list is cleared first because it is static and would otherwise still hold the
        // previous test's rows.
        rows.clear();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
    }

    public static void add(int id, int bucketId, String bucketName, String path, long dateTaken) {
        rows.add(new Object[] { id, bucketId, bucketName, path, dateTaken });
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Object[]> result = new ArrayList<>();
        for (Object[] row : rows) {
            // Only the exact form BUCKET_ID + "=" + id matches, with no spaces, quotes or args.
            // For example, BUCKET_ID + "=10" keeps the rows in bucket 10, and any other selection
            // string keeps none.
            if (selection == null || selection.equals(MediaStore.Images.Media.BUCKET_ID + "=" + row[1])) {
                result.add(row);
            }
        }
        if (sortOrder != null) {
            // sortOrder must be exactly one name from COLUMNS. Sorting is ascending by numeric
            // value, so only the id, bucket id and date columns can be sorted on.
            int column = List.of(COLUMNS).indexOf(sortOrder);
            result.sort(Comparator.comparing(row -> ((Number) row[column]).longValue()));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : result) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Each projected name is looked up in COLUMNS, so the cursor's columns come out in
                // the caller's order.
                values[i] = row[List.of(COLUMNS).indexOf(projection[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // Whatever method is called, the result is a Uri ending in the current row count, e.g.
        // ".../media/3" after three add() calls.
        out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + rows.size()));
        return out;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return "image/*"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
