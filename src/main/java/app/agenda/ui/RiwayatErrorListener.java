package app.agenda.ui;

import id.nci.agendagowes.ActDetailRiwayatPesanan;

import c.a.b.q.a_2;
import c.a.b.u;

/**
 * Errors of the order detail request are ignored; the screen keeps its empty fields.
 */
public class RiwayatErrorListener implements a_2 {

    public RiwayatErrorListener(ActDetailRiwayatPesanan activity) {
    }

    @Override
    public void a(u error) {
    }
}
