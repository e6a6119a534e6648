// Stand-in for AndroidPicker's address entities (com.github.gzuliyujiang.wheelpicker.entity): province, city and county.
package com.github.gzuliyujiang.wheelpicker.entity

class ProvinceEntity(val name: String, val cityList: List<CityEntity>)

class CityEntity(val name: String, val countyList: List<CountyEntity>)

class CountyEntity(val name: String)
