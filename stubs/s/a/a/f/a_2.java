// Stand-in for the country picker library's country (renamed s.a.a.f.a_2, as RegisterActivity
// names it): d() the name shown, a() the ISO 3166 code. No library under these names is served on
// Maven Central, so this stub keeps its caller's names.
package s.a.a.f;

public final class a_2 {

    private final String code;
    private final String name;

    public a_2(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String a() {
        return code;
    }

    public String d() {
        return name;
    }
}
