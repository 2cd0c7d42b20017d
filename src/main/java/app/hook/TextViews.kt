package app.hook

import android.widget.TextView

/** The text the view shows, as a String. */
fun TextView.textString(): String = text.toString()
