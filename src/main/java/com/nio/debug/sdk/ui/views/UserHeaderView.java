package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** A comment writer's name; a tap opens the writer's home page where the app has one. */
public class UserHeaderView extends AppCompatTextView {
    public UserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(String userId, String nickName) {
        setText(nickName);
        setOnClickListener(new UserHeaderView$$Lambda$1(userId));
    }

    static void openUserHome(String userId, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("evsano://user/home?user_id=" + userId));
        if (userId != null && intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        }
    }
}
