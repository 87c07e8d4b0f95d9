/*
 * Fills the event detail fragment's views from a JSON event response and builds its sponsor grid.
 * It acts only when status is "200" and writes each record's fields into text views owned by the
 * fragment. Sponsor entries are appended to the fragment's sponsorList, which then backs a new
 * two-column SponsorListAdapter. Any other status leaves the views untouched.
 */
package app.agenda.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import app.agenda.list.SponsorListAdapter;
import app.agenda.ui.model.SponsorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailListener implements Response.Listener<String> {
    public final EventDetailFragment owner;

    public EventDetailListener(EventDetailFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            String status = result.getString("status");
            if (status.equals("200")) {
                JSONArray records = result.getJSONArray("records");
                // Every record writes to the same views, so with several records the text of the
                // last one remains.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    owner.descriptionText.setText(record.getString("deskripsi_event"));
                    owner.jenisEventText.setText(record.getString("kategori_event"));
                    owner.jumlahPesertaText.setText(record.getString("jumlah_peserta"));
                    owner.tglMulaiText.setText(record.getString("tanggal_mulai"));
                    // Start and end times get the "Pukul " prefix, so 07:00 is shown as "Pukul
                    // 07:00".
                    owner.pklMulaiText.setText("Pukul " + record.getString("pukul_mulai"));
                    owner.tglAkhirText.setText(record.getString("tanggal_akhir"));
                    owner.pklAkhirText.setText("Pukul " + record.getString("pukul_akhir"));
                    owner.contactNameText.setText(record.getString("kontak"));
                    owner.contactPhoneText.setText(record.getString("no_wa_kontak"));
                    owner.contactEmailText.setText(record.getString("user_email"));
                    owner.urlText.setText(record.getString("url_lain"));
                    owner.timeNoteText.setText(record.getString("waktu_kumpul"));
                    owner.placeNoteText.setText(record.getString("tempat_kumpul"));
                    JSONArray sponsor = record.getJSONArray("sponsor");
                    // sponsorList is appended to and never cleared here, so items from earlier
                    // records or earlier responses stay in it.
                    for (int sp = 0; sp < sponsor.length(); sp++) {
                        JSONObject sponsorRecord = sponsor.getJSONObject(sp);
                        owner.sponsorList.add(new SponsorItem(sponsorRecord.getString("data")));
                    }
                    SponsorListAdapter sponsorListAdapter = new SponsorListAdapter(owner.activity, owner.sponsorList);
                    // GridLayoutManager is a LinearLayoutManager subclass, and span count 2 lays
                    // the sponsors out two per row.
                    LinearLayoutManager grid = new GridLayoutManager(owner.activity, 2);
                    grid.setOrientation(LinearLayoutManager.VERTICAL);
                    owner.sponsorRecycler.setLayoutManager(grid);
                    owner.sponsorRecycler.setNestedScrollingEnabled(true);
                    owner.sponsorRecycler.setAdapter(sponsorListAdapter);
                    owner.sponsorRecycler.invalidate();
                }
            }
        } catch (JSONException e) {
            // A missing key or a malformed body stops parsing here. Views already set before the
            // failure keep their new text.
            e.printStackTrace();
        }
    }
}
