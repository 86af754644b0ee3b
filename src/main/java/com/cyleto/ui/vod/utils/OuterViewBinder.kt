/*
 * Holds the category title TextView for an outer list row.
 */
package com.cyleto.ui.vod.utils

import android.widget.TextView

class OuterViewBinder(var categoryTextView: TextView)
