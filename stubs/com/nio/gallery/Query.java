// Stand-in for the in-house gallery library (com.nio.gallery): a content query, built step by step.
package com.nio.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class Query {
    private final Builder builder;

    private Query(Builder builder) {
        this.builder = builder;
    }

    /** Runs the query: the newest (or oldest) rows first, at most the limit. */
    public Cursor a(ContentResolver resolver) {
        String order = builder.sortOrder == null ? null
                : builder.sortOrder + (builder.ascending ? " ASC" : " DESC") + (builder.limit > 0 ? " LIMIT " + builder.limit : "");
        return resolver.query(builder.uri, builder.projection, builder.selection, builder.selectionArgs, order);
    }

    public static final class Builder {
        private Uri uri;
        private String[] projection;
        private String selection;
        private String[] selectionArgs;
        private String sortOrder;
        private int limit;
        private boolean ascending = true;

        public Builder a(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder a(String[] projection) {
            this.projection = projection;
            return this;
        }

        public Builder a(String selection) {
            this.selection = selection;
            return this;
        }

        public Builder b(String[] selectionArgs) {
            this.selectionArgs = selectionArgs;
            return this;
        }

        public Builder b(String sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public Builder a(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder a(boolean ascending) {
            this.ascending = ascending;
            return this;
        }

        public Query a() {
            return new Query(this);
        }
    }
}
