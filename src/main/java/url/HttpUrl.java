package url;

/**
 * An http or https address built from a builder, compared and hashed by its full text.
 */
public final class HttpUrl {
    public final String host;
    public final int port;
    public final String url;

    public HttpUrl(G2.a_2 builder) {
        this.host = (String) builder.d;

        // A value of -1 means no port was given; only http and https get a default, so any other
        // scheme keeps -1.
        int effectivePort = builder.b;
        String scheme = (String) builder.c;
        // Without an explicit port, fall back to the scheme's default one.
        if (effectivePort == -1) {
            if (scheme.equals("http")) {
                effectivePort = 80;
            } else if (scheme.equals("https")) {
                effectivePort = 443;
            } else {
                effectivePort = -1;
            }
        }
        this.port = effectivePort;

        // equals and hashCode use only this text, so two URLs with the same host and port but
        // different text are unequal.
        this.url = builder.toString();
    }

    /**
     * Value of one hex digit in either case; for example 'b' and 'B' both give 11, and any other
     * char gives -1.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    /** Returns true if this URL equals {@code other}. */
    @Override
    public final boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return url;
    }
}
