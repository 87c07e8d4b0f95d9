/*
 * Immutable record holding one Strava activity as it is listed for sending to a virtual event.
 * Every field is a raw string.
 */
package app.agenda.ui.model;

/**
 * A Strava activity of the athlete, as listed for sending to a virtual event.
 * The three *View arguments (the server's formatted values) are not read by any screen.
 */
public class ActivityItem {
    /**
     * These are the same twenty values that SaveActivityRequest sends, in the same order, so an
     * item's fields can be passed straight to it.
     */
    public final String athleteId, name, distance, movingTime, elapsedTime, totalElevationGain, type, activityId, uploadId, startDate, startDateLocal, timezone, utcOffset, locationState, locationCity, locationCountry, startLatitude, startLongitude, averageSpeed, maxSpeed;

    /**
     * All twenty-three arguments are Strings in a fixed order, with the three *View values placed
     * after distance, movingTime and elapsedTime. An argument that is out of place still compiles
     * but fills the wrong field.
     */
    public ActivityItem(String athleteId, String name, String distance, String distanceView, String movingTime, String movingTimeView, String elapsedTime, String elapsedTimeView, String totalElevationGain, String type, String activityId, String uploadId, String startDate, String startDateLocal, String timezone, String utcOffset, String locationState, String locationCity, String locationCountry, String startLatitude, String startLongitude, String averageSpeed, String maxSpeed) {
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
}
