// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.constants;

public class AppConstants {
    public static final String PAGE_RESUME_KEY = "page_resume";
}
