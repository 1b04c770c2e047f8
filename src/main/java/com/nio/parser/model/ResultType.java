package com.nio.parser.model;

/** The kind of a parsed result (ParseResult). */
public enum ResultType {
    LINK
}
