/* Stand-in for the maker's share widget (com.nio.widget.share, not on a registry): the kind of a share option. */
package com.nio.widget.share;

public enum NSType {
    SHARE
}
