/*
 * Text helpers: one shows a string in a TextView as HTML or as plain text, and one strips image
 * tags.
 */
package com.elvelin.tv.sports.utils;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class Utils {

	public static void setTextMaybeHtml(TextView textView, String text) {
	    // Null or empty text clears the view.
	    if(TextUtils.isEmpty(text)) {
	        textView.setText("");
	        return;
	    }
	    // Text is treated as HTML only when it contains both angle brackets; links then become
	    // clickable.
	    if(text.contains("<") && text.contains(">")) {
	        textView.setText(Html.fromHtml(text));
	        textView.setMovementMethod(LinkMovementMethod.getInstance());
	    } else {
	        textView.setText(text);
	    }
	}

	public static String removeImgText(String text) {
	    // The lazy match stops at the first '>', so "a<img src=x>b" becomes "ab".
	    text = text.replaceAll("\\<img.*?>","");
	    return text;
	}

}
