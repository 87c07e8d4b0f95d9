package app.agenda.ui;

import id.nci.agendagowes.ActUploadPembayaran;

/**
 * Error callback for the proof upload; it ignores every error.
 */
public class UploadErrorListener2 implements c.a.b.q.a_2 {
    public UploadErrorListener2(ActUploadPembayaran activity) {

    }

    @Override
    public void a(c.a.b.u error) {

    }
}
