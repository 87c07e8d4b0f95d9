/*
 * A Volley StringRequest for ActPencarian that sends six search filters as form parameters. Volley
 * reads getParams only when building a POST or PUT body.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActPencarian;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SearchRequest extends StringRequest
{
    public final String time, category, city, organizer, cityPs, organizerPs;

    public SearchRequest(ActPencarian activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String timeParams, String kategoriParams, String cityParams, String eoParams, String cityPs, String organizerPs)
    {
        super(method, url, listener, errorListener);
        this.time = timeParams;
        this.category = kategoriParams;
        this.city = cityParams;
        this.organizer = eoParams;
        this.cityPs = cityPs;
        this.organizerPs = organizerPs;
    }

    @Override
    public Map<String, String> getParams()
    {
        // The keys are the field names the server reads. Volley's default body encoding fails on a
        // null value, so each filter must be non-null, with an empty string for an unused filter.
        HashMap<String, String> params = new HashMap<>();

        params.put("waktu", time);
        params.put("kategori", category);
        params.put("kota", city);
        params.put("eo", organizer);
        params.put("kota_ps", cityPs);
        params.put("eo_ps", organizerPs);

        return params;
    }
}
