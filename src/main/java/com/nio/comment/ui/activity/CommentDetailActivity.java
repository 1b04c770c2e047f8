package com.nio.comment.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nio.comment.ui.fragment.CommentDetailFragment;

/** A comment's detail page; the extras are CommentDetailFragment.newInstance's. */
public class CommentDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            CommentDetailFragment fragment = CommentDetailFragment.newInstance(intent.getStringExtra("comment_id"),
                    intent.getStringExtra("resource_type"), intent.getStringExtra("resource_id"), intent.getStringExtra("selected_id"),
                    intent.getStringExtra("tips"), intent.getStringExtra("origin_url"), intent.getBooleanExtra("in_block_list", false));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
