/*
 * Routes the user to the next screen after a login reply, based on where the login activity was
 * opened from. A splash-screen start goes to ActMain, or to ActDaftarEventProfile when a non-empty
 * "id_event" extra is present. FragPersonal and FragAgenda both go to ActMain tagged with their
 * own name. After a launch the login activity finishes; an unknown source or a non-200 status
 * leaves it open.
 */
package app.agenda.ui;

import android.content.Intent;

import id.nci.agendagowes.ActDaftarEventProfile;
import id.nci.agendagowes.ActLogin;
import id.nci.agendagowes.ActMain;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class LoginResponseHandler implements Response.Listener<String> {
    public final ActLogin login;

    public LoginResponseHandler(ActLogin login) {
        this.login = login;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            // The message is read and dropped. A reply without "message" still throws before the
            // status check, so nothing is launched.
            jsonResponse.getString("message");
            if (status.equals("200")) {
                // Kept on the activity. getStringExtra returns null when "dari_act" is absent, and
                // trim() on null then throws NullPointerException, which the JSONException catch
                // does not handle.
                login.sourceAct = login.getIntent()
                        .getStringExtra("dari_act")
                        .trim();
                if (login.sourceAct.equals("ActSplashScreen")) {
                    String idEvent = login.getIntent()
                            .getStringExtra("id_event")
                            .trim();
                    // After trimming, an id made only of spaces counts as empty and leads to
                    // ActMain.
                    if (idEvent.equals(""))
                    {
                        Intent intent = new Intent(login.activity, ActMain.class);
                        intent.putExtra("dari_act", "ActLogin");
                        login.activity.startActivity(intent);
                    }
                    else // event id is available
                    {
                        Intent intent = new Intent(login.activity, ActDaftarEventProfile.class);
                        intent.putExtra("ID_event", idEvent);
                        login.activity.startActivity(intent);
                    }
                }
                else if (login.sourceAct.equals("FragPersonal"))// login from personal
                {
                    Intent intent = new Intent(login.activity,ActMain.class);
                    intent.putExtra("dari_act", "FragPersonal");
                    login.activity.startActivity(intent);
                }
                else if (login.sourceAct.equals("FragAgenda"))
                {
                    Intent intent = new Intent(login.activity,ActMain.class);
                    intent.putExtra("dari_act", "FragAgenda");
                    login.activity.startActivity(intent);
                }
                else
                {
                    // Returning here skips finish(), so an unrecognised source leaves the login
                    // screen open.
                    return;
                }
                login.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
