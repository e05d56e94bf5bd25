package app.log;

import java.util.regex.Pattern;

public final class ClassNameUtils {

    // Matches trailing numeric suffixes such as "$1$2" at the end of a class name
    private static final Pattern suffixPattern = Pattern.compile("(\\$\\d+)+$");
    /**
     * One shared instance for every caller, so its contents persist between uses.
     */
    private static final StringBuilder buffer = new StringBuilder();

    public static final Pattern getSuffixPattern() {
        return suffixPattern;
    }

    public static final StringBuilder getBuffer() {
        return buffer;
    }
}
