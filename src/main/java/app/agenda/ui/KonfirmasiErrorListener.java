package app.agenda.ui;

import id.nci.agendagowes.ActDaftarEventKonfirmasi;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Errors are ignored, so the confirmation views stay as they were.
 */
public class KonfirmasiErrorListener implements a_2 {
    public KonfirmasiErrorListener(ActDaftarEventKonfirmasi konfirmasi) {
    }

    @Override
    public void a(u response) {
    }
}
