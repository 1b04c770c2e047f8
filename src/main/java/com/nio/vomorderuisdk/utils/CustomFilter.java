/*
 * Input filter that keeps only characters found in the string given at construction. For example,
 * with "abc" the character 'b' passes and 'd' is dropped. An empty allowed string rejects every
 * character.
 */
package com.nio.vomorderuisdk.utils;

import android.text.LoginFilter;

import com.nio.vomuicore.utils.StrUtil;

public class CustomFilter extends LoginFilter.UsernameFilterGeneric {
    private String allowedChars;

    public CustomFilter(String allowChars) {
        this.allowedChars = allowChars;
    }

    @Override
    public boolean isAllowed(char c) {
        if (StrUtil.isNotEmpty(this.allowedChars) && this.allowedChars.indexOf(c) != -1) {
            return true;
        }
        return false;
    }
}
