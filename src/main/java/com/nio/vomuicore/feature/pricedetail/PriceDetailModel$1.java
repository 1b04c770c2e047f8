/*
 * Parcelable creator for PriceDetailModel. createFromParcel calls parse, which builds the model
 * through its Parcel constructor, and newArray calls arrayOf, which returns an array of the
 * requested size filled with nulls.
 */
package com.nio.vomuicore.feature.pricedetail;

import android.os.Parcel;
import android.os.Parcelable.Creator;

final class PriceDetailModel$1
    implements Creator
{

    PriceDetailModel$1()
    {
    }

    public PriceDetailModel parse(Parcel parcel)
    {
        return new PriceDetailModel(parcel);
    }

    public PriceDetailModel[] arrayOf(int size)
    {
        return new PriceDetailModel[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return parse(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return arrayOf(size);
    }
}
