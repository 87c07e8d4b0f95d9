// Stands in for androidx.appcompat.app.AppCompatActivity (the real name of b.b.k.h).
package androidx.appcompat.app;

public class AppCompatActivity extends b.b.k.h {
}
