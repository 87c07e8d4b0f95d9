/*
 * Contact-support screen: shows a short HTML-formatted help text and offers two actions, composing
 * an email or opening the phone dialer with the support number. The two static helpers take the
 * activity and start the matching system intent. Both the back icon and the back key lead to
 * ActSettings.
 */
package id.nci.agendagowes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActHubungiKami extends AppCompatActivity {

    public Activity activity;
    public ImageView backButton;
    public TextView contentView;
    public RelativeLayout emailButton, callButton;

    @Override
    public void onBackPressed() {
        // super.onBackPressed first finishes the activity along the default path; ActSettings is
        // then started and finish is called again.
        super.onBackPressed();
        Intent actSetting = new Intent(activity, ActSettings.class);
        activity.startActivity(actSetting);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hubungi_kami);

        activity = this;

        backButton = findViewById(R.id.ivBack);
        contentView = findViewById(R.id.tvIsi);
        emailButton = findViewById(R.id.rlSend_email);
        callButton = findViewById(R.id.rlCall_phone);

        Spanned htmlContent = Html.fromHtml("Hubungi <b>Customer Support</b> kami jika mengalami kendala atau membutuhkan bantuan dalam mengoperasikan aplikasi <b>AgendaGowes</b>.");
        contentView.setText(htmlContent);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actSetting = new Intent(activity, ActSettings.class);
                activity.startActivity(actSetting);
                finish();
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail(ActHubungiKami.this);
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSupport(ActHubungiKami.this);
            }
        });
    }

    public static void sendEmail(ActHubungiKami activity) {
        // ACTION_SEND with the message/rfc822 type narrows the offered apps to those that handle
        // email messages. EXTRA_EMAIL takes a String array of recipients, not a single string.
        // Wrapping the intent in createChooser shows the picker every time instead of using a
        // remembered default.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@cycling-events.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Laporan Kendala");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hai AgendaGowes from CyclingEvents, saya mau lapor.");
        emailIntent.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(emailIntent, "Pilih aplikasi Email anda :"));
    }

    public static void callSupport(ActHubungiKami activity) {
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user, so no call permission is needed.
        Intent support = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+620000000000"));
        activity.startActivity(support);
    }
}
