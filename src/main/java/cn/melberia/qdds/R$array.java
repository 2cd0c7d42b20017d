package cn.melberia.qdds;

/**
 * Holds int ids for array resources; the private constructor keeps the class from being
 * instantiated.
 */
public final class R$array {
    private R$array() {}

    /**
     * These fields are static but not final, so code that uses them reads the value at run time
     * rather than having it inlined when compiled.
     */
    public static int ad_entries = 587399168;

    public static int ad_values = 587399169;

    public static int ad_values_default = 587399170;

    public static int book_detail_entries = 587399171;

    public static int book_detail_values = 587399172;

    public static int dns_entries = 587399173;

    public static int dns_values = 587399174;

    public static int home_entries = 587399175;

    public static int home_values = 587399176;

    public static int intercept_entries = 587399177;

    public static int intercept_values = 587399178;

    public static int main_entries = 587399179;

    public static int main_values = 587399180;

    public static int read_chapter_comment_entries = 587399181;

    public static int read_chapter_comment_values = 587399182;

    public static int read_chapter_end_entries = 587399183;

    public static int read_chapter_end_values = 587399184;

    public static int read_last_page_entries = 587399185;

    public static int read_last_page_values = 587399186;

    public static int red_dot_entries = 587399187;

    public static int red_dot_values = 587399188;

    public static int search_entries = 587399189;

    public static int search_values = 587399190;

    public static int selection_title_entries = 587399191;

    public static int selection_title_values = 587399192;

    public static int shield_book_list_location_entries = 587399193;

    public static int shield_book_list_location_values = 587399194;
}
