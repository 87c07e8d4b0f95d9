package app.agenda.ui;

import id.nci.agendagowes.ActSyaratDanKetentuan;

/**
 * Terms load errors are ignored.
 */
public class TermsErrorListener implements c.a.b.q.a_2 {

    public TermsErrorListener(ActSyaratDanKetentuan activity) {
    }

    @Override
    public void a(c.a.b.u error) {

    }
}
