// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.constant;

public class PageKeys {
    public static final String PAGE_ONE = "page_one";
    public static final String PAGE_MY = "page_my";
}
