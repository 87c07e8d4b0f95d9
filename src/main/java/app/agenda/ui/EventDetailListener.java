package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import app.agenda.list.SponsorListAdapter;
import app.agenda.ui.model.SponsorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the event detail screen and the sponsor grid from the response.
 */
public class EventDetailListener implements Response.Listener<String> {
    public final EventDetailFragment owner;

    public EventDetailListener(EventDetailFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            if (status.equals("200")) {
                JSONArray message = obj.getJSONArray("records");
                // Each record overwrites the text fields, so the last record's values remain.
                for (int i = 0; i < message.length(); i++) {
                    JSONObject jsonObject = message.getJSONObject(i);
                    String desk = jsonObject.getString("deskripsi_event");
                    owner.descriptionText.setText(desk);
                    owner.jenisEventText.setText(jsonObject.getString("kategori_event"));
                    owner.jumlahPesertaText.setText(jsonObject.getString("jumlah_peserta"));
                    owner.tglMulaiText.setText(jsonObject.getString("tanggal_mulai"));
                    owner.pklMulaiText.setText("Pukul " + jsonObject.getString("pukul_mulai"));
                    owner.tglAkhirText.setText(jsonObject.getString("tanggal_akhir"));
                    owner.pklAkhirText.setText("Pukul " + jsonObject.getString("pukul_akhir"));
                    owner.contactNameText.setText(jsonObject.getString("kontak"));
                    owner.contactPhoneText.setText(jsonObject.getString("no_wa_kontak"));
                    owner.contactEmailText.setText(jsonObject.getString("user_email"));
                    owner.urlText.setText(jsonObject.getString("url_lain"));
                    owner.timeNoteText.setText(jsonObject.getString("waktu_kumpul"));
                    owner.placeNoteText.setText(jsonObject.getString("tempat_kumpul"));
                    JSONArray sponsor = jsonObject.getJSONArray("sponsor");
                    // Sponsors are appended to the owner's existing list, which is never cleared
                    // here, so a repeated response duplicates entries.
                    for (int sp = 0; sp < sponsor.length(); sp++) {
                        JSONObject jsonObject2 = sponsor.getJSONObject(sp);
                        owner.sponsorList.add(new SponsorItem(jsonObject2.getString("data")));
                    }
                    // A new adapter and layout manager are built on every pass through the loop,
                    // so the final pass decides what is displayed.
                    SponsorListAdapter sponsorListAdapter = new SponsorListAdapter(owner.activity, owner.sponsorList);
                    // The grid has two columns.
                    LinearLayoutManager grid = new GridLayoutManager(owner.activity, 2);
                    grid.setOrientation(1);
                    owner.sponsorRecycler.setLayoutManager(grid);
                    owner.sponsorRecycler.setNestedScrollingEnabled(true);
                    owner.sponsorRecycler.setAdapter(sponsorListAdapter);
                    owner.sponsorRecycler.invalidate();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
