// Stand-in for the merged static helpers c.a.a.a.a_2: the string-builder outline, string joins and the required-field highlight of the forms.
package c.a.a.a;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TableRow;

import app.agenda.ui.RequiredFieldWatcher;

public class a_2 {

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }

    public static String a(String s1, String s2) {
        return s1 + s2;
    }

    public static String a(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static void a(String color, TableRow row, Activity activity) {
        row.setBackgroundColor(Color.parseColor(color));
    }

    public static void a(ObjectAnimator animator) {
        animator.setEvaluator(new ArgbEvaluator());
    }

    public static void a(Activity activity, TableRow row, ObjectAnimator animator, EditText field) {
        field.addTextChangedListener(new RequiredFieldWatcher(activity, row, animator));
    }
}
