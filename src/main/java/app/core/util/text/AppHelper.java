package app.core.util.text;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.widget.TableRow;
import android.widget.TextView;

import app.agenda.ui.RequiredFieldWatcher;
import c.a.a.a.a_2;

/**
 * The same helpers as c.a.a.a.a_2 under readable names: string joins and the red blinking mark of
 * an empty form row.
 */
public class AppHelper {
    public static String concat(String first, String second) {
        return a_2.a(first, second);
    }

    public static String concat(String first, String second, String third) {
        return a_2.a(first, second, third);
    }

    public static String joinUrl(String first, String second, String third) {
        return a_2.a(first, second, third);
    }

    public static StringBuilder buildUrl(String url) {
        return a_2.a(url);
    }

    public static void markRowError(String colour, TableRow row, Activity activity) {
        a_2.a(colour, row, activity);
    }

    public static void configureAnimator(ObjectAnimator animator) {
        a_2.a(animator);
    }

    // Takes any TextView (a_2 takes only EditText): typing into the field stops the row's blinking.
    public static void showFieldError(Activity activity, TableRow row, ObjectAnimator animator, TextView field) {
        field.addTextChangedListener(new RequiredFieldWatcher(activity, row, animator));
    }
}
