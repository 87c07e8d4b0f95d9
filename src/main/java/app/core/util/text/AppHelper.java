package app.core.util.text;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.widget.TableRow;
import android.widget.TextView;

import app.agenda.ui.RequiredFieldWatcher;

/**
 * The app's string helpers (joins and the outline of a URL) and the red blinking mark of an empty
 * form row.
 */
public class AppHelper {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * No separator is added between the parts, so callers supply their own slashes.
     */
    public static String joinUrl(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static StringBuilder buildUrl(String url) {
        return new StringBuilder(url);
    }

    /**
     * The colour must be a string Color.parseColor accepts, such as "#RRGGBB" or a colour name;
     * any other string throws IllegalArgumentException.
     */
    public static void markRowError(String colour, TableRow row, Activity activity) {
        row.setBackgroundColor(Color.parseColor(colour));
    }

    /**
     * ArgbEvaluator makes the animator blend colour values channel by channel rather than as plain
     * integers.
     */
    public static void configureAnimator(ObjectAnimator animator) {
        animator.setEvaluator(new ArgbEvaluator());
    }

    // Typing into the field stops the row's blinking.
    public static void showFieldError(Activity activity, TableRow row, ObjectAnimator animator, TextView field) {
        field.addTextChangedListener(new RequiredFieldWatcher(activity, row, animator));
    }
}
