// Stand-in for the country picker library's listener holder (renamed s.a.a.i.i, as RegisterActivity
// names it): b.a(country) is called with the country chosen. No library under these names is
// served on Maven Central, so this stub keeps its caller's names.
package s.a.a.i;

import s.a.a.f.a_2;

public final class i {

    private i() {
    }

    public interface b {
        void a(a_2 country);
    }
}
