/* Stand-in for PhotoPick (com.rain.crow), not served by Maven Central: only the members this project calls. */
package com.rain.crow.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.rain.crow.PhotoPick;
import com.rain.crow.bean.MediaData;

/**
 * Headless fragment that opens the system picker (ACTION_GET_CONTENT), copies what comes back
 * into the cache directory, writes the compressed and clipped images asked for, and hands the
 * result to the callback.
 */
public class PhotoPickFragment extends Fragment {

    private static final String TAG = PhotoPickFragment.class.getName();
    private static final int REQUEST_PICK = 1;
    // Longest side of compressed and clipped images, in pixels.
    private static final int MAX_SIDE = 1280;

    private PhotoPickConfig mConfig;

    static void start(FragmentActivity activity, PhotoPickConfig config) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PhotoPickFragment fragment = (PhotoPickFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PhotoPickFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.mConfig = config;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(config.mimeType == PhotoPickConfig.MIME_VIDEO ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxPickSize > 1);
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoPickConfig config = mConfig;
        if (requestCode != REQUEST_PICK || config == null) {
            return;
        }
        mConfig = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<MediaData> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= config.maxPickSize) {
                break;
            }
            MediaData media = toMediaData(uri, config, result.size());
            if (media != null) {
                result.add(media);
            }
        }
        if (!result.isEmpty() && config.callback != null) {
            config.callback.selectResult(result);
        }
    }

    /** Null when the file cannot be read. */
    private MediaData toMediaData(Uri uri, PhotoPickConfig config, int index) {
        ContentResolver resolver = requireContext().getContentResolver();
        File dir = new File(PhotoPick.getContext().getCacheDir(), "photo_pick");
        dir.mkdirs();
        boolean video = config.mimeType == PhotoPickConfig.MIME_VIDEO;
        String type = resolver.getType(uri);
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (ext != null && ext.isEmpty()) {
            ext = null;
        }
        if (ext == null) {
            ext = video ? "mp4" : "jpg";
        }
        String stamp = System.currentTimeMillis() + "_" + index;
        File original = new File(dir, "pick_" + stamp + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(original)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            original.delete();
            return null;
        }
        MediaData media = new MediaData();
        media.setMimeType(config.mimeType);
        media.setOriginalPath(original.getAbsolutePath());
        media.setCameraImagePath(original.getAbsolutePath());
        if (!video && (config.compress || config.clip)) {
            Bitmap bitmap = decode(original);
            if (config.compress) {
                media.setCompressionPath(writeJpeg(bitmap, new File(dir, "compress_" + stamp + ".jpg"), 80));
            }
            if (config.clip && bitmap != null) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
                media.setClipImagePath(writeJpeg(square, new File(dir, "clip_" + stamp + ".jpg"), 90));
            }
        }
        return media;
    }

    /** Decodes at most about MAX_SIDE on the longest side, turned upright per its EXIF data. */
    private static Bitmap decode(File file) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException ignored) {
            // No readable EXIF: keep the decoded orientation.
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /** Returns the file's path, or null when there is no bitmap or it cannot be written. */
    private static String writeJpeg(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
