// Stand-in for AndroidPicker's OnAddressPickedListener (com.github.gzuliyujiang.wheelpicker.contract): gets the picked address.
package com.github.gzuliyujiang.wheelpicker.contract

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

interface OnAddressPickedListener {
    /**
     * [city] or [county] is null when the data has none for the picked province or city.
     */
    fun onAddressPicked(province: ProvinceEntity, city: CityEntity?, county: CountyEntity?)
}
