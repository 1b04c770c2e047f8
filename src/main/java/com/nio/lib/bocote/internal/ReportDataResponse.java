/*
 * Adds no members to DataResponse; @Keep stops code shrinking from removing it.
 */
package com.nio.lib.bocote.internal;

import androidx.annotation.Keep;

import com.nio.lib.core.http.DataResponse;

@Keep
public class ReportDataResponse<T> extends DataResponse<T>
{
}
