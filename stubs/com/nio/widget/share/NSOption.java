/* Stand-in for the maker's share widget (com.nio.widget.share, not on a registry): one option of the sheet. */
package com.nio.widget.share;

public class NSOption {
    public final String title;
    public final int icon;
    public final String channel;
    public final NSType type;

    public NSOption(String title, int icon, String channel, NSType type) {
        this.title = title;
        this.icon = icon;
        this.channel = channel;
        this.type = type;
    }
}
