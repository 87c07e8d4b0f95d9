/*
 * Form-encoded StringRequest that sends one Strava activity. The twenty activity values are fixed
 * when the request is built. The event and member ids are read from static fields of
 * ActStravaGetAktifitas each time getParams runs. All twenty-two values are sent as strings.
 */
package app.agenda.ui;

import id.nci.agendagowes.ActStravaGetAktifitas;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends one Strava activity to the event, under the keys of the activity list it came from, with
 * the event and member ids read from ActStravaGetAktifitas when getParams() is called.
 */
public class SaveActivityRequest extends StringRequest {
    /**
     * The values are held as the strings received and sent without conversion or checks.
     */
    public final String athleteId, name, distance, movingTime, elapsedTime, totalElevationGain, type, activityId, uploadId,
            startDate, startDateLocal, timezone, utcOffset, locationState, locationCity, locationCountry, startLatitude,
            startLongitude, averageSpeed, maxSpeed;

    /**
     * The activity argument is not stored; the ids come from static fields instead.
     */
    public SaveActivityRequest(ActStravaGetAktifitas activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                               String athleteId, String name, String distance, String movingTime, String elapsedTime,
                               String totalElevationGain, String type, String activityId, String uploadId, String startDate,
                               String startDateLocal, String timezone, String utcOffset, String locationState, String locationCity,
                               String locationCountry, String startLatitude, String startLongitude, String averageSpeed, String maxSpeed) {
        // StringRequest delivers the reply as text to responseListener, and Volley builds the form
        // body from getParams for methods that send a body.
        super(method, url, responseListener, errorListener);
        this.athleteId = athleteId;
        this.name = name;
        this.distance = distance;
        this.movingTime = movingTime;
        this.elapsedTime = elapsedTime;
        this.totalElevationGain = totalElevationGain;
        this.type = type;
        this.activityId = activityId;
        this.uploadId = uploadId;
        this.startDate = startDate;
        this.startDateLocal = startDateLocal;
        this.timezone = timezone;
        this.utcOffset = utcOffset;
        this.locationState = locationState;
        this.locationCity = locationCity;
        this.locationCountry = locationCountry;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call, so the event and member ids are those in the static
        // fields when Volley builds the body, not when the request was created.
        HashMap<String, String> params = new HashMap<>();
        params.put("id_event", ActStravaGetAktifitas.eventId);
        params.put("id_member", ActStravaGetAktifitas.memberId);
        // The remaining twenty keys map one to one onto the constructor's values, under the
        // snake_case form names given here.
        params.put("id_athlete", athleteId);
        params.put("name", name);
        params.put("distance", distance);
        params.put("moving_time", movingTime);
        params.put("elapsed_time", elapsedTime);
        params.put("total_elevation_gain", totalElevationGain);
        params.put("type", type);
        params.put("id_activity", activityId);
        params.put("upload_id", uploadId);
        params.put("start_date", startDate);
        params.put("start_date_local", startDateLocal);
        params.put("timezone", timezone);
        params.put("utc_offset", utcOffset);
        params.put("location_state", locationState);
        params.put("location_city", locationCity);
        params.put("location_country", locationCountry);
        params.put("start_latitude", startLatitude);
        params.put("start_longitude", startLongitude);
        params.put("average_speed", averageSpeed);
        params.put("max_speed", maxSpeed);
        return params;
    }
}
