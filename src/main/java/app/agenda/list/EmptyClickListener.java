/*
 * A click listener that does nothing; ParticipantAdapter rows use it, and the adapter argument is
 * not stored.
 */
package app.agenda.list;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(ParticipantAdapter adapter) { }

    @Override
    public void onClick(View v) { }
}
