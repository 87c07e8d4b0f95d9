/*
 * Handles touches on a search button in ActPencarian. A press highlights the item and schedules a
 * long-press runnable; a release restores the selected colours, cancels that runnable and starts a
 * search. Non-empty search text sends a GET with the text in the path, handled by
 * SearchResultsListener and SearchErrorListener. Empty text sends a POST SearchRequest carrying
 * the sort mode and the kategori, kota and penyelenggara filters. Any other action, such as move
 * or cancel, only reselects the item and cancels the pending runnable.
 */
package app.agenda.ui;

import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.util.text.AppHelper;
import id.nci.agendagowes.ActPencarian;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class SearchTouchListener2 implements View.OnTouchListener {
    public final ActPencarian activity;
    public final RelativeLayout layout;
    public final TextView textView;
    public final Runnable longPressRunnable;

    public SearchTouchListener2(ActPencarian activity, RelativeLayout layout, TextView textView, Runnable longPressRunnable) {
        this.activity = activity;
        this.layout = layout;
        this.textView = textView;
        this.longPressRunnable = longPressRunnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ActPencarian.setItemSelected(activity, layout, textView);
            // The runnable fires only if no later event removes it within the system long-press
            // timeout.
            view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#da0b45"));
            // Removing the callback on release stops a short tap from also triggering the
            // long-press action; if it has already run, the search below still starts.
            view.removeCallbacks(longPressRunnable);

            String cari = activity.searchInput.getText().toString();
            String mode = activity.sortMode;
            // Unset filters become the literal text "null", so every value handed to SearchRequest
            // is a non-null string.
            String kategori = ActPencarian.kategoriFilter == null ? "null" : ActPencarian.kategoriFilter;
            String kota = ActPencarian.kotaFilter == null ? "null" : ActPencarian.kotaFilter;
            String kotaPs = ActPencarian.kotaNamaFilter == null ? "null" : ActPencarian.kotaNamaFilter;
            String penyelenggara = ActPencarian.penyelenggaraFilter == null ? "null" : ActPencarian.penyelenggaraFilter;
            String penyelenggaraPs = ActPencarian.penyelenggaraNamaFilter == null ? "null" : ActPencarian.penyelenggaraNamaFilter;

            // Typed text takes priority: when it is present, the sort mode and filters are not
            // sent, only the text.
            if (!cari.equals("")) {
                String url = "https://api-all.rides.example/get_judul/";
                // The search text is appended URL-encoded, as one path segment.
                url = AppHelper.concat(url, Uri.encode(cari));
                StringRequest sr = new StringRequest(Request.Method.GET, url, new SearchResultsListener(activity), new SearchErrorListener(activity));
                b.r.z.d(activity.activity).add(sr);
            } else {
                String url = "https://api-all.rides.example/get_search_all";
                SearchRequest sr = new SearchRequest(activity, Request.Method.POST, url, new SearchResponseListener(activity),
                        new SearchEmptyListener(activity), mode, kategori, kota, penyelenggara, kotaPs, penyelenggaraPs);
                b.r.z.d(activity.activity).add(sr);
            }
        } else {
            ActPencarian.setItemSelected(activity, layout, textView);
            view.removeCallbacks(longPressRunnable);
        }
        // Returning true consumes every event, so the view's own click handling never receives
        // these touches.
        return true;
    }
}
