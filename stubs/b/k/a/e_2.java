// Stands in for androidx.fragment.app.FragmentActivity (obfuscated b.k.a.e_2): an activity that hosts fragments.
package b.k.a;

import android.app.Activity;

public class e_2 extends Activity {
}
