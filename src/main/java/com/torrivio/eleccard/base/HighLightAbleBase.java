/*
 * Holds a SpannableString built from a source text, plus a flag telling callers whether to show it
 * highlighted.
 */
package com.torrivio.eleccard.base;

import android.text.SpannableString;
import android.text.TextUtils;

public abstract class HighLightAbleBase {

    SpannableString spannableString;

    boolean showHighLight=false;

    public  void generateHighLightString(String originStr,String keyWord){
        // Null or empty input sets the string to null, so getHighLightString can return null.
        if(TextUtils.isEmpty(originStr)){
            spannableString = null;
            return;
        }
        spannableString = new SpannableString(originStr);
   }


    public boolean shouldShowHighlightString(){
        return showHighLight;
    }

    public void setShowHighlight(boolean ifShowHighlight){
        showHighLight = ifShowHighlight;
    }

    public SpannableString getHighLightString(){
        return spannableString;
    }
}
