package com.music.ji.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.music.ji.app.App;
import com.lannovio.lib.utils.DataHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Small app-wide helpers: login cookie, screen metrics, input checks, upload names, keyboard.
 */
public class AppUtils {

    /** SharedPreferences key of the login cookie sent by the HTTP layer. */
    private static final String KEY_COOKIE = "cookie";

    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** How long a tapped view ignores further taps. */
    private static final long CLICK_GUARD_MS = 500;

    /**
     * The stored login cookie, or "" when logged out.
     */
    public static String getCookie() {
        return DataHelper.getStringSF(App.getContext(), KEY_COOKIE, "");
    }

    /**
     * Stores the login cookie; "" logs out.
     */
    public static void setCookie(String cookie) {
        DataHelper.setStringSF(App.getContext(), KEY_COOKIE, cookie == null ? "" : cookie);
    }

    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * True for an 11-digit mainland mobile number, e.g. "13800138000".
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null gives "".
     */
    public static String EncoderByMd5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Formats a price in yuan with two decimals, e.g. 25 -> "25.00", -5 -> "-5.00". Null gives "0.00".
     */
    public static String getGoodsPrice(BigDecimal price) {
        if (price == null) {
            return "0.00";
        }
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A new unique OSS object name for an upload, e.g. "app/20240131/3f2a...". The server stores
     * this name and the image hosts serve it.
     */
    public static String getObjectName() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return "app/" + day + "/" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Turns a picked path into a file path: a content:// Uri is resolved through MediaStore, a
     * file:// Uri loses its scheme, anything else is returned as it is.
     */
    public static String getFileAbsultPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = App.getContext().getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (!TextUtils.isEmpty(data)) {
                        return data;
                    }
                }
            } catch (RuntimeException ignored) {
                // Unknown provider or column: keep the Uri string.
            }
        }
        return path;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Makes the view ignore taps for a short while, so a double tap acts once.
     */
    public static void unDoubleClick(final View view) {
        if (view == null) {
            return;
        }
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), CLICK_GUARD_MS);
    }
}
