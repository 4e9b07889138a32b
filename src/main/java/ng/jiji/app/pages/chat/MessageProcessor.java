/*
 * Turns phone numbers and root-domain URLs in chat text into underlined HTML links. Numbers are
 * found with the configured phone regex and links with a fixed URL pattern.
 */
package ng.jiji.app.pages.chat;

import java.util.regex.Pattern;

import ng.jiji.app.JijiApp;
import ng.jiji.app.net.ApiPrefs;

public class MessageProcessor {
    private final Pattern phoneLookupPattern;
    private final Pattern urlLookupPattern;

    public MessageProcessor() {
        String phoneRegex = JijiApp.app().getConfigProvider().getPrefs().getPhoneRegex();
        // The leading caret and trailing dollar are stripped so that a regex anchored to a whole
        // string can find numbers inside a longer message.
        if (phoneRegex.startsWith("^")) phoneRegex = phoneRegex.substring(1);
        if (phoneRegex.endsWith("$")) phoneRegex = phoneRegex.substring(0, phoneRegex.length() - 1);
        phoneLookupPattern = Pattern.compile(phoneRegex);
        urlLookupPattern = Pattern.compile("(https?://" + ApiPrefs.ROOT_DOMAIN.replace(".", "\\.") + "[a-zA-Z0-9_#%?&=/.!$^*();\\-]*)");
    }

    public String processMessageLinks(String text) {
        // Phones are replaced first, then URLs. $0 puts the whole match both into the href and
        // into the link text.
        text = phoneLookupPattern.matcher(text).replaceAll("<u><a href=\"tel:$0\">$0</a></u>");
        text = urlLookupPattern.matcher(text).replaceAll("<u><a href=\"$0\">$0</a></u>");
        return text;
    }
}
