// Stand-in for ML Kit Translate's internal language pair (not served here) under the name
// MainActivity3 uses: the source and target language codes of a translator client.
package app.language;

public final class LanguagePair {
    public final String source;
    public final String target;

    public LanguagePair(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
