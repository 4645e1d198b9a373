/*
 * Gathers static helpers that turn Android URIs into file-system paths and classify files by
 * extension. getRealPathFromUriAboveApi19 picks a route by URI kind, and for document and content
 * URIs it ends in getDataColumn, which queries the content resolver for the DATA column of the
 * first matching row. getType relies on getFileSuffix to map an extension to a media type. A
 * lookup that finds no row, hits a query error or gets a non-numeric downloads id returns null.
 */
package com.pelnemex.dlnasender.api.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.File;

public class Util {

    /**
     * Returns the DATA column of the first row the query yields, or null when the cursor is null
     * or empty or any exception is thrown; the finally block closes the cursor on every route,
     * including the early return.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            // query failures yield no path
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the last name segment, so "/sdcard/a/b.mp4" gives "b.mp4".
     */
    public static String getFileName(String path) {
        File file = new File(path);
        return file.getName();
    }

    /**
     * Takes the text from the last dot to the end and keeps the dot, so "clip.final.mp4" gives
     * ".mp4"; a null path or one with no dot gives the empty string.
     */
    public static String getFileSuffix(String path) {
        if (path != null) {
            int point = path.lastIndexOf(".");
            if (-1 != point) {
                return path.substring(point);
            }
        }
        return "";
    }

    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        // Document URIs are resolved through a content query only for the media and downloads
        // providers; other document authorities return null. A "raw:" downloads document id carries
        // the path itself; other downloads document ids are parsed as a long, or yield null if not numeric.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是uri类型是document类型
            String documentId = DocumentsContract.getDocumentId(uri);
            // Media document ids have the form "type:id", so "image:42" yields "42". The lookup
            // goes to the video or audio table for those types, else to the images table.
            if (isMediaDocument(uri)) {
                // 如果是媒体document
                String id = documentId.split(":")[1];
                // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                String type = documentId.split(":")[0];
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                filePath = getDataColumn(context, mediaUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // 如果是下载document
                if (documentId.startsWith("raw:")) {
                    filePath = documentId.substring("raw:".length());
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                        filePath = getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        // non-numeric ids yield no path
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取路径即可
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Matching is on the exact suffix string, so case matters: "song.mp3" gives AUDIO, "movie.MP4"
     * gives UNKNOWN, and a path with no dot gives an empty suffix that falls through to UNKNOWN.
     */
    public static Constant.MediaType getType(String filePath) {
        String s = getFileSuffix(filePath);
        WXCastLog.d("Util", "getType suffix:" + s);
        switch (s) {
            case ".jpeg":
            case ".jpg":
            case ".png":
            case ".bmp":
            case ".gif":
            case ".webp":
                return Constant.MediaType.PIC;
            case ".aac":
            case ".flac":
            case ".mp3":
            case ".wav":
                return Constant.MediaType.AUDIO;
            case ".avi":
            case ".mp4":
            case ".mov":
            case ".m4v":
            case ".m3u8":
            case ".qt":
            case ".ts":
            case ".rmvb":
                return Constant.MediaType.VIDEO;
            default:
                return Constant.MediaType.UNKNOWN;
        }
    }

    /**
     * Both authority checks are exact string comparisons against the URI's authority.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
