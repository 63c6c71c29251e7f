/*
 * Builds a share link from timer settings, an optional workout name and the device language. The
 * six settings become fixed query parameters. The name is trimmed, capped and percent-encoded. The
 * language is added only if it is in the supported set. Checked exceptions are rethrown unchecked.
 */
package app.timer;

import java.net.URLEncoder;
import java.text.BreakIterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Builds the public workout-preview link.
 */
public final class ShareUrl {
    private static final String baseUrl = "https://www.intervalapp.example/w";

    /** Languages forwarded as the l= parameter; any other language is left out. */
    public static final Set<String> supportedLanguages = SetsKt.setOf(
            "en", "de", "es", "fr", "nb", "sv", "da", "nl", "it", "tr", "pt", "ja"
    );

    public static String buildShareUrl(TimerSettings settings, String name) {
        try {
            String deviceLanguage = Locale.getDefault().getLanguage();

            // Run the settings through every UrlParam before writing them out.
            for (UrlParam parameter : UrlParam.values()) {
                // Each parameter reads its value and writes it back through with, so the query
                // carries whatever settings those round trips yield.
                settings = parameter.with(settings, parameter.get(settings));
            }
            List<String> parameters = CollectionsKt.mutableListOf(
                    "p=" + settings.prepare,
                    "w=" + settings.work,
                    "r=" + settings.rest,
                    "c=" + settings.cycles,
                    "b=" + settings.blocks,
                    "br=" + settings.blockRest
            );

            if (name != null) {
                String trimmed = StringsKt.trim(name).toString();
                if (!trimmed.isEmpty()) {
                    // Cap at 40 code points, cutting only at user-perceived character
                    // boundaries so an emoji or accented letter is never split.
                    BreakIterator boundary = BreakIterator.getCharacterInstance();
                    boundary.setText(trimmed);
                    int start = boundary.first();
                    int next = boundary.next();
                    int codePoints = 0;
                    int index = 0;
                    // Keeps index at the end of the last whole cluster that fits. For a 45-letter
                    // ASCII name, the 41st letter pushes the count to 41, giving substring(0, 40).
                    while (next != java.text.BreakIterator.DONE) {
                        codePoints += trimmed.codePointCount(start, next);
                        if (codePoints > 40) {
                            break;
                        }
                        int following = boundary.next();
                        index = next;
                        next = following;
                        start = index;
                    }
                    String capped = trimmed.substring(0, index);
                    // If the first cluster alone exceeds 40 code points, index stays 0 and n= is
                    // omitted.
                    if (capped.length() > 0) {
                        String encoded = URLEncoder.encode(capped, "UTF-8");
                        // URLEncoder uses form encoding, which writes spaces as +; replacing them
                        // with %20 keeps them spaces under plain percent-decoding.
                        parameters.add("n=" + encoded.replace("+", "%20"));
                    }
                }
            }

            if (deviceLanguage != null) {
                String language = deviceLanguage.toLowerCase(Locale.ROOT);
                // The codes no and nn are both sent as nb, the only Norwegian entry in the set.
                if (language.equals("no") || language.equals("nn")) language = "nb";
                if (supportedLanguages.contains(language)) parameters.add("l=" + language);
            }

            return baseUrl + "?" + String.join("&", parameters);
        } catch (Throwable error) {
            // encode with a charset name declares a checked exception, and sneakyThrow rethrows it
            // unwrapped.
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
