/*
 * Extends UseCase with a parameter of type V; setParams returns this, so calls can be chained.
 */
package com.nio.vomuicore.domain.interactor;

public abstract class PUseCase<T, V> extends UseCase<T>
{

    protected V params;

    public PUseCase setParams(V v)
    {
        params = v;
        return this;
    }
}
