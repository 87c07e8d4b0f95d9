/*
 * Builds the home screen. onCreateView inflates frag_home and caches its views in fields, and
 * onActivityCreated then wires behaviour onto those fields, so the fragment relies on that
 * lifecycle order. eventList is filled by one request whose EventListResponseListener2 and
 * EventLimitErrorListener both receive this fragment. eventInfoList is filled through loadEvents,
 * which pages with lastId and appends each page to events. The text flag canLoadMore, shared by
 * the scroll callback and loadEvents' listeners, keeps a second page request from starting while
 * one is pending. Tapping the search text or the search bar opens ActPencarian and finishes the
 * host activity.
 */
package app.agenda.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.agenda.list.EventListAdapter;
import app.agenda.ui.model.EventDetail;
import app.agenda.ui.model.EventModel;

import com.google.android.material.appbar.AppBarLayout;

import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.core.util.text.AppHelper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class HomeFragment extends Fragment
{
    public RelativeLayout menuBar, searchBar, statusLayout;
    public RecyclerView eventList, eventInfoList;
    public NestedScrollView contentScroll;
    public AppBarLayout appBarLayout;
    public List<EventDetail> eventCards;
    /**
     * Holds every loaded page. Each successful response rebinds eventInfoList to a new adapter
     * over this whole list. The error listener uses its emptiness to tell a failed first load from
     * a failed load-more.
     */
    public List<EventModel> events;

    public String loadUrl, eventLimitUrl, hasNextPage;
    public TextView searchView;
    public Activity activity;

    /**
     * canLoadMore holds "true" or "false" as text and gates load-more requests. lastId starts at
     * "0" and is replaced by each page's last_id, which then builds the next load-more URL.
     */
    public String canLoadMore = "true", eventLimitLastId = "0", lastId = "0";
    public SnapHelper snapHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.frag_home, container, false);

        menuBar = root.findViewById(R.id.rlMenuBar);
        searchBar = root.findViewById(R.id.rlSearch);
        searchView = root.findViewById(R.id.tvSearch);
        contentScroll = root.findViewById(R.id.nested_content);
        appBarLayout = root.findViewById(R.id.appBarlay);
        TextView allEvent = root.findViewById(R.id.tvTitle_EvDaftar);
        eventList = root.findViewById(R.id.rvAll_event);
        TextView eventInfo = root.findViewById(R.id.tvTitle_EvInformasi);
        eventInfoList = root.findViewById(R.id.rvAll_eventInfo);
        statusLayout = root.findViewById(R.id.rlStatus);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The host activity is cached here. The listeners and requests below use it as their
        // context.
        activity = getActivity();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The menu bar shows only when the app bar is fully collapsed. For example, with a
                // total scroll range of 200, an offset of -200 shows it, while -120 or 0 hides it.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange())
                    menuBar.setVisibility(View.VISIBLE);
                else if (verticalOffset == 0)
                    menuBar.setVisibility(View.GONE);
                else
                    menuBar.setVisibility(View.GONE);
            }
        });

        eventList.setHasFixedSize(true);

        eventLimitUrl = "https://api-all.portalsepeda.com/get_event_limit";
        // The response and error listeners receive this fragment so they can update its views.
        StringRequest eventLimitRequest = new StringRequest(Request.Method.GET, eventLimitUrl, new EventListResponseListener2(this), new EventLimitErrorListener(this));

        b.r.z.d(activity).add(eventLimitRequest);

        // events is created before the first loadEvents call, because both of its listeners read
        // or append to this list.
        events = new ArrayList<>();
        eventInfoList.setHasFixedSize(true);
        // This first layout manager is replaced by a one-column GridLayoutManager on every
        // successful page.
        eventInfoList.setLayoutManager(new LinearLayoutManager(activity));

        loadEvents("getLimit");

        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is false once the content can scroll no further down. Every scroll event at
                // the bottom then asks for a page, unless a request is still pending.
                if (v.canScrollVertically(0) == false)
                {
                    if (canLoadMore.equals("true"))
                        loadEvents("getLoadmore");
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** Intent to search screen */
                Intent searchIntent = new Intent(activity, ActPencarian.class);
                activity.startActivity(searchIntent);
                // finish() closes the host activity, so leaving the search screen does not return
                // here.
                activity.finish();
            }
        });

        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** Intent to search screen */
                Intent searchIntent = new Intent(activity, ActPencarian.class);
                activity.startActivity(searchIntent);
                activity.finish();
            }
        });
    }

    /* Function for event info from recyclerview */
    public final void loadEvents(String loadType)
    {
        // Clearing the flag first stops the scroll callback from queuing another page while this
        // one is pending. Both listeners below set it back to "true".
        canLoadMore = "false";

        // "getLimit" ignores lastId, while "getLoadmore" combines the load-more base with it; for
        // example, after a page with last_id "15", the URL ends in 15. Any other loadType leaves
        // loadUrl unchanged, so the previous URL is requested again.
        if (loadType.equals("getLimit"))
            loadUrl = "https://api-all.portalsepeda.com/get_event_limit_ps";
        else if (loadType.equals("getLoadmore"))
            loadUrl = AppHelper.buildUrl("https://api-all.portalsepeda.com/get_event_load_more_ps/").append(lastId).toString();

        StringRequest eventRequest = new StringRequest(Request.Method.GET, loadUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                // The flag is reset before parsing, so a malformed reply still lets the next
                // scroll retry. The "201" branch turns it off again.
                canLoadMore = "true";
                try
                {
                    JSONObject result = new JSONObject(response);
                    String status = result.getString("status");

                    if (status.equals("200"))
                    {
                        statusLayout.setVisibility(View.GONE);
                        eventInfoList.setVisibility(View.VISIBLE);

                        // last_id is stored before the records are parsed, so the cursor moves
                        // past this page even if a record later fails to parse.
                        lastId = result.getString("last_id");
                        JSONArray recordsArray = result.getJSONArray("records");
                        for (int i = 0; i < recordsArray.length(); i++)
                        {
                            JSONObject record = recordsArray.getJSONObject(i);

                            events.add(new EventModel(
                                    record.getString("id_event"),
                                    record.getString("foto"),
                                    record.getString("nama_event"),
                                    record.getString("tanggal_mulai"),
                                    record.getString("jam"),
                                    record.getString("nama_eo"),
                                    record.getString("kategori_event"),
                                    record.getString("jenis_pembayaran"),
                                    record.getString("periode_daftar")
                            ));
                        }

                        // A fresh adapter over the full events list is set every time, so earlier
                        // pages stay shown above the newly appended records.
                        EventListAdapter eventListAdapter = new EventListAdapter(activity, events);
                        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 1);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        eventInfoList.setLayoutManager(layoutManager);
                        eventInfoList.setNestedScrollingEnabled(true);
                        eventInfoList.setAdapter(eventListAdapter);
                        eventInfoList.invalidate();
                    }
                    else if (status.equals("201"))
                    {
                        // A "201" reply stops paging: canLoadMore stays "false" until a network
                        // error resets it, and the server's message is shown as a toast.
                        canLoadMore = "false";
                        String msg = result.getString("message");
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                    else if (status.equals("202"))
                    {
                        // A "202" reply swaps the list for statusLayout and leaves canLoadMore as
                        // "true".
                        eventInfoList.setVisibility(View.GONE);
                        statusLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // The empty state replaces the list only when no page has loaded; a failed
                // load-more keeps the events already shown.
                if (events.isEmpty())
                {
                    eventInfoList.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                }
                // Unlike a "201" reply, a network error re-enables paging, so the next scroll to
                // the bottom retries with the same lastId.
                canLoadMore = "true";
            }
        });

        b.r.z.d(activity).add(eventRequest);
    }
}
