// Stand-in for the country picker library's picker (renamed s.a.a.i.g, builder g.c, as
// RegisterActivity names them). No library under these names is served on Maven Central, so this
// stub keeps its caller's names. It lists the JDK's ISO countries by name, in the context's
// language and sorted, in a list dialog; choosing one calls the listener with that country.
package s.a.a.i;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import s.a.a.f.a_2;

public final class g {

    private final List<a_2> countries = new ArrayList<>();
    private final i.b listener;

    private g(Locale locale, i.b listener) {
        this.listener = listener;
        for (String code : Locale.getISOCountries()) {
            countries.add(new a_2(code, new Locale("", code).getDisplayCountry(locale)));
        }
        Collator collator = Collator.getInstance(locale);
        countries.sort((first, second) -> collator.compare(first.d(), second.d()));
    }

    /** Shows the dialog; a click on a country closes it and calls the listener. */
    public void q(Activity activity) {
        String[] names = new String[countries.size()];
        for (int index = 0; index < names.length; index++) {
            names[index] = countries.get(index).d();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) {
                        listener.a(countries.get(which));
                    }
                })
                .show();
    }

    public static final class c {

        private final Context context;
        private i.b listener;

        public c(Context context) {
            this.context = context;
        }

        public c p(i.b listener) {
            this.listener = listener;
            return this;
        }

        public g o() {
            return new g(context.getResources().getConfiguration().getLocales().get(0), listener);
        }
    }
}
