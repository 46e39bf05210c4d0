/*
 * Static helpers: a process-wide help-zone flag that product screens read to choose between
 * help-poor and farmer-capital goods ids, string splitting and cutting, dialing a number and
 * hiding the keyboard.
 */
package com.example.dishesdifferent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommitUtils {
    // Set before the help zone opens; the product screens then use help-poor goods ids.
    private static boolean helpFlag;

    public static void setHelpFlag(boolean flag) {
        helpFlag = flag;
    }

    public static boolean isHelpZone() {
        return helpFlag;
    }

    /**
     * symbol is used as a regular expression, and trailing empty parts are dropped. "a,b," gives
     * ["a","b"].
     */
    public static String[] getSplitBySymbol(String text, String symbol) {
        return text.split(symbol);
    }

    /**
     * end is exclusive, so ("abcd", 1, 3) gives "bc". Indices outside the text throw
     * IndexOutOfBoundsException.
     */
    public static String getSubstring(String text, int start, int end) {
        return text.substring(start, end);
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so the
        // app needs no call permission.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
