/*
 * Pairs a ResultType outcome with a payload of type T. Both are set only by the constructor and
 * never changed afterwards.
 */
package com.nio.parser.model;

public class ParseResult<T> {
    private T data;
    private ResultType resultType;

    public ParseResult(ResultType resultType, T data) {
        this.resultType = resultType;
        this.data = data;
    }

    public T getData() {
        return this.data;
    }

    public ResultType getResultType() {
        return this.resultType;
    }
}
