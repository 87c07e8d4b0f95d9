package app.agenda.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TableRow;

/**
 * Watches a required field whose row blinks red because it was left empty: once the field changes,
 * the blinking stops and the row turns white again.
 */
public class RequiredFieldWatcher implements TextWatcher {
    public final TableRow row;
    public final ObjectAnimator animator;

    /**
     * The activity argument is not kept.
     */
    public RequiredFieldWatcher(Activity activity, TableRow row, ObjectAnimator animator) {
        this.row = row;
        this.animator = animator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any edit stops the warning, even one that leaves the field empty again. It returns only if
     * the animator is started again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Cancel comes first, so a running animator cannot repaint the row after it turns white.
        animator.cancel();
        row.setBackgroundColor(Color.WHITE);
    }
}
